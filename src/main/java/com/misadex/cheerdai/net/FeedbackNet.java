/*
 * Posts the user's feedback text along with their token. On success the server's own message is
 * dropped and onSuccess always receives a fixed thank-you string. Failures pass the server status
 * and message to onError.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class FeedbackNet extends BaseNet {



    /**
     * 建议
     */
    public static void feedbackRequest(final Context context, String token, String content, final CallBack<String> callBack){
        OkHttpUtils.post()
                .url(Contant.FEEDBACK_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("content",content)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // The response body and message are ignored here; success only
                            // triggers this constant text.
                            callBack.onSuccess("感谢您的建议或意见！");
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });

    }
}
