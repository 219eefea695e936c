/*
 * Two requests for vehicle valuation. The first is a POST of plate, model, registration time,
 * mileage, zone and update flag that returns the whole Root and caches its result. The second is a
 * GET of the address list, parsed into Address objects. Both route unsuccessful responses to
 * onError with status and message.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.Address;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

/**
 * 请求CLGZActivity 数据
 */
public class CLGZActivityNet extends BaseNet {

    /**
     * 车辆估值
     */
    public static void getCLGZRequest(final Context context, String token, String lience, String modelId, int update, String time, String mile, String city, final CallBack<Root> callBack){
        System.out.println("---modelId->"+modelId);
        // The plate is upper-cased, and update is an int sent as text, so 0 becomes "0"; the
        // remaining strings are sent unchanged.
        OkHttpUtils.post()
                .url(Contant.CLGZ_URL)
                .tag(TAG)
                .addParams("user_token",token)
                .addParams("plateNumber",lience.toUpperCase())
                .addParams("modelId",modelId)
                .addParams("regTime",time)
                .addParams("mile",mile)
                .addParams("zone",city)
                .addParams("update",update+"")
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            // The caller gets the Root first, and the raw result is written to
                            // ACache under "CLGZActivity" only after onSuccess returns, so an
                            // exception in the callback skips the write.
                            callBack.onSuccess(response);
                            ACache acache = ACache.get(context,MAX_SIZE,MAX_COUNT);
                            acache.put("CLGZActivity",response.getResult());
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }


    public static void getAddressRequest(final Context context, final CallBack<List<Address>> callBack){
        // This GET has no parameters; the result must be a JSON array, and each element becomes
        // one Address.
        OkHttpUtils.get()
                .url(Contant.CLGZ_ADDRESS_URL)
                .tag(TAG)
                .build()
                .execute(new RootCallback(callBack,context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if(response.isSuccese()){
                            callBack.onSuccess(JSON.parseArray(response.getResult(), Address.class));
                        }else{
                            callBack.onError(response.getStatus(),response.getMsg());
                        }
                    }
                });
    }
}
