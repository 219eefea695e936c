/*
 * Holds the cache and request constants shared by the request classes in this package, plus the
 * verification-code request. Subclasses build OkHttpUtils requests tagged with TAG and paged with
 * SIZE, and they size their ACache with MAX_SIZE and MAX_COUNT.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 子类只需要继承该类
 * 并调用他常量去请求网络就可以了
 * 信息响应也是用回调接口的实现来
 * 进行操作的
 */
public abstract class BaseNet {


    //缓存相关
    public static final long MAX_SIZE = 1024*1024*100;
    /**
     * Both cache limits are passed together to ACache.get. MAX_SIZE is computed in int as
     * 1024*1024*100 = 104,857,600, which fits before it widens to long.
     */
    public static final int MAX_COUNT = 1000;
    //请求相关
    public static final String SIZE = "10";
    /**
     * Every request here carries this one tag, so cancelling by it through OkHttpUtils stops all
     * of them at once.
     */
    public static final String TAG = "cancle_net";


    /**
     * 验证码获取
     */
    public static void getVerification(final Context context, int type, String phoneNum, final CallBack<String> callBack){
        // This is a GET with type and phone as query parameters. Success is judged by status 200
        // directly rather than by isSuccese, and onSuccess receives the server message itself.
        OkHttpUtils.get()
                .url(Contant.CODE_VERTION)
                .tag(TAG)
                .addParams("type",type+"")
                .addParams("phone",phoneNum)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.getStatus()==200){
                            callBack.onSuccess(response.getMsg());
                        }else {
                            callBack.onError(response.getStatus(),response.getMsg());

                        }

                    }
                });
    }
}
