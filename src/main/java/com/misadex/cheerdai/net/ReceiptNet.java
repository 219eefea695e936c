/*
 * Receipt requests: paged lists, the history and the detail of one history entry, submitting a new
 * receipt, and the address list. Most successful reads also store the raw result string in ACache
 * under a fixed key per call, while the callback gets the parsed form. Paged calls send
 * pageNumber, with the shared SIZE as pageSize.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.OpenPaperHistoryDetailsEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

public class ReceiptNet extends BaseNet {

    /**
     * pageNum is sent as text, so 3 becomes "3". The callback runs before the cache write under
     * "ReceiptActivity", so an exception thrown from onSuccess skips caching this page.
     */
    public static void getReceiptRequest(final Context context, String token, int pageNum, final CallBack<Result> callBack) {

        OkHttpUtils
                .post()
                .url(Contant.RECEIPT_LIST_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("pageNumber", pageNum + "")
                .addParams("pageSize", SIZE)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(result);
                            ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                            aCache.put("ReceiptActivity", response.getResult());

                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Same paging as getReceiptRequest against the history URL. Here the raw result is cached
     * before parsing, so it is stored even if parsing or the callback then throws.
     */
    public static void getReceiptHistory(final Context context, String token, int pageNum, final CallBack<Result> callBack) {


        OkHttpUtils
                .post()
                .url(Contant.RECEIPT_HISTORY_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("pageNumber", pageNum + "")
                .addParams("pageSize", SIZE)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                            aCache.put("ReceiptHistory", response.getResult());
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(result);
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * Caches the whole result, then parses its record field a second time into
     * OpenPaperHistoryDetailsEntity. The cache key is fixed, so each fetch replaces the cached
     * result of the previous id.
     */
    public static void getReceiptHistoryDetails(final Context context, String token, String id, final CallBack<OpenPaperHistoryDetailsEntity> callBack) {

        OkHttpUtils
                .post()
                .url(Contant.RECEIPT_HISTORY_DETAILS_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("id", id)
                .build().execute(new RootCallback(callBack, context) {
            @Override
            public void onResponseSucces(Root response) {
                if (response.isSuccese()) {
                    ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                    aCache.put("ReceiptHistoryDetails", response.getResult());
                    Result result = JSON.parseObject(response.getResult(), Result.class);
                    callBack.onSuccess(JSON.parseObject(result.getRecord(), OpenPaperHistoryDetailsEntity.class));
                } else {
                    callBack.onError(response.getStatus(), response.getMsg());

                }
            }
        });

    }

    /**
     * Several parameters go out under other names: companyName as CompanyHeader, name as
     * addressee, money as number and accoundId as accountId. Success returns a fixed message
     * rather than any response data.
     */
    public static void uploadReceipt(Context context, String token, String companyName, String content, String name, String phone, String location, String address, String money, String accoundId, final CallBack<String> callBack) {
        System.out.println("----money--->" + money);
        OkHttpUtils
                .post()
                .url(Contant.RECEIPT_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("CompanyHeader", companyName)
                .addParams("content", content)
                .addParams("addressee", name)
                .addParams("phone", phone)
                .addParams("location", location)
                .addParams("address", address)
                .addParams("number", money)
                .addParams("accountId", accoundId)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {


                            callBack.onSuccess("开票成功");


                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }

    /**
     * A GET with no token or parameters; the raw result is cached under "Address" and the callback
     * gets it parsed as a Result.
     */
    public static void getAddressRequest(final Context context, final CallBack<Result> callBack) {

        OkHttpUtils
                .get()
                .url(Contant.ADDRESS_URL)
                .tag(TAG)
                .build().execute(new RootCallback(callBack, context) {
            @Override
            public void onResponseSucces(Root response) {
                if (response.isSuccese()) {
                    ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                    aCache.put("Address", response.getResult());
                    callBack.onSuccess(JSON.parseObject(response.getResult(), Result.class));
                } else {
                    callBack.onError(response.getStatus(), response.getMsg());

                }
            }
        });

    }
}
