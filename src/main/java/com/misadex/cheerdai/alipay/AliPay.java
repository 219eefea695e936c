/*
 * Builds the order string for the payment SDK from an AliPayEntity: the entity's fields and fixed
 * keys in a fixed order, each value in double quotes, followed by the signature and sign type.
 */
package com.misadex.cheerdai.alipay;

import com.misadex.cheerdai.entity.AliPayEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 拼支付宝订单串 key="value"&key="value"...，交给 PayTask.pay。
 * 签名由服务器对 sign 之前的那段串算好放在 sign 里，客户端只做 URL 编码。
 */
public class AliPay {

    public static String getPayInfo(AliPayEntity entity) {
        // Field order and quoting must stay exactly as they are, since the signature was computed
        // over this text.
        String orderInfo = "partner=\"" + entity.getPartner() + "\""
                + "&seller_id=\"" + entity.getSeller_id() + "\""
                + "&out_trade_no=\"" + entity.getOut_trade_no() + "\""
                + "&subject=\"" + entity.getSubject() + "\""
                + "&body=\"" + entity.getBody() + "\""
                + "&total_fee=\"" + entity.getTotal_fee() + "\""
                + "&notify_url=\"" + entity.getNotify_url() + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
        String sign = entity.getSign();
        try {
            // Only the signature is URL-encoded; the other values go in as the getters return
            // them. If encoding throws, the raw signature is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
    }
}
