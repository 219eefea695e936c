/*
 * Makes two token-authenticated POSTs. One fetches car series data for a type and parses the
 * result into CarTypeDataEntity. The other fetches the user ranking list as RankEntity objects.
 * Both report unsuccessful responses through onError with status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.CarTypeDataEntity;
import com.misadex.cheerdai.entity.RankEntity;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class CarTypeDataNet extends  BaseNet {

    /**
     * 车系数据
     */
    public static void getCarTypeDataRequest(final Context context, String token, String type, final CallBack<CarTypeDataEntity> callBack){
        OkHttpUtils.post()
                .tag(TAG)
                .url(Contant.CAR_DATA_URL)
                .addParams("user_token",token)
                .addParams("type",type)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // Here the result string itself is the entity JSON, with no Result
                            // wrapper in between.
                            callBack.onSuccess(JSON.parseObject(response.getResult(), CarTypeDataEntity.class));
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }


    /**
     * 用户排名列表
     */
    public static void getRankNet(final Context context, String token, final CallBack<List<RankEntity>> callBack){
        OkHttpUtils.post()
                .url(Contant.RANK_HINT_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // An empty result string means there are no ranking entries, so an
                            // empty ArrayList is returned instead of parsing. A non-empty string
                            // must be a JSON array. The equals call needs a non-null result.
                            if(!response.getResult().equals("")) {
                                callBack.onSuccess(JSON.parseArray(response.getResult(), RankEntity.class));
                            } else {
                                callBack.onSuccess(new ArrayList<RankEntity>());
                            }
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }

}
