/*
 * Reads and saves the user's one-key check settings through two token-authenticated POSTs that
 * report their results through CallBack.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.OneKeyCheckSettingEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class OneKeyCheckSettingNet extends BaseNet{

    /**
     * On success, the result string itself is parsed into OneKeyCheckSettingEntity, with no nested
     * field in between. A failed envelope sends Root's status and message to onError.
     */
    public static void getCheckSetting(Context context,String token,final CallBack<OneKeyCheckSettingEntity> callBack){
        OkHttpUtils
                .post()
                .url(Contant.ONE_KEY_CHECK_SETTING_URL)
                .tag(TAG)
                .addParams("user_token",token).build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()){
                            OneKeyCheckSettingEntity entity = JSON.parseObject(response.getResult(),OneKeyCheckSettingEntity.class);
                            callBack.onSuccess(entity);

                        }else {
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }

    /**
     * Posts the selected ids as one resId string. On success, the callback gets the status field
     * of the nested Result, which is separate from the status on Root.
     */
    public static void uploadCheckSetting(Context context,String token,String resIds,final CallBack<String> callBack){
        OkHttpUtils
                .post()
                .url(Contant.ONE_KEY_CHECK_SETTING_ALTER_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("resId",resIds)
                .build().execute(new RootCallback(callBack,context) {
            @Override
            public void onResponseSucces(Root response) {
                if (response.isSuccese()){
                    Result result = JSON.parseObject(response.getResult(),Result.class);
                    callBack.onSuccess(result.getStatus());
                }else {
                    callBack.onError(response.getStatus(),response.getMsg());
                }
            }
        });
    }
}
