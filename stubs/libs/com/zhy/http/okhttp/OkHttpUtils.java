// Stands in for com.zhy:okhttputils (OkHttpUtils): a small wrapper over OkHttp 3 with only the members this app calls.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.RequestBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();
    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    /** GET: the params go into the query string */
    public static RequestBuilder get() {
        return new RequestBuilder(false);
    }

    /** POST: the params are sent as a form */
    public static RequestBuilder post() {
        return new RequestBuilder(true);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** 回调投递到主线程 */
    public static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** cancels the queued and running calls made with this tag */
    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
