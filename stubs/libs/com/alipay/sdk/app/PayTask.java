// Stands in for the Alipay SDK's com.alipay.sdk.app.PayTask. There is no Alipay here: pay() answers "user cancelled"
// (resultStatus 6001) unless a test has set testPaid (resultStatus 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** 只由测试代码设为 true（支付成功）；默认 false，答复为用户取消 */
    public static boolean testPaid = false;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return testPaid
                ? "resultStatus={9000};memo={};result={}"
                : "resultStatus={6001};memo={用户取消};result={}";
    }
}
