/*
 * Loads the report status list for one plate and caches the raw result.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.ReportDetailsEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class ReportDetailsNet extends BaseNet {
    /**
     * Parses the reportStatus field of the nested result as a JSON array of ReportDetailsEntity.
     * The callback runs first and the cache write under "ReportDetailsActivity" comes after it, so
     * an exception from onSuccess leaves the cache unchanged.
     */
    public static void getReportDetailsRequest(final Context context, String token, String lience, final CallBack<List<ReportDetailsEntity>> callBack) {


        OkHttpUtils
                .post()
                .url(Contant.SINGLE_REPORT_LIST_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("plateNumber", lience)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            callBack.onSuccess(JSON.parseArray(result.getReportStatus(), ReportDetailsEntity.class));
                            ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                            aCache.put("ReportDetailsActivity", response.getResult());
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });

    }

}
