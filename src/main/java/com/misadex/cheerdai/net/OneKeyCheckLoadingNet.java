/*
 * Drives the per-item requests of a one-key vehicle check. Each get...Net method calls a companion
 * request helper, then uses setNotify to mark the list entry at the given position as finished,
 * either successful or failed, and tells the listener. Some queries come back asking for a choice
 * first. In that case the car-type dialog or the price-confirmation dialog is shown, the choice is
 * stored in the singleton's fields, and the same request is sent again with it. Those fields are
 * shared by every caller of getInstance and are cleared by getAccountRequest, so it needs to run
 * before the item requests for a new plate.
 */
package com.misadex.cheerdai.net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.activity.OneKeyCheckLoadingActivity;
import com.misadex.cheerdai.dialog.ExpensiveDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.entity.CarDataEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnSetBooleanListener;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class OneKeyCheckLoadingNet extends BaseNet {
    /**
     * Lazily created shared instance; being public and static, it can also be read or replaced
     * directly without going through getInstance.
     */
    public static OneKeyCheckLoadingNet loadingNet;
    /**
     * Car model from the last car-type dialog pick; getCXSJNet and getCLGZNet send it, and it
     * stays empty until a pick is made.
     */
    private String modelId = "";
    /**
     * Brand id from the last car-type dialog pick, sent by getWXBYNet; unlike the other choice
     * fields it is public.
     */
    public String brand_id = "";
    /**
     * Answer from the price-confirmation dialog, sent by getWXBYNet; it stays 0 until the user has
     * answered.
     */
    private int confirmTrue=0;
    /**
     * Brand name from the last car-type dialog pick, sent together with brand_id.
     */
    private String brand_name = "";

    /**
     * Creates the instance on the first call and reuses it afterwards, so the stored choices
     * outlive any single screen that calls it.
     */
    public static OneKeyCheckLoadingNet getInstance() {
        if (loadingNet==null){
            loadingNet = new OneKeyCheckLoadingNet();
        }
        return loadingNet;

    }

    /**
     * Fetches the car data for a plate; a failed envelope passes Root's status and message to
     * onError.
     */
    public void getAccountRequest(Context context, String token, String lience, final CallBack<CarDataEntity> callBack){
        // 新的一次一键查车：上一辆车选的车型、品牌和加价确认不再沿用
        modelId = "";
        brand_id = "";
        confirmTrue = 0;
        brand_name = "";
        OkHttpUtils
                .post()
                .url(Contant.TOTAL_MONEY)
                .tag(TAG)
                .addParams("plateNumber", lience)
                .addParams("user_token", token)
                .build()
                .execute(new RootCallback(callBack, context) {
                    @Override
                    public void onResponseSucces(Root response) {
                        if (response.isSuccese()) {
                            // Two-step parse: the envelope's result is itself a JSON string, and
                            // its cardata field is another JSON string that becomes the
                            // CarDataEntity handed to the callback.
                            Result result = JSON.parseObject(response.getResult(),Result.class);
                            callBack.onSuccess(JSON.parseObject(result.getCardata(),CarDataEntity.class));

                        } else {
                            callBack.onError(response.getStatus(), response.getMsg());

                        }
                    }
                });

    }

    /**
     * Runs this check item through CLXXActivityNet with a fixed "1" argument. Whatever the
     * outcome, the entry at position is marked finished, and it is marked successful only on
     * onSuccess.
     */
    public void getCLXXNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {


        CLXXActivityNet.getCLXXRequest(context, token, licence, "1", new CallBack<Root>() {
            @Override
            public void onSuccess(Root response) {
                setNotify(entities, listener, position, true, true);
            }

            @Override
            public void onError(int status, String msg) {
                setNotify(entities, listener, position, true, false);

            }
        });
    }


    /**
     * Sends the stored modelId. On status 202, other_data is read as a list of car types and the
     * car-type dialog is opened with type 1. After a pick, this method runs again with the new
     * modelId. While the dialog is open, the entry stays unmarked.
     */
    public void getCXSJNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, final String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {

        CXSJActivityNet.getCXSJRequest(context, token, licence, modelId, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                Result result = JSON.parseObject(data.getResult(), Result.class);
                if (data.getStatus() == 202) {
                    List<SelectCarTypeDialogEntity> carTypes = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(context, activity,token,licence,position,entities,carTypes, listener, false,1);
                } else {
                    setNotify(entities, listener, position, true, true);
                }
            }

            @Override
            public void onError(int status, String msg) {
                setNotify(entities, listener, position, true, false);
            }
        });
    }

    /**
     * Static, so it reads none of the stored choices and needs no instance.
     */
    public static void getWZCXNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {

        WZCXActivityNet.getWZCXRequest(context, token, licence, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setNotify(entities, listener, position, true, true);

            }

            @Override
            public void onError(int status, String msg) {
                // Error status 306 is treated like success. For example, onError(306, msg) marks
                // the entry finished and successful, while onError(500, msg) marks it finished and
                // failed.
                if (status == 306) {
                    setNotify(entities, listener, position, true, true);

                } else {
                    setNotify(entities, listener, position, true, false);
                }
            }
        });
    }

    /**
     * Static like getWZCXNet, but every error, whatever its status, marks the entry failed.
     */
    public static void getDYZTNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {


        DYZTActivityNet.getDYZTRequest(context, token, licence, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setNotify(entities, listener, position, true, true);
            }

            @Override
            public void onError(int status, String msg) {

                setNotify(entities, listener, position, true, false);

            }
        });
    }

    /**
     * Same flow as getCXSJNet, but through CLGZActivityNet with modelId. A 202 status opens the
     * car-type dialog with type 2, so the pick re-runs this method.
     */
    public void getCLGZNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, final String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {


        CLGZActivityNet.getCLGZRequest(context, token, licence, modelId, 1, "", "", "", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                Result result = JSON.parseObject(data.getResult(), Result.class);
                if (data.getStatus() == 202) {
                    List<SelectCarTypeDialogEntity> carTypes = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(context, activity,token,licence,position,entities,carTypes, listener, false,2);
                } else {
                    setNotify(entities, listener, position, true, true);
                }
            }

            @Override
            public void onError(int status, String msg) {
                setNotify(entities, listener, position, true, false);

            }
        });
    }

    public static void getZDSGNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {


        ZDSGActivityNet.getZDSGRequest(context, token, licence, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setNotify(entities, listener, position, true, true);
            }

            @Override
            public void onError(int status, String msg) {
                if (status == 306) {
                    setNotify(entities, listener, position, true, true);

                } else {
                    setNotify(entities, listener, position, true, false);
                }
            }
        });
    }

    /**
     * Sends brand_id, confirmTrue and brand_name. Status 202 opens the car-type dialog in brand
     * mode, and status 205 opens the price-confirmation dialog with the value and title from the
     * result. Each choice re-sends this request with the updated fields. Any other success status
     * marks the entry successful, and the entry stays unmarked while a dialog waits.
     */
    public void getWXBYNet(final Context context, final OneKeyCheckLoadingActivity activity, String token, final String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener) {

        BYWXActivityNet.getBYWXRequest(context, token, licence, "1", brand_id,confirmTrue, brand_name,"0",new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                // Unlike getCXSJNet, the result string is parsed only inside the two dialog
                // branches.
                if (data.getStatus() == 202) {
                    Result result = JSON.parseObject(data.getResult(), Result.class);
                    List<SelectCarTypeDialogEntity> carTypes = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(context, activity,token,licence,position,entities,carTypes, listener, true,3);
                } else if (data.getStatus()==205){

                    Result result = JSON.parseObject(data.getResult(), Result.class);
                    showExpensiveDialog(context,activity,token,licence, position,entities,listener,result);

                }else {
                    setNotify(entities, listener, position, true, true);
                }
            }

            @Override
            public void onError(int status, String msg) {
                setNotify(entities, listener, position, true, false);

            }
        });
    }

    /**
     * Shows the amount and car type from the result in a dialog that is not cancelable, so back
     * presses and outside touches don't close it. Its click stores the confirm value and re-sends
     * getWXBYNet, which then carries that answer.
     */
    private void showExpensiveDialog(final Context context, final OneKeyCheckLoadingActivity activity, final String token, final String licence, final int position, final List<OneKeyCheckNextEntity> entities, final OnSetBooleanListener listener, Result result) {
        ExpensiveDialog expensiveDialog = new ExpensiveDialog();
        expensiveDialog.show(activity.getSupportFragmentManager(),"");

        expensiveDialog.setListener(new ExpensiveDialog.OnClickListener() {
            @Override
            public void click(int confirm) {
                // This value stays set after this request, so later getWXBYNet calls send the same
                // answer until getAccountRequest resets it to 0.
                confirmTrue = confirm;
                getWXBYNet(context,activity,token,licence,position,entities,listener);
            }
        });
        expensiveDialog.setMoney(result.getValue());
        expensiveDialog.setCarType(result.getTitle());
        expensiveDialog.setCancelable(false);
    }


    /**
     * Sets the finished flag, the success flag and isLoadNow (always true) on the entry at
     * position. position must be a valid index in entities, otherwise get throws
     * IndexOutOfBoundsException.
     */
    private static void setNotify(List<OneKeyCheckNextEntity> entities, OnSetBooleanListener listener, int position, boolean isFinishLoad, boolean isLoadSuccess) {
        entities.get(position).setIsFinishLoad(isFinishLoad);
        entities.get(position).setIsLoadSuccess(isLoadSuccess);
        entities.get(position).setIsLoadNow(true);
        // A null listener is allowed: the entry is still updated, just not announced.
        if (listener != null) {
            listener.setNotify();

        }
    }

    /**
     * Shows the non-cancelable car-type dialog for the given list. On a pick, the request that
     * asked for it is repeated: isBrandId true re-runs getWXBYNet; otherwise type 1 re-runs
     * getCXSJNet and any other type re-runs getCLGZNet.
     */
    private void initDialog(final Context context, final OneKeyCheckLoadingActivity activity, final String token, final String licence, final int position, final List<OneKeyCheckNextEntity> entities, List<SelectCarTypeDialogEntity> carTypes, final OnSetBooleanListener listener, final boolean isBrandId,final int type) {
        SelectCarTypeDialog typeDialog = new SelectCarTypeDialog();
        typeDialog.setContext(context);
        typeDialog.setEntities(carTypes);
        typeDialog.show(activity.getSupportFragmentManager(), "");
        typeDialog.setCancelable(false);
        typeDialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String model, String brand,String name) {
                // Every pick overwrites all three fields, whatever the dialog was for. So a model
                // picked for getCXSJNet also changes the brand values that getWXBYNet sends later.
                brand_id = brand;
                brand_name = name;
                modelId = model;
                if (!isBrandId) {
                    if (type==1) {
                        getCXSJNet(context, activity, token, licence, position, entities, listener);
                    }else {
                        getCLGZNet(context, activity, token, licence, position, entities, listener);
                    }
                } else {
                    getWXBYNet(context, activity, token, licence, position, entities, listener);

                }
            }
        });
    }
}
