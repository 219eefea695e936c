/*
 * Three message requests share one pattern: post, check isSuccese, then either hand a parsed value
 * to onSuccess or pass status and message to onError. The list request pages with the caller's
 * page number and BaseNet's page size, caches the raw messages JSON and parses it into entities.
 * The details request unwraps the details field of Result. The delete request ignores the body and
 * returns a fixed confirmation.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.MessageCenterEntity;
import com.misadex.cheerdai.entity.MessageDetailsEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求MessageCenterActivity
 */
public class MessageCenterNet extends BaseNet {



    /**
     * 消息中心数据
     */
    public static void getMessage(final Context context, String token, int pageNum,final CallBack<List<MessageCenterEntity>> callBack){
        OkHttpUtils.post()
                .url(Contant.MESSAGE_CENTER_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("pageNumber",pageNum+"")
                .addParams("pageSize", SIZE)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // An empty result string stands for no messages and yields an empty
                            // list without touching the cache. Otherwise the result is a Result
                            // object whose messages field holds the list JSON.
                            if (!response.getResult().equals("")) {
                                Result result = JSON.parseObject(response.getResult(), Result.class);
                                ACache acahce = ACache.get(context,MAX_SIZE,MAX_COUNT);
                                // Only the messages JSON is cached, under "MessageCenter", not the
                                // whole result, and it is written before the list is parsed and
                                // delivered.
                                acahce.put("MessageCenter",result.getMessages());
                                callBack.onSuccess(JSON.parseArray(result.getMessages(), MessageCenterEntity.class));
                            } else {
                                callBack.onSuccess(new ArrayList<MessageCenterEntity>());
                            }
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }


    /**
     * 消息详情
     */
    public static void getMessageDetails(final Context context, int id, final CallBack<MessageDetailsEntity> callBack){
        OkHttpUtils.post()
                .url(Contant.MESSAGE_DETAILS_URL)
                .tag(TAG)
                .addParams("id",id+"")
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            // This is a two-step parse: the result becomes a Result, and then its
                            // details string becomes a MessageDetailsEntity.
                            callBack.onSuccess(JSON.parseObject(result.getDetails(), MessageDetailsEntity.class));
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除消息
     */
    public static void deleteMessage(final Context context, int id, final CallBack<String> callBack){
        OkHttpUtils.post()
                .url(Contant.MESSAGE_DELETE_URL)
                .tag(TAG)
                .addParams("id",id+"")
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // Delete succeeds on isSuccese alone, and the caller gets this fixed
                            // text rather than the server message.
                            callBack.onSuccess("删除成功");
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }



}
