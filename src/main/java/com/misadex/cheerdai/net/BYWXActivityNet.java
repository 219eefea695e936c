/*
 * Sends a maintenance and repair lookup for a plate number, with brand and confirmation flags. On
 * success the whole Root goes back, leaving parsing to the caller. Otherwise onError receives the
 * status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 请求BYWXActivity数据
 */
public class BYWXActivityNet extends BaseNet{

    /**
     * 保养维修
     */
    public static void getBYWXRequest(final Context context, String token, String lience, String update, String brand_id, int confirmTrue, String brand_name, String updateReportDataTrue, final CallBack<Root> callBack){
        OkHttpUtils.post()
                .url(Contant.BYJL_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("plateNumber",lience.toUpperCase())
                .addParams("update",update)
                .addParams("brand_id",brand_id==null?"":brand_id)
                .addParams("brand_name",brand_name)
                .addParams("confirmTrue",confirmTrue+"")
                .addParams("updateReportDataTrue",updateReportDataTrue)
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
