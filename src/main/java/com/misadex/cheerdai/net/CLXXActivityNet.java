/*
 * Posts a vehicle information query for a plate with an update flag and returns the whole Root.
 * Unlike most classes here, it accepts both status 200 and status 201 as success instead of
 * calling isSuccese.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 请求CLXXActivity数据
 */
public class CLXXActivityNet extends BaseNet{

    /**
     * 车辆信息
     */
    public static void getCLXXRequest(final Context context, String token, String plateNumber, String update, final CallBack<Root> callBack){
        OkHttpUtils.post().url(Contant.CLXX_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("plateNumber",plateNumber.toUpperCase())
                .addParams("update",update)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        // Status 200 and status 201 both reach onSuccess with the full response,
                        // so callers that care which one arrived must read the status themselves.
                        // Every other status goes to onError.
                        if(response.getStatus()==200||response.getStatus()==201){
                            if(response.getStatus()==203) {
                                ToastUtils.showShortToast(context, response.getMsg());
                            }else{
                                callBack.onSuccess(response);
                            }
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
