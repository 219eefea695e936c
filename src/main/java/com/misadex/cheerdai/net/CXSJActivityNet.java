/*
 * Posts a vehicle series query for a plate and model id. On success it hands back the whole Root
 * and then caches the raw result under "CXSJActivity". Other responses go to onError with status
 * and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 请求CXSJActivity数据
 */
public class CXSJActivityNet extends BaseNet{


    /**
     * 车系数据
     */
    public static void getCXSJRequest(final Context context, String token, String lience, String modelId, final CallBack<Root> callBack){
        OkHttpUtils.post()
                .url(Contant.CXSJ_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("plateNumber",lience.toUpperCase())
                .addParams("modelId",modelId)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            callBack.onSuccess(response);
                            // The cache is written only after onSuccess returns, so an exception
                            // thrown inside the caller's callback skips the write.
                            ACache acache = ACache.get(context,MAX_SIZE,MAX_COUNT);
                            acache.put("CXSJActivity",response.getResult());
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }

}
