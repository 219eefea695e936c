/*
 * Shows one tab of a vehicle report: a list of entries for one plate, fetched once when the tab is
 * first both prepared and visible. getMessage reads the plate, token and a check entity from the
 * arguments. If the entity is already checked, it requests the data through CarDetailsNet;
 * otherwise it shows a panel with a price and a get-report button. The buttons call getZDSGNewNet,
 * which clears the list, queries again and, by status, swaps slot 4 of the host's icon list and
 * broadcasts the outcome. Both paths share setSuccessValue and setFailStatus.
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
import com.misadex.cheerdai.entity.Report;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.ZDSGFragmentEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CarDetailsNet;
import com.misadex.cheerdai.net.ZDSGActivityNet;
import com.misadex.cheerdai.util.BroadCastUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ZDSGFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_getReport)
    Button btnGetReport;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_LoadFail)
    LinearLayout llLoadFail;
    @InjectView(R.id.listView)
    LoadMoreListView listView;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.tv_accident)
    TextView tvAccident;
    @InjectView(R.id.btn_new)
    Button btnNew;
    @InjectView(R.id.tv_changeTitle)
    TextView tvChangeTitle;
    @InjectView(R.id.tv_description)
    TextView tvDescription;
    /**
     * Text inside the footer row made by addFooterView; it is null until then, and setSuccessValue
     * shows it.
     */
    TextView tvFooterDescription;

    private CommonAdapter<ZDSGFragmentEntity> adapter;
    private List<ZDSGFragmentEntity> entities;
    private String token;
    /**
     * Plate text from the arguments; it is upper-cased after a fixed prefix in the no-entry
     * messages.
     */
    private String lience;
    /**
     * Check state from the arguments; isCheck picks the first load path, and the entity is sent
     * back in every result broadcast.
     */
    private OneKeyCheckNextEntity entity;
    private boolean hasLoadData;
    /**
     * Set by the host before loading; when false, both update buttons are hidden and disabled, and
     * the footer button gets no listener.
     */
    private boolean updateButtonIsVisiable;
    /**
     * Icon ids shared with the host's pager; getZDSGNewNet removes and re-adds index 4, so the
     * list needs at least five entries.
     */
    private List<Integer> resIds;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Cleared at the start of the first load, so lazyLoad cannot start a second one before an
     * answer sets hasLoadData.
     */
    private boolean isLoadOneTime = true;

    public void setUpdateButtonIsVisiable(boolean updateButtonIsVisiable) {
        this.updateButtonIsVisiable = updateButtonIsVisiable;
    }

    public void setResIds(List<Integer> resIds) {
        this.resIds = resIds;
    }


    public void setViewPagerAdapter(ViewPagerAdapter viewPagerAdapter) {
        this.viewPagerAdapter = viewPagerAdapter;
    }

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_zdsg, null);

    }

    @Override
    protected void initData() {
        isPrepared = true;
        // Calls lazyLoad at once, which starts loading only if the tab is already visible.
        lazyLoad();

    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && isVisible && !hasLoadData && isLoadOneTime) {
            isLoadOneTime = false;

            getMessage();
        }


    }

    private void getMessage() {
        // The arguments must carry "zdsg", "lience" and "token"; entity is used right away in the
        // isCheck branch.
        entity = (OneKeyCheckNextEntity) getArguments().getSerializable("zdsg");
        lience = getArguments().getString("lience");
        token = getArguments().getString("token");
        btnNotTry.setClickable(false);
        btnNotTry.setVisibility(View.GONE);
        if (entity.isCheck()) {
            getZDSGNet();
        } else {
            tvChangeTitle.setText("重大事故");
            tvMoney.setText(Testing.twoPointNum(entity.getMoney()) + "元");
            llFail.setVisibility(View.VISIBLE);
            btnGetReport.setEnabled(true);
            llSuccess.setVisibility(View.GONE);
        }

        // Footer and adapter are built after the request is sent; setSuccessValue uses
        // tvFooterDescription, entities and adapter from them.
        addFooterView();
        setAdapter();
    }

    private void addFooterView() {
        View footView = LayoutInflater.from(context).inflate(R.layout.footer_view, null);

        Button btn_newReport = (Button) footView.findViewById(R.id.btn_newReport);
        tvFooterDescription = (TextView) footView.findViewById(R.id.tv_footerDescription);
        if (!updateButtonIsVisiable) {
            btn_newReport.setEnabled(false);
            btn_newReport.setVisibility(View.GONE);
            btnNew.setEnabled(false);
            btnNew.setVisibility(View.GONE);
        } else
            btn_newReport.setOnClickListener(this);
        listView.addFooterView(footView);
    }

    private void getZDSGNet() {
        llLoading.setVisibility(View.VISIBLE);
        llLoadFail.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);

        CarDetailsNet.getRequest(context, token, lience, "5", new CallBack<Root>() {
            @Override
            public void onSuccess(Root result) {
                setSuccessValue(result);
                // Both callbacks set hasLoadData, so lazyLoad never starts this request again.
                hasLoadData = true;


            }

            @Override
            public void onError(int status, String msg) {
                hasLoadData = true;
                setFailStatus(status);

            }
        });


    }


    /**
     * Status 209 shows a long toast but still fills the list. Parsing goes from the result string
     * to Result, then to the report_peccancy_record string, to Report, and finally to the sglist
     * array. An empty result or record string (a 209 may come with an empty result) shows an empty
     * success panel.
     */
    private void setSuccessValue(Root data) {
        if (data.getStatus() == 209) {
            ToastUtils.showLongToast(context, getString(R.string.fail_hint));
        }
        llLoading.setVisibility(View.GONE);
        llSuccess.setVisibility(View.VISIBLE);
        tvFooterDescription.setVisibility(View.VISIBLE);
        Result result = JSON.parseObject(data.getResult(), Result.class);
        if (result != null && !result.getReport_peccancy_record().equals("")) {
            Report report = JSON.parseObject(result.getReport_peccancy_record(), Report.class);
            // A null sglist shows the no-entry message and description; an empty string leaves the
            // list empty without that message.
            if (report.getSglist() != null) {
                if (!report.getSglist().equals("")) {
                    List<ZDSGFragmentEntity> list = JSON.parseArray(report.getSglist(), ZDSGFragmentEntity.class);
                    // Rows append: the first load starts from the empty list of setAdapter, and
                    // getZDSGNewNet clears the list before querying.
                    entities.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            } else {
                tvAccident.setText("川" + lience.toUpperCase() + "暂无重大事故!");
                tvDescription.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 304 shows the reload panel, 306 shows the no-entry message with btnNew only when updates are
     * allowed, and 302 opens a dialog through DialogUtils; other codes only hide the loading
     * panel.
     */
    private void setFailStatus(int status) {
        llLoading.setVisibility(View.GONE);
        if (status == 304) {
            llLoadFail.setVisibility(View.VISIBLE);
        }

        if (status == 306) {
            if (!updateButtonIsVisiable) {
                btnNew.setVisibility(View.GONE);
            } else {
                btnNew.setVisibility(View.VISIBLE);
            }
            tvAccident.setText("川" + lience.toUpperCase() + "暂无重大事故!");

            tvDescription.setVisibility(View.VISIBLE);


        }
        if (status == 302) {
            DialogUtils.initDialog(getActivity());
        }


    }


    /**
     * Clears the list and shows loading, then queries page 1 again. Its answer goes through the
     * same success or fail handling as the first load.
     */
    private void getZDSGNewNet() {
        if (entities.size() > 0) {
            entities.clear();
        }
        llSuccess.setVisibility(View.GONE);
        llLoading.setVisibility(View.VISIBLE);
        ZDSGActivityNet.getZDSGRequest(context, token, lience, 1, new CallBack<Root>() {
            @Override
            public void onSuccess(Root result) {
                setSuccessValue(result);
                // Only a 200 answer swaps the icon and broadcasts; a 209, which setSuccessValue
                // also fills, leaves both unchanged.
                if (result.getStatus() == 200) {
                    // Slot 4 of the pager icons belongs to this tab
                    resIds.remove(4);
                    resIds.add(4, R.drawable.icon_zdsg_re);
                    viewPagerAdapter.setResIds(resIds);
                    BroadCastUtils.sendBroadcast(context, entity, true, "zdsg", "ZDSGFragment");
                }
            }

            @Override
            public void onError(int status, String msg) {
                setFailStatus(status);
                // On error slot 4 is always replaced: 306 broadcasts success with the refreshed
                // icon, and any other status broadcasts failure with the failed icon.
                resIds.remove(4);
                if (status == 306) {
                    BroadCastUtils.sendBroadcast(context, entity, true, "zdsg", "ZDSGFragment");
                    resIds.add(4, R.drawable.icon_zdsg_re);
                } else {

                    BroadCastUtils.sendBroadcast(context, entity, false, "zdsg", "ZDSGFragment");
                    resIds.add(4, R.drawable.icon_shibai_zdsg);
                }
                viewPagerAdapter.setResIds(resIds);
            }
        });

    }


    /**
     * Each row shows an entry's sgfssj and jyaq text. The adapter holds entities itself, so
     * changing that list and notifying updates the rows.
     */
    private void setAdapter() {
        entities = new ArrayList<>();
        adapter = new CommonAdapter<ZDSGFragmentEntity>(context, R.layout.zdsg_listview_item, entities) {
            @Override
            protected void convert(ViewHolder holder, ZDSGFragmentEntity item, int position) {
                holder.setText(R.id.tv_time, item.getSgfssj());
                holder.setText(R.id.tv_message, item.getJyaq());

            }
        };
        listView.setAdapter(adapter);

    }

    /**
     * btn_newReport is not in the annotation; it reaches this method through the footer listener
     * set in addFooterView.
     */
    @OnClick({R.id.btn_queryAgain, R.id.btn_getReport, R.id.btn_new})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_queryAgain:
                llLoadFail.setVisibility(View.GONE);
                getZDSGNewNet();

                break;
            case R.id.btn_getReport:
                llFail.setVisibility(View.GONE);
                getZDSGNewNet();
                break;

            case R.id.btn_new:

                // Clears the no-entry message and hides btnNew before the new query, so only its
                // answer decides what is shown.
                tvAccident.setText("");
                tvDescription.setVisibility(View.GONE);
                btnNew.setVisibility(View.GONE);
                getZDSGNewNet();
                break;

            case R.id.btn_newReport:
                getZDSGNewNet();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing starts here and ends in onPause under the same name.
        MobclickAgent.onPageStart("报告详情-重大事故");

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告详情-重大事故");
    }
}
