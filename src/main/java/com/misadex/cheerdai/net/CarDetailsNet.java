/*
 * Posts a report details request for a plate and type, and passes the whole Root to onSuccess,
 * leaving parsing to the caller. Unsuccessful responses go to onError with status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 请求CarDetailsActivity 数据
 */
public class CarDetailsNet extends BaseNet {

    /**
     * 车辆详情
     */
    public static void getRequest(final Context context, String token, String plateNumber, String type, final CallBack<Root> callBack){
        OkHttpUtils.post()
                .url(Contant.REPORT_DETAILS)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("plateNumber",plateNumber)
                .addParams("type",type)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            callBack.onSuccess(response);
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
