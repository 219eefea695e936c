/*
 * Turns each HTTP response body into a `Root` object with fastjson and routes it by outcome. A
 * success goes to the subclass's `onResponseSucces`. Status 303 logs the user out and opens
 * `LoginActivity`, and any other status goes to `onResponseErr`. Network and parse failures reach
 * `onError`. The `CallBack` and `Context` given to the constructor serve both error paths, so a
 * subclass only has to supply the success handler.
 */
package com.misadex.cheerdai.net;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.LoginActivity;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实体类 回调
 */

public abstract class RootCallback extends Callback<Root> {
    private CallBack callBack;
    private Context context;

    public RootCallback(CallBack callBack, Context context) {
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public Root parseNetworkResponse(Response response) throws Exception {
        // The body can be read only once, so it is kept in a string and that string is both logged
        // and parsed.
        String string = response.body().string();
        Log.i("------>", string);
        System.out.println("------------>" + string);
        Root root = JSON.parseObject(string, Root.class);
        // A null parse result (for example from an empty body) becomes an exception, so the
        // library calls `onError` instead of passing null to `onResponse`.
        if (root == null) throw new JSONException("empty response");
        return root;
    }

    /**
     * 网络失败或返回内容无法解析：交给 CallBack.onError（code -1）；页面关闭时取消的请求不再回调
     */
    @Override
    public void onError(Call call, Exception e) {
        if (!call.isCanceled()) {
            callBack.onError(-1, context.getString(R.string.net_err));
        }
    }

    @Override
    public void onResponse(Root response) {
        if (response.isSuccese()) {
            onResponseSucces(response);
        } else {
            // 303 is handled here and never reaches `onResponseErr`. It closes activities through
            // `ActivityManager`, opens the login screen, shows a toast and stores `isLogin` as
            // false in preferences.
            if (response.getStatus() == 303) {
                ActivityManager.getInstance().exit();
                ActivityManager.getInstance().getActivity().finish();
                context.startActivity(new Intent(context, LoginActivity.class));
                ToastUtils.showLongToast(context, "账号在其他设备登录！");
                SPUtils.put(context, "isLogin", false);
            } else {
                onResponseErr(response.getStatus(), response.getMsg());
            }
        }
    }

    /**
     * 请求成功
     *
     * @param response
     */
    public abstract void onResponseSucces(Root response);

    /**
     * 请求失败
     *
     * @param flag
     * @param msg
     */
    public void onResponseErr(int flag, String msg) {
        // By default a non-success status and its server message go straight to the caller's
        // `CallBack`. Subclasses may override this to handle specific statuses.
        callBack.onError(flag, msg);
    }
}
