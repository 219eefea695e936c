/*
 * Shows vehicle model data for a report, loading it once when the fragment is both prepared and
 * visible. getMessage reads the report entity, lience and token from the arguments. It either
 * requests data by plate at once or, if the entity is not checked, shows a price panel whose
 * button starts a request by model id. Responses flow into setSuccessValue or setFailStatus, which
 * switch between the loading, success and failure panels. A 202 status opens a model picker whose
 * choice is sent back through getCXSJNewNet; on some outcomes the first image in resIds is swapped
 * and a broadcast reports the result.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CLSJExListViewAdapter;
import com.misadex.cheerdai.adapter.ViewPagerAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ListenedScrollView;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.CLSJFragmentEntity;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Report;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnScrollListener;
import com.misadex.cheerdai.net.CXSJActivityNet;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.ListViewUtils;
import com.misadex.cheerdai.util.Testing;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型数据界面
 */
public class CXSJFragment extends BaseFragment implements View.OnClickListener, OnScrollListener {
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;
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
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;
    @InjectView(R.id.ib_up)
    ImageButton ibUp;
    @InjectView(R.id.scrollView)
    ListenedScrollView scrollView;
    /**
     * Rebuilt from scratch on every non-202 successful response in setAdapter.
     */
    CLSJExListViewAdapter adapter;
    /**
     * Both are set by the owner before data arrives; a non-202 success and a failed model-id
     * request replace index 0 of resIds and push the list to this adapter, so resIds must be
     * non-empty by then.
     */
    private ViewPagerAdapter viewPagerAdapter;
    private List<CLSJFragmentEntity> entities;
    private List<Integer> resIds;
    /**
     * Keeps this initial value until the user picks a model in the dialog, and the retry buttons
     * send whatever value it holds.
     */
    private String modelId = "";
    private OneKeyCheckNextEntity entity;
    private String lience;
    private String token;
    /**
     * isLoadOneTime stops getMessage from starting twice; hasLoadData is set only by the plate
     * request's callbacks, so once that request answers, lazyLoad returns early.
     */
    private boolean isLoadOneTime = true;
    private boolean hasLoadData;

    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }

    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_cxsj, null);
    }

    @Override
    protected void initData() {
        //界面已经初始化完成
        isPrepared = true;
        // Loads now only if the fragment is already visible; otherwise lazyLoad does nothing until
        // it is called again with isVisible true.
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // All three conditions must allow it: views ready, page shown, and no answer yet from the
        // plate request.
        if (!isPrepared || !isVisible || hasLoadData) {
            return;
        }
        if (isLoadOneTime) {
            //联网请求数据
            getMessage();
            //联网后 这里就不需在加载数据了
            isLoadOneTime = false;
        }
    }

    private void getMessage() {
        // Needs arguments under the keys cxsj, lience and token; entity is also the payload of the
        // later broadcasts.
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("cxsj");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        //不显示重新获取
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        //监听滚动事件
        scrollView.setOnScrollListener(this);
        // A checked entity goes straight to the plate request; otherwise the price panel waits for
        // btn_getReport, which calls getCXSJNewNet instead.
        if (entity.isCheck()) {
            getCXSJNet();
        } else {
            tvChangeTitle.setText("车型数据");
            tvMoney.setText(Testing.twoPointNum(entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        adapter = new CLSJExListViewAdapter(context, entities);
        expandableListview.setAdapter(adapter);
        // The height is recomputed after the adapter and showTotalItem are applied, so it reflects
        // the rows just added.
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
        //重新设置 listview 的高
        ListViewUtils.setExPandableListViewHeight(expandableListview);
    }

    /**
     * 根据车牌获取车型数据
     */
    private void getCXSJNet() {
        llLoading.setVisibility(View.VISIBLE);
        // Both callbacks set hasLoadData, so a finished request, successful or not, keeps lazyLoad
        // from requesting again.
        CarDetailsNet.getRequest(context, token, lience, "1", new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                hasLoadData = true;
                setSuccessValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                setFailStatus(code);
            }
        });
    }

    /**
     * 第一次没有取到数据 第二次根据车型ID获取
     */

    private void getCXSJNewNet() {
        llLoading.setVisibility(View.VISIBLE);
        // Unlike the plate request, this leaves hasLoadData alone; on failure it also marks the
        // large image as failed and sends a failure broadcast with the entity.
        CXSJActivityNet.getCXSJRequest(context, token, lience, modelId, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setSuccessValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                setFailStatus(code);
                //使车型数据界面的大图失败
                resIds.remove(0);
                // Remove then add at index 0 replaces the first image and keeps the list length,
                // e.g. [a, b, c] becomes [fail, b, c].
                resIds.add(0, R.drawable.icon_shibai_cxsj);
                viewPagerAdapter.setResIds(resIds);
                BroadCastUtils.sendBroadcast(context, entity, false, "cxsj", "CXSJFragment");
            }
        });
    }

    /**
     * 请求数据成功
     */
    private void setSuccessValue(Root data) {
        // Result is parsed before the status check, so both branches read from it.
        Result result = JSON.parseObject(data.getResult(), Result.class);
        // 202 means a model choice is needed: the picker list comes from other_data and the report
        // panel is not shown yet.
        if (data.getStatus() == 202) {
            //选择车型
            List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
            initDialog(entities);
        } else {
            // A 209 may come with an empty result, which shows the panel without rows.
            Report report = result == null ? null : JSON.parseObject(result.getReport_from_record(), Report.class);
            List<CLSJFragmentEntity> CxsjEntities = report == null ? new ArrayList<CLSJFragmentEntity>() : JSON.parseArray(report.getInfo(), CLSJFragmentEntity.class);
            //解析每项的infodata,放在DataBeans中
            for (int i = 0; i < CxsjEntities.size(); i++) {
                // Each entry's infodata is a nested JSON string, parsed here so every entry
                // carries its detail rows before the adapter is built.
                CxsjEntities.get(i).setDataBeans(JSON.parseArray(CxsjEntities.get(i).getInfodata(), CLSJFragmentEntity.DataBean.class));
            }
            llLoading.setVisibility(View.GONE);
            // A fresh list each time, so a later response replaces the previous rows instead of
            // appending to them.
            this.entities = new ArrayList<>();
            this.entities.addAll(CxsjEntities);
            setAdapter();
            setInvisiable(true);
            //选择车型后,车型大图变成对号
            resIds.remove(0);
            // This swap runs for every non-202 status, including statuses that send no broadcast
            // below.
            resIds.add(0, R.drawable.icon_cxsj_re);
            viewPagerAdapter.setResIds(resIds);
            //状态为200或201时才通知成功
            if (data.getStatus() == 201 || data.getStatus() == 200)
                BroadCastUtils.sendBroadcast(context, entity, true, "cxsj", "CXSJFragment");
        }
    }

    private void setFailStatus(int code) {
        llLoading.setVisibility(View.GONE);
        setInvisiable(false);
        // Beyond the failure panel, code 302 opens a DialogUtils dialog on the host activity;
        // other codes get no further handling.
        if (code == 304) {
            llLoadFail.setVisibility(View.VISIBLE);
        }
        if (code == 302) {
            DialogUtils.initDialog(getActivity());
        }
    }

    /**
     * The success and load-failure panels are mutually exclusive: exactly one is visible after any
     * call.
     */
    private void setInvisiable(boolean isSuccess) {
        llLoadFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        llSuccess.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
    }

    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        SelectCarTypeDialog dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getFragmentManager(), "");
        // Made non-cancelable; each pick stores the model id and issues a new request, whose own
        // 202 reply would open another picker.
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String model, String brandid, String brandname) {
                modelId = model;
                getCXSJNewNet();
            }
        });
    }

    @OnClick({R.id.ib_up, R.id.btn_queryAgain, R.id.btn_getReport})
    @Override
    public void onClick(View view) {
        // Reached through both the @OnClick binding and the injector's listeners; each retry
        // button hides its own panel before requesting by model id.
        switch (view.getId()) {
            case R.id.ib_up:
                //快速返回顶部
                scrollView.scrollTo(0, 0);
                // Hidden only here; onScrollChanged shows it again once the page is scrolled far
                // enough.
                ibUp.setVisibility(View.GONE);
                break;
            case R.id.btn_queryAgain:
                //重新获取车型数据
                llLoadFail.setVisibility(View.GONE);
                getCXSJNewNet();
                break;
            case R.id.btn_getReport:
                //重新获取车型数据
                llFail.setVisibility(View.GONE);
                getCXSJNewNet();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls pair across onResume and onPause under the same page name for
        // analytics.
        MobclickAgent.onPageStart("报告详情-车型数据"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-车型数据");
    }

    /**
     * 监听滚动事件
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // ibUp appears once t exceeds 2000 px plus 113dp in pixels; if 113dp converts to 339 px, t
        // must pass 2339.
        int height = DensityUtils.dp2px(context, 113f);
        if (t - height > 2000)
            ibUp.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing happens at the bottom or on scroll state changes; only onScrollChanged is used.
     */
    @Override
    public void onBottomArrived() {

    }

    @Override
    public void onScrollStateChanged(ListenedScrollView view, int scrollState) {

    }
}
