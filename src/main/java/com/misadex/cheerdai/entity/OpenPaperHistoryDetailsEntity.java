/*
 * Invoice-record holder with typed fields: applyTime is a long, send an int, number a float and
 * the rest strings. Values pass through the accessors without checks.
 */
package com.misadex.cheerdai.entity;

/**
 * 开票记录详情（Receipt/receiptDetails 的 record）；location 为 "省,市,区"，send 1 表示已寄出。
 */
public class OpenPaperHistoryDetailsEntity extends BaseEntity {

    private long applyTime;
    private String content;
    private String companyHeader;
    private String phone;
    private String addressee;
    /**
     * An int that is 0 when unset, which the 1-means-sent rule reads as not sent.
     */
    private int send;
    /**
     * Province, city and district in one string; splitting on commas gives three parts, e.g.
     * "A,B,C" becomes A, B and C. No splitting is done here.
     */
    private String location;
    private String address;
    /**
     * A float amount, approximate for decimals such as 0.1.
     */
    private float number;

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCompanyHeader() {
        return companyHeader;
    }

    public void setCompanyHeader(String companyHeader) {
        this.companyHeader = companyHeader;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }
}
