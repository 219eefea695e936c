/*
 * Requests payment parameters for two payment channels. Each method posts the token, the amount
 * and payKey, then parses the prepay field of the nested result into that channel's entity for the
 * callback. Envelope failures go to onError with Root's status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.AliPayEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.WxPayEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

public class PayNet extends BaseNet {

    /**
     * type is sent as text, so 2 becomes "2". A successful envelope whose prepay is empty is still
     * reported through onError, carrying the envelope's own status and message.
     */
    public static void getPayRequest(final Context context, String token, String money, int type, final CallBack<WxPayEntity> callBack) {

        OkHttpUtils
                .post()
                .url(Contant.WXPAY_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("total_fee", money)
                .addParams("payKey", type + "")
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {


                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            if (!result.getPrepay().equals("")) {
                                WxPayEntity entity = JSON.parseObject(result.getPrepay(), WxPayEntity.class);
                                callBack.onSuccess(entity);
                            } else {
                                callBack.onError(response.getStatus(), response.getMsg());
                            }
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());

                        }
                    }
                });
    }

    /**
     * Unlike getPayRequest, prepay is parsed without the empty check. money + "" leaves a String
     * unchanged, except that a null money becomes the text "null".
     */
    public static void getAliPayRequest(Context context, String token, String money, int type, final CallBack<AliPayEntity> callBack) {

        OkHttpUtils
                .post()
                .url(Contant.ALIPAY_URL)
                .tag(TAG)
                .addParams("user_token", token)
                .addParams("total_fee", money + "")
                .addParams("payKey", type + "")
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            Result result = JSON.parseObject(response.getResult(), Result.class);
                            AliPayEntity entity = JSON.parseObject(result.getPrepay(), AliPayEntity.class);
                            callBack.onSuccess(entity);
                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());

                        }
                    }
                });
    }
}
