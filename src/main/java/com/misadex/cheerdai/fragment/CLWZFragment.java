/*
 * Loads records for the plate and token passed in as arguments, shows them in a list, and switches
 * between loading, success, failed and load-failed panels. The first load runs from lazyLoad at
 * most once, and only when the fragment is both prepared and visible. After that, the buttons and
 * the footer button start a fresh request through getCLWZNewNet. Results also replace slot 2 of
 * the shared resIds list, push it to the ViewPagerAdapter, and send a broadcast with a success
 * flag. Before a response arrives, callers must have set resIds, the ViewPagerAdapter and the
 * update-button flag.
 */
package com.misadex.cheerdai.fragment;

import android.view.LayoutInflater;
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
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.WZCXEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.net.WZCXActivityNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CLWZFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.listView)
    LoadMoreListView listView;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_LoadFail)
    LinearLayout llLoadFail;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.tv_accident)
    TextView tvAccident;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.btn_new)
    Button btnNew;

    /**
     * Backing list handed to the adapter in setAdapter; setSuccessValue appends to it and
     * getCLWZNewNet clears it.
     */
    private List<WZCXEntity> entities;
    private CommonAdapter<WZCXEntity> adapter;
    

    /**
     * Read once by addFooterView during the first load, and again for a 306 failure, so set it
     * before the fragment becomes visible.
     */
    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    private boolean updateButtonIsVisiable;
    private OneKeyCheckNextEntity entity;
    private String lience;
    /**
     * Set in both callbacks of the first request; together with isLoadOneTime it keeps lazyLoad
     * from firing again.
     */
    private boolean hasLoadData;
    private String token;
    /**
     * Cleared as soon as the first request starts, so a second lazyLoad during an in-flight
     * request does not send a duplicate.
     */
    private boolean isLoadOneTime=true;
    private List<Integer>resIds;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Needs at least three entries: the callbacks call remove(2) with an int, which removes by
     * index, then insert a drawable id at index 2.
     */
    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }

    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    protected void initViews() {
        // Inflated without a parent; BaseFragment is expected to supply inflater and hold view.
        view = inflater.inflate(R.layout.fragment_clwz, null);
    }

    @Override
    protected void initData() {
        // Marks the view as ready, then retries the load in case the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Example: if initData runs while the fragment is hidden, nothing loads until lazyLoad is
        // called again with isVisible true.
        if (isPrepared && isVisible) {
            if (!hasLoadData && isLoadOneTime) {
                getMessage();
                isLoadOneTime = false;
            }
        }
    }

    private void getMessage() {
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("clwz");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        // btnNotTry is hidden and disabled on every path.
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        // A checked entity fetches records over the network; otherwise the failed panel shows the
        // entity's money, formatted by Testing.twoPointNum.
        if (entity.isCheck()) {
            getWZCXNet();
        } else {
            tvChangeTitle.setText("车辆违章");
            tvMoney.setText(Testing.twoPointNum(entity
                    .getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
        }
        // 添加footer View
        addFooterView();
        // The footer and the adapter are attached on both branches.
        setAdapter();
    }

    private void addFooterView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.footer_view, null);
        Button btn_newReport = (Button) inflate.findViewById(R.id.btn_newReport);
        // When updates are off, both the in-layout btnNew and the footer button are hidden and
        // disabled; otherwise footer clicks reach onClick with id btn_newReport.
        if (!updateButtonIsVisiable) {
            btnNew.setEnabled(false);
            btnNew.setVisibility(View.GONE);
            btn_newReport.setVisibility(View.GONE);
            btn_newReport.setEnabled(false);
        } else
            btn_newReport.setOnClickListener(this);
        listView.addFooterView(inflate);
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        adapter = new CommonAdapter<WZCXEntity>
                (context, R.layout.clwz_fragment_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, WZCXEntity item, int position) {
                viewHolder.setText(R.id.tv_time, item.getTime());
                viewHolder.setText(R.id.tv_integral, item.getIntegral());
                viewHolder.setText(R.id.tv_content, item.getContent());
                viewHolder.setText(R.id.tv_amerce, item.getAmerce());
                viewHolder.setText(R.id.tv_place, item.getPlace());
            }
        };

        listView.setAdapter(adapter);
    }

    private void getWZCXNet() {
        llLoading.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);

        // The first load passes "3" to CarDetailsNet; both callbacks mark the data as loaded.
        CarDetailsNet.getRequest(context, token, lience, "3", new CallBack<Root>() {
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

    private void setSuccessValue(Root data) {
        // Status 209 only shows a toast, and parsing still continues.
        if (data.getStatus()==209) {
            ToastUtils.showLongToast(context, getString(R.string.fail_hint));
        }
        llSuccess.setVisibility(View.VISIBLE);

        // The result is JSON that holds another JSON string of records; if it parses to null, the
        // list stays unchanged but the success panel still shows.
        Result result = JSON.parseObject(data.getResult(), Result.class);
        if (result != null) {
            List<WZCXEntity> datas = JSON.parseArray(result.getReport_peccancy_record(),
                    WZCXEntity.class);
            entities.addAll(datas);
            adapter.notifyDataSetChanged();
        }
        llLoading.setVisibility(View.GONE);
    }


    private void getCLWZNewNet() {
        llLoading.setVisibility(View.VISIBLE);
        llSuccess.setVisibility(View.GONE);
        // Clearing first makes the response replace the old rows rather than append to them; the
        // adapter is notified only when setSuccessValue runs.
        if (entities.size() > 0)
            entities.clear();
        WZCXActivityNet.getWZCXRequest(context, token, lience, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                setSuccessValue(data);
                // On success, slot 2 gets icon_wzxc_re and the broadcast carries true.
                resIds.remove(2);
                resIds.add(2,R.drawable.icon_wzxc_re);
                viewPagerAdapter.setResIds(resIds);
                BroadCastUtils.sendBroadcast(context,entity,true,"wzcx","WZCXFragment");

            }

            @Override
            public void onError(int code, String msg) {
                setFailStatus(code);
            }
        });
    }

    private void setFailStatus(int code) {
        llLoading.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        // 304 shows the load-failed panel, puts icon_shibai_wzxc in slot 2 and broadcasts false;
        // for any other code besides 306, only the loading panel is hidden.
        if (code == 304) {
            llLoadFail.setVisibility(View.VISIBLE);
            resIds.remove(2);
            resIds.add(2,R.drawable.icon_shibai_wzxc);
            viewPagerAdapter.setResIds(resIds);
            BroadCastUtils.sendBroadcast(context,entity,false,"wzcx","WZCXFragment");
        }
        // 306 hides the list panel, sets btnNew's visibility from the update flag, writes the
        // upper-cased plate into tvAccident, and reports success with the same icon and flag as a
        // normal result.
        if (code == 306) {
            llSuccess.setVisibility(View.GONE);
            if (updateButtonIsVisiable) {
                btnNew.setVisibility(View.VISIBLE);
            }else{
                btnNew.setVisibility(View.GONE);
            }
            tvAccident.setText("川"+lience.toUpperCase() +"暂无违章！");
            resIds.remove(2);
            resIds.add(2,R.drawable.icon_wzxc_re);
            viewPagerAdapter.setResIds(resIds);
            BroadCastUtils.sendBroadcast(context,entity,true,"wzcx","WZCXFragment");


        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name started here must match the one ended in onPause so the analytics page
        // pairs up.
        MobclickAgent.onPageStart("报告详情-车辆违章");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-车辆违章");
    }

    @OnClick({R.id.btn_queryAgain, R.id.btn_getReport, R.id.btn_new, R.id.btn_notTry})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queryAgain:
                llLoadFail.setVisibility(View.GONE);
                // 重新查询，新的网络访问
                getCLWZNewNet();
                break;
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                getCLWZNewNet();
                break;
            case R.id.btn_new:
                getCLWZNewNet();
                // The text is cleared after the request starts, because a 306 response writes it
                // again.
                tvAccident.setText("");
                btnNew.setVisibility(View.GONE);
                break;
            case R.id.btn_newReport:
                getCLWZNewNet();
                break;
        }
    }
}
