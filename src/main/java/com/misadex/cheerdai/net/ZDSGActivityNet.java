/*
 * Posts the user token, upper-cased plate number and update flag to the `ZDSG` URL. On success it
 * stores the response result in `ACache` under the key "ZDSGActivity" and then hands the whole
 * `Root` to the caller. Errors are routed by `RootCallback` as for the other requests in this
 * package.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 重大事故
 */

public class ZDSGActivityNet extends BaseNet {
    public static void getZDSGRequest(final Context context, String token, String lience, int update, final CallBack<Root> callBack) {
        OkHttpUtils
                .post()
                .url(Contant.ZDSG_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("plateNumber", lience.toUpperCase())
                .addParams("update", update + "")
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            // The cache is opened with `BaseNet`'s `MAX_SIZE` and `MAX_COUNT`
                            // limits. The put happens before `onSuccess`, so a callback that reads
                            // the "ZDSGActivity" entry sees the new result.
                            ACache aCache = ACache.get(context, MAX_SIZE, MAX_COUNT);
                            aCache.put("ZDSGActivity", response.getResult());
                            callBack.onSuccess(response);
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }
}
