/*
 * Logs in or registers with a phone number and verification code, choosing the endpoint by isLogin
 * and sending identical parameters to either one. On success the result is parsed as UserInfo and
 * saved, and then the raw result string itself goes to onSuccess.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class LoginAndRegisterNet extends BaseNet {

    public static void loginRequest(final Context context, boolean isLogin, String phone, String code, final CallBack<String> callBack){
        String url;
        // true selects LOGIN_URL and false selects REGISTER_URL; nothing else differs between the
        // two requests.
        if(isLogin){
             url =Contant.LOGIN_URL;
        }else{
            url = Contant.REGISTER_URL;
        }
        OkHttpUtils.post()
                .url(url)
                .tag(TAG)
                .addParams("phone",phone)
                .addParams("code",code)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            UserInfo userInfo = JSON.parseObject(response.getResult(), UserInfo.class);
                            // saveUserInfo runs before onSuccess; if the result cannot be parsed
                            // into a UserInfo, the call fails here and onSuccess is not reached.
                            userInfo.saveUserInfo(context,userInfo);
                            callBack.onSuccess(response.getResult());
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
