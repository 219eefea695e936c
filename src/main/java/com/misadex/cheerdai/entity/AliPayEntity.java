/*
 * Plain carrier of order fields, each a String with a getter and setter; nothing here validates,
 * formats or combines them.
 */
package com.misadex.cheerdai.entity;

/**
 * 支付宝订单参数（Alipay/get_alipay_order 的 prepay），由 AliPay.getPayInfo 拼成订单串；sign 由服务器算好。
 */
public class AliPayEntity extends BaseEntity {

    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * Text, not a number: the amount keeps the decimal formatting it was set with, e.g. "0.01"
     * stays "0.01".
     */
    private String total_fee;
    private String notify_url;
    /**
     * Stored verbatim; this class never computes or checks it.
     */
    private String sign;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
