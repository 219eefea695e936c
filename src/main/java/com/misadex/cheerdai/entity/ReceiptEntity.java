/*
 * Row holder that mixes server values with the isCheck flag.
 */
package com.misadex.cheerdai.entity;

/**
 * 可开票的一条消费记录（Receipt/receiptList 的 record）；isCheck 是客户端的勾选状态。
 */
public class ReceiptEntity extends BaseEntity {

    /**
     * The id is a String, unlike the int ids in other entities.
     */
    private String id;
    private float number;
    private long time;
    private String title;
    /**
     * Defaults to false, so each new row starts unticked; the accessors are isCheck() and
     * setIsCheck().
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getNumber() {
        return number;
    }

    public void setNumber(float number) {
        this.number = number;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
