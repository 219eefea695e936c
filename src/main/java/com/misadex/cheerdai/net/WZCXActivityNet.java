/*
 * Posts the user token, upper-cased plate number and an update flag to the `WZCX` URL. On success
 * it hands the whole `Root` to the caller. Failures follow `RootCallback`'s routing: network
 * errors go to `onError` with -1, 303 logs out, and other statuses go to `CallBack.onError`.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 违章查询
 */

public class WZCXActivityNet extends BaseNet {
    public static void getWZCXRequest(final Context context, String token, String lience, int update, final CallBack<Root> callBack) {
        OkHttpUtils
                .post()
                .url(Contant.WZCX_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("plateNumber", lience.toUpperCase())
                .addParams("update", update + "")
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());
                        }
                    }
                });
    }
}
