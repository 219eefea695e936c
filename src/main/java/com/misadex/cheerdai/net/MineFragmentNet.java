/*
 * Posts the user token to fetch the user's own information. It unwraps the answer in two steps and
 * hands a MineFragmentEntity to onSuccess. Unsuccessful responses go to onError with status and
 * message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.MineFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 请求MineFragment数据
 */
public class MineFragmentNet extends BaseNet {


    /**
     * 我的信息
     */
    public static void getRequest(final Context context, String token, final CallBack<MineFragmentEntity> callBack){
        OkHttpUtils.post()
                .url(Contant.MINE_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // The result string parses to Result, and its userinfo field holds the
                            // JSON for MineFragmentEntity, so the entity sits one level deeper
                            // than the result itself.
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(JSON.parseObject(result.getUserinfo(), MineFragmentEntity.class));
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }


}
