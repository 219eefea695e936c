// Stands in for callback.Callback of com.zhy:okhttputils.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    /** 在 OkHttp 的线程上解析 */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** 主线程 */
    public abstract void onError(Call call, Exception e);

    /** 主线程 */
    public abstract void onResponse(T response);
}
