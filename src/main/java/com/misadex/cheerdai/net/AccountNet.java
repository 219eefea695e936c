/*
 * Posts an account query with token, type and page number to the account endpoint. On success it
 * caches the raw result string and hands back a parsed Result. Paging sends the caller's page
 * number together with the fixed page size from BaseNet. Any unsuccessful response goes to onError
 * with the server status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

public class AccountNet extends BaseNet{

    /**
     * 账户金额
     * @param token
     * @param type
     * @param pageNum
     */
    public static void getAccountRequest(final Context context, String token, final String type,int pageNum, final CallBack<Result> callBack){
        OkHttpUtils.post()
                .url(Contant.ACCOUT_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("type",type)
                .addParams("pageNumber",pageNum+"")
                .addParams("pageSize",SIZE)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // The raw JSON is cached under "Account" before it is parsed, so the
                            // cache write has already happened even if parsing then throws.
                            ACache aCache = ACache.get(context,MAX_SIZE,MAX_COUNT);
                            aCache.put("Account",response.getResult());
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(result);
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
