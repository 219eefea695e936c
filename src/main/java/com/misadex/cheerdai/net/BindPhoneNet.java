/*
 * Rebinds the account to a new phone number by posting the token, new phone and code. On success
 * the result is parsed as UserInfo and passed to saveUserInfo, and then onSuccess receives the
 * server message. Unsuccessful responses go to onError with status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class BindPhoneNet extends BaseNet {




    /**
     * 换绑
     * @param token
     * @param phone
     * @param code
     * @param callBack
     */
    public static void verificationPhoneRequst(final Context context, String token, String phone, String code, final CallBack<String> callBack){
        OkHttpUtils.post()
                .url(Contant.BINDPHONE_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("NewPhone",phone)
                .addParams("code",code)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // Saving happens before the callback is invoked; if parsing or saving
                            // throws, onSuccess is never reached.
                            UserInfo userInfo = JSON.parseObject(response.getResult(), UserInfo.class);
                            userInfo.saveUserInfo(context, userInfo);
                            callBack.onSuccess(response.getMsg());
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }

}
