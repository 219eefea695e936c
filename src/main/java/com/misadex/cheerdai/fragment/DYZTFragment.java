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
import com.misadex.cheerdai.entity.DYZTEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.net.DYZTActivityNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.List;

/**
 * 类描述：抵押状态--Fragment
 */
public class DYZTFragment extends BaseFragment {

    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_dyStatus)
    TextView tvDyStatus;
    @InjectView(R.id.tv_carStatus)
    TextView tvCarStatus;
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
    @InjectView(R.id.btn_new)
    Button btnNew;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;

    private OneKeyCheckNextEntity entity;
    private String token;
    private String lience;
    private ViewPagerAdapter viewPagerAdapter;
    private boolean hasLoadData;

    private int update = 0;
    private boolean updateButtonIsVisiable;
    private boolean isLoadOneTime = true;
    private List<Integer> resIds;

    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }

    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }




    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {

        view = inflater.inflate(R.layout.fragment_dyzt, null);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        isPrepared = true;
        lazyLoad();
    }


    /**
     * 根据状态，
     * 加载数据
     */
    @Override
    protected void lazyLoad() {

        if (isPrepared && isVisible && !hasLoadData && isLoadOneTime) {


            getMessage();

            isLoadOneTime = false;
        }

    }

    /**
     * 接收传递过来的值
     */

    private void getMessage() {
        entity = (OneKeyCheckNextEntity) getArguments().
                getSerializable("dyzt");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");

        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        if (!updateButtonIsVisiable) {
            btnNew.setEnabled(false);
            btnNew.setVisibility(View.GONE);
        }
        if (entity.isCheck()) {
            getDYZTNet();
        } else {
            llLoading.setVisibility(View.GONE);
            tvChangeTitle.setText("抵押状态");
            tvMoney.setText(Testing.twoPointNum(
                    entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发送网络请求，获取抵押状态
     */
    private void getDYZTNet() {
        llLoading.setVisibility(View.VISIBLE);
        CarDetailsNet.getRequest(context, token, lience, "4", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                hasLoadData = true;

                Result result = JSON.parseObject(data.getResult(), Result.class);
                DYZTEntity entity = result == null ? null : JSON.parseObject(result.getReport_pledge_record(), DYZTEntity.class);
                setSuccessValue(entity);
            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                setFailStatus(code);
            }
        });
    }

    /**
     * 发送网络请求 --获取数据
     */
    private void getDYZTNewNet() {
        llSuccess.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        DYZTActivityNet.getDYZTRequest(context, token, lience, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                // A 209 may come with an empty result, which gives no entity.
                Result result = JSON.parseObject(data.getResult(), Result.class);
                DYZTEntity dyztEntity = result == null ? null : JSON.parseObject(result.getReport_pledge_record(), DYZTEntity.class);
                setSuccessValue(dyztEntity);
                //发送 广播
                if (data.getStatus() == 200) {
                    resIds.remove(3);
                    resIds.add(3, R.drawable.icon_dyzt_re);
                    viewPagerAdapter.setResIds(resIds);
                    BroadCastUtils.sendBroadcast(context, entity, true, "dyzt", "DYZTFragment");
                } else if (data.getStatus() == 209) {
                    ToastUtils.showLongToast(context, getString(R.string.fail_hint));
                }
            }

            @Override
            public void onError(int code, String msg) {
                setFailStatus(code);
                resIds.remove(3);
                resIds.add(3, R.drawable.icon_shibai_dyzt);
                viewPagerAdapter.setResIds(resIds);
                //发送广播
                BroadCastUtils.sendBroadcast(context, entity, false, "dyzt", "DYZTFragment");
            }
        });
    }


    private void setSuccessValue(DYZTEntity data) {//抵押状态数据
        llLoading.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        tvDyStatus.setText(data == null ? "" : data.getDyztmc());//抵押状态
        tvCarStatus.setText(data == null ? "" : data.getJdczt());//机动车状态

    }

    private void setFailStatus(int code) {
        llLoading.setVisibility(View.GONE);
        if (code != 302) {
            llLoadFail.setVisibility(View.VISIBLE);
        }
        if (code == 302) {
            DialogUtils.initDialog(getActivity());
        }

    }


    @OnClick({R.id.btn_getReport, R.id.btn_queryAgain, R.id.btn_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                getDYZTNewNet();
                break;
            case R.id.btn_queryAgain:
                llLoadFail.setVisibility(View.GONE);
                getDYZTNewNet();
                break;
            case R.id.btn_new:
                getDYZTNewNet();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isPrepared = true;
        hasLoadData = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("报告详情-抵押状态");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-抵押状态");
    }
}
