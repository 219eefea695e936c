/*
 * Posts the user token, phone number and verification code to the verification URL and reports the
 * outcome through a `CallBack<String>`. The request is tagged with `BaseNet`'s `TAG`. On success
 * the caller receives the server's message text. Network errors, status 303 and other failing
 * statuses are handled by `RootCallback` before `onResponseSucces` is reached.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 验证手机号
 */

public class VerificationNet extends BaseNet {
    public static void verificationPhoneRequst(final Context context, String token, String phone, String code, final CallBack<String> callBack) {
        OkHttpUtils
                .post()
                .url(Contant.VERIFICATION_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("phone", phone)
                .addParams("code", code)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            // The server's message string is the success value handed to the
                            // caller.
                            callBack.onSuccess(response.getMsg());
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }
}
