/*
 * Shows one page of a vehicle-information report: on its first visible load it reads the report
 * entity, token and lience from its arguments. It then either requests the existing report or
 * shows a price with a button that fetches a new one. Each reply is parsed from nested JSON into
 * CLXXActivityEntity and written into the text views, with the owner name and VIN partly masked.
 * The loading, success, failure and price panels are switched as the request moves on. A refresh
 * also sends a broadcast and replaces the icon at index 1 of the shared resIds list before handing
 * it to the pager adapter, so setResIds and setAdapter must be called first.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.ViewPagerAdapter;
import com.misadex.cheerdai.entity.CLXXActivityEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CLXXActivityNet;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.List;

public class CLXXFragment extends BaseFragment {
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @InjectView(R.id.tv_updateTime)
    TextView tvUpdateTime;
    @InjectView(R.id.tv_carType)
    TextView tvCarType;
    @InjectView(R.id.tv_belong)
    TextView tvBelong;
    @InjectView(R.id.tv_useProperty)
    TextView tvUseProperty;
    @InjectView(R.id.tv_brandVersion)
    TextView tvBrandVersion;
    @InjectView(R.id.tv_vinCode)
    TextView tvVinCode;
    @InjectView(R.id.tv_motorCode)
    TextView tvMotorCode;
    @InjectView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @InjectView(R.id.tv_manufactureTime)
    TextView tvManufactureTime;
    @InjectView(R.id.tv_examineTime)
    TextView tvExamineTime;
    @InjectView(R.id.tv_carColor)
    TextView tvCarColor;
    @InjectView(R.id.tv_seatNum)
    TextView tvSeatNum;
    @InjectView(R.id.tv_displacement)
    TextView tvDisplacement;
    @InjectView(R.id.tv_power)
    TextView tvPower;
    @InjectView(R.id.tv_totalQuality)
    TextView tvTotalQuality;
    @InjectView(R.id.tv_equipQuality)
    TextView tvEquipQuality;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_LoadFail)
    LinearLayout llLoadFail;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_newReport)
    Button btnNewReport;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;

    private OneKeyCheckNextEntity entity;
    private String lience;
    private String token;
    /**
     * Set on any reply, success or error, to the first request. After that lazyLoad does nothing,
     * and further loads come only from the buttons.
     */
    private boolean hasLoadData;
    private String update = "";
    /**
     * Cleared right after getMessage runs, so a second visible event while the first request is
     * still pending does not send it again.
     */
    private boolean isLoadOneTime = true;
    private ViewPagerAdapter adapter;

    @InjectView(R.id.view)
    View bottomSpace;
    /**
     * Read only in setValue. It must be set before a reply arrives to decide whether btnNewReport
     * or bottomSpace is shown.
     */
    private boolean updateButtonIsVisiable;
    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    /**
     * Index 1 is overwritten on each refresh, so the list must be mutable and hold at least two
     * entries, or remove(1) throws.
     */
    private List<Integer> resIds;

    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }
    public void setAdapter(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_clxx, null);
    }

    @Override
    protected void initData() {
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Loading waits until the view is prepared and visible and no reply has come yet. initData
        // covers the case where the page is already visible when its view is built.
        if (!isPrepared || !isVisible || hasLoadData) return;
        if (isLoadOneTime) {
            getMessage();
            isLoadOneTime = false;
        }

    }

    private void getMessage() {
        // The arguments must hold a non-null OneKeyCheckNextEntity under "clxx"; otherwise
        // entity.isCheck() below throws.
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("clxx");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        // When isCheck is true the stored report is requested at once. Otherwise llFail shows the
        // price, formatted by Testing.twoPointNum with a "元" suffix, and btn_getReport starts a
        // new request.
        if (entity.isCheck()) {
            getCLXXNet();
        } else {
            tvChangeTitle.setText("车辆信息");
            tvMoney.setText(Testing.twoPointNum(entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
        }
    }

    private void getCLXXNet() {
        llLoading.setVisibility(View.VISIBLE);
        // The first load uses CarDetailsNet with "2", while refreshes use CLXXActivityNet with
        // "1". Both replies are handled by the same setSuccessValue and setFailStatus.
        CarDetailsNet.getRequest(context, token, lience, "2", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                hasLoadData = true;
                // setSuccessValue hides the spinner and fills the fields, then setVisiable shows
                // llSuccess and hides llLoadFail.
                setSuccessValue(data);
                setVisiable(true);

            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                setFailStatus(code, msg);
                setVisiable(false);
            }
        });

    }


    private void getCLXXNewNet() {
        llLoading.setVisibility(View.VISIBLE);
        // The old report is hidden while the refresh is pending, so stale values are not shown
        // under the spinner.
        llSuccess.setVisibility(View.GONE);
        CLXXActivityNet.getCLXXRequest(context, token, lience, "1", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                //刷新按钮，将未刷新变成刷新成功
                BroadCastUtils.sendBroadcast(context, entity, true, "clxx", "CLXXFragment");
                setVisiable(true);
                setSuccessValue(data);
                // remove then add at the same index replaces one icon and keeps the list size; for
                // example, [a, b, c] becomes [a, icon_clxx_re, c].
                resIds.remove(1);
                resIds.add(1, R.drawable.icon_clxx_re);
                adapter.setResIds(resIds);
            }

            @Override
            public void onError(int code, String msg) {
                //刷新按鈕，將未刷新變成刷新失敗
                resIds.remove(1);
                resIds.add(1, R.drawable.icon_shibai_clxx);
                adapter.setResIds(resIds);
                // Only code 304 also sends the failure broadcast, while the icon is replaced on
                // any error code.
                setFailStatus(code, msg);
                setVisiable(false);
            }
        });

    }
    //给控件赋值格式
    private void setValue(CLXXActivityEntity data) {
        llSuccess.setVisibility(View.VISIBLE);
        // getPlateNumber must not be null, since toUpperCase is called on it directly; the result
        // gets a fixed prefix character.
        tvPlateNumber.setText("川" + data.getPlateNumber().toUpperCase());
        // Appending "" turns the update time into its string form before formatting.
        tvUpdateTime.setText(TimeUtils.dateFromat(data.getUpdateTime() + ""));
        tvCarType.setText(valueOrDash(data.getCarType()));
        String name = data.getBelong() == null ? "" : data.getBelong();
        StringBuffer names = new StringBuffer();
        // Only the first character of the owner's name is masked. For example, "ABC" becomes
        // "*BC", and a missing or empty name shows "--" like the other fields.
        for (int i = 0; i < name.length(); i++) {
            if (i == 0) {
                names.append("*");
            } else {
                names.append(name.charAt(i));
            }
        }
        // A one-character name becomes "*", and an empty name becomes "", which valueOrDash then
        // shows as "--".
        tvBelong.setText(valueOrDash(names.toString()));
        tvUseProperty.setText(valueOrDash(data.getUseProperty()));
        tvBrandVersion.setText(valueOrDash(data.getBrandVersion()));
        StringBuffer buffer = new StringBuffer();
        // The first 4 and last 5 characters are kept and the rest starred. A 17-character VIN
        // shows 8 stars (indices 4 to 11), and a VIN of 9 characters or fewer is shown whole. The
        // VIN does not pass through valueOrDash, so an empty one shows as blank.
        for (int i = 0; i < data.getVinCode().length(); i++) {
            if (i >= 4 && i < data.getVinCode().length() - 5) {
                buffer.append("*");
            } else {
                buffer.append(data.getVinCode().charAt(i));
            }
        }
        tvVinCode.setText(buffer.toString());
        tvMotorCode.setText(valueOrDash(data.getMotorCode()));
        if (Testing.isEmpty(data.getRegisterTime())) {
            tvRegisterTime.setText("--");
        } else {
            tvRegisterTime.setText(getYearMonthDay(data.getRegisterTime()));
        }
        if (Testing.isEmpty(data.getManufactureTime())) {
            tvManufactureTime.setText("--");
        } else {
            tvManufactureTime.setText(getYearMonthDay(data.getManufactureTime()));
        }
        if (Testing.isEmpty(data.getExamineTime())) {
            tvExamineTime.setText("--");
        } else {
            tvExamineTime.setText(getYearMonthDay(data.getExamineTime()));
        }
        tvSeatNum.setText(valueOrDash(data.getSeatNum()));
        tvCarColor.setText(valueOrDash(data.getCarColor()));
        tvDisplacement.setText(valueOrDash(data.getDisplacement()));
        tvPower.setText(valueOrDash(data.getPower()));
        tvTotalQuality.setText(valueOrDash(data.getTotalQuality()));
        tvEquipQuality.setText(valueOrDash(data.getEquipQuality()));

        // updateButtonIsVisiable must be set before data arrives. It decides whether the
        // new-report button or bottomSpace is shown.
        if (updateButtonIsVisiable) {
            btnNewReport.setVisibility(View.VISIBLE);
            btnNewReport.setEnabled(true);
            bottomSpace.setVisibility(View.GONE);
        }else {
            bottomSpace.setVisibility(View.VISIBLE);
        }


    }

    private String valueOrDash(String value) {
        return Testing.isEmpty(value) ? "--" : value;
    }
    private String getYearMonthDay(String value) {
        // Keeps the text before the first space, so "A B" gives "A". A value with no space is
        // returned whole, and one that starts with a space gives "".
        return value.split(" ")[0];
    }

    //初始化点击事件
    @OnClick({R.id.btn_queryAgain, R.id.btn_getReport, R.id.btn_newReport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queryAgain:
                getCLXXNewNet();
                break;
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                getCLXXNewNet();
                break;
            case R.id.btn_newReport:
                btnNewReport.setVisibility(View.GONE);
                getCLXXNewNet();
                break;
        }
    }

    /**
     * Shows exactly one of the success and failure panels; llLoading is left to the callers.
     */
    void setVisiable(boolean isSuccess) {
        llSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        llLoadFail.setVisibility(!isSuccess ? View.VISIBLE : View.GONE);
    }

    private void setFailStatus(int code, String msg) {
        llLoading.setVisibility(View.GONE);
        // On 304 the failure panel is shown here and again by setVisiable(false). On 302 a dialog
        // is opened. Other codes only hide the spinner.
        if (code == 304) {
            BroadCastUtils.sendBroadcast(context, entity, false, "clxx", "CLXXFragment");
            llLoadFail.setVisibility(View.VISIBLE);
        }
        if (code == 302) {
            DialogUtils.initDialog(getActivity());
        }
    }


    void setSuccessValue(Root data) {

        // Status 209 only adds a toast; the result is still parsed and shown.
        if (data.getStatus() == 209){
            ToastUtils.showLongToast(context,getString(R.string.fail_hint));
        }
        llLoading.setVisibility(View.GONE);
        // The result string is parsed into Result, and its report_carInfo string is parsed again
        // into the entity; this local entity hides the field of the same name.
        Result result = JSON.parseObject(data.getResult(), Result.class);
        CLXXActivityEntity entity = JSON.parseObject(result.getReport_carInfo(), CLXXActivityEntity.class);
        setValue(entity);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here matches the one in onPause, so each analytics page start is
        // paired with its end.
        MobclickAgent.onPageStart("报告详情-车辆信息");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-车辆信息");
    }
}
