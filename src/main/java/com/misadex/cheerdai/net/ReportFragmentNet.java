/*
 * Lists, deletes and looks up vehicle reports through POSTs that carry the user token. The paged
 * list is cached in ACache; the plate lookup is not. Each call sends envelope failures to onError
 * with Root's status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.ReportFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ReportFragmentNet extends BaseNet {

    /**
     * Pages through the list without a plate filter: pageNum goes as text in pageNumber, with the
     * shared SIZE as pageSize. The raw result is cached under "ReportFragment" before it is parsed
     * and passed on.
     */
    public static void getReportRequest(final Context context, String token, int pageNum, final CallBack<Result> callBack) {

        OkHttpUtils
                .post()
                .url(Contant.REPORT_LIST_URL)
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
                            aCache.put("ReportFragment", response.getResult());
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(result);

                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });


    }



    /**
     * Deletes by plate; success returns a fixed message string, and the response body is not read.
     */
    public static void deleteReportRequest(Context context, String token, String lience, final CallBack<String> callBack) {

        OkHttpUtils.post()
                .url(Contant.DELETE_REPORT)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("plateNumber", lience)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            callBack.onSuccess("删除成功！");


                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());

                        }
                    }
                });
    }

    //获取报告
    public static void getReport(Context context, String token, String lience, final CallBack<List<ReportFragmentEntity>> callBack) {
        // Uses the same list URL as getReportRequest but adds plateNumber and always asks for page
        // 1. The report field is parsed as an array of ReportFragmentEntity, and nothing is
        // cached.
        OkHttpUtils
                .post()
                .url(Contant.REPORT_LIST_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("plateNumber", lience)
                .addParams("pageNumber", "1")
                .addParams("pageSize", SIZE)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {

                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(JSON.parseArray(result.getReport(), ReportFragmentEntity.class));
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());

                        }
                    }
                });
    }
}
