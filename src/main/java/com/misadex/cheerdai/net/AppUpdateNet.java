/*
 * Fetches the latest app version with a POST that carries no parameters, then unwraps the answer
 * in two steps: the result string parses to Result, and its data string parses to AppUpdateEntity
 * for onSuccess. Failures go to onError with status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.AppUpdateEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 获取最新app
 */
public class AppUpdateNet extends BaseNet{

    public static void getUpdateRequest(final Context context, final CallBack<AppUpdateEntity> callBack){
        OkHttpUtils.post()
                .url(Contant.APP_UPDATE_URL)
                .tag(TAG)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            // The JSON is nested: the entity sits in Result's data field, not
                            // directly in the result string.
                            callBack.onSuccess(JSON.parseObject(result.getData(), AppUpdateEntity.class));
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
