/*
 * Shows the user's invoice history as a paged list with pull-to-refresh and load-more, and opens a
 * details screen for a tapped row. initView sets the title, reads the token, installs the refresh
 * callbacks and the adapter, then requests page one. Every fetch goes through
 * getReceiptHistoryNet, whose callback appends rows to the entities list that backs the adapter.
 * pageNum and totalNum are shared by the refresh, load-more and response callbacks: refresh resets
 * the page to 1, load-more advances it, and an error on a later page steps it back.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.entity.OpenPaperHistoryEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnRefreshListener;
import com.misadex.cheerdai.interfaces.PtrCallBack;
import com.misadex.cheerdai.net.ReceiptNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.RefreshUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OpenPaperHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.rl_back) RelativeLayout rlBack;
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.rl_close) RelativeLayout rlClose;
    @InjectView(R.id.rl_layout) RelativeLayout rlLayout;
    @InjectView(R.id.listView) LoadMoreListView listView;
    @InjectView(R.id.ptrFrameLayout) PtrFrameLayout ptrFrameLayout;
    @InjectView(R.id.rl_loading) RelativeLayout rlLoading;
    @InjectView(R.id.ll_noData) LinearLayout llNoData;
    @InjectView(R.id.tv_noData) TextView tvNoData;

    /**
     * Backs the adapter; responses only append rows and pull-to-refresh clears them, so the list
     * grows page by page.
     */
    private List<OpenPaperHistoryEntity> entities;
    private CommonAdapter<OpenPaperHistoryEntity> adapter;
    private String token = "";
    private int pageNum = 1;
    /**
     * Record count from the latest successful response, shown in the load-more footer text.
     */
    private int totalNum;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_open_paper_history);
        StatusBarColorUtils.setColor(OpenPaperHistoryActivity.this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        rlClose.setVisibility(View.VISIBLE);
        tvTitle.setText("开票历史");
        token = getIntent().getStringExtra("token");
        // Requests and the details screen use the value from UserInfo.
        token = UserInfo.getInstance(context).getUser_Token();
        setRefreshHeader();
        setAdapter();
        // The first request passes ptrFrameLayout, so its completion is reported on the same view
        // the pull gesture uses.
        getReceiptHistoryNet(ptrFrameLayout);
        listView.setOnItemClickListener(this);
    }

    private void setRefreshHeader() {
        RefreshUtils.setRefreshHeader(context, ptrFrameLayout, listView, new PtrCallBack() {
            @Override
            public void onRefreshListener(final PtrFrameLayout frame) {
                // onSuccess only appends, so the list must be cleared first (and told so) or page
                // 1 would land after the old rows.
                entities.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                getReceiptHistoryNet(frame);
            }
        });
        listView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadingMore() {
                // The footer uses totalNum from the previous response, because the new page has
                // not arrived yet; with 23 records it reads 共23条查询记录.
                listView.setNumStr("共" + totalNum + "条查询记录");
                // The page advances before the request, so a failure has to undo the increment,
                // which onError does.
                pageNum++;
                getReceiptHistoryNet(ptrFrameLayout);
            }
        });
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        adapter = new CommonAdapter<OpenPaperHistoryEntity>(context, R.layout.open_paper_history_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, OpenPaperHistoryEntity item, int position) {
                viewHolder.setText(R.id.tv_time, TimeUtils.dateFromat(item.getApplyTime() + ""));
                viewHolder.setText(R.id.tv_money, item.getNumber() + "");
                TextView tv_status = viewHolder.getView(R.id.tv_status);
                // A send value of 0 shows the not-sent label in black; any other value shows the
                // sent label in the account_title color.
                if (item.getSend() == 0) {
                    tv_status.setTextColor(getResources().getColor(R.color.title_black_color));
                    tv_status.setText("未寄出");
                } else {
                    tv_status.setTextColor(getResources().getColor(R.color.account_title));
                    tv_status.setText("已寄出");
                }
            }
        };
        listView.setAdapter(adapter);
    }


    /**
     * Requests page pageNum for the current token and feeds the result back into the list; ptr is
     * the refresh view whose indicator is stopped when the answer arrives.
     */
    private void getReceiptHistoryNet(final PtrFrameLayout ptr) {
        ReceiptNet.getReceiptHistory(context, token, pageNum, new CallBack<Result>() {
            @Override
            public void onSuccess(Result data) {
                // The count is stored before the record check, so an empty page still updates the
                // number the footer shows.
                totalNum = data.getCountNum();
                // Every answer stops the indicators, an empty record string as well.
                ptr.refreshComplete();
                listView.hideFooterView();
                rlLoading.setVisibility(View.GONE);
                // A record field that is missing, null or "" reads as no records.
                if (data.getRecord() != null && !data.getRecord().equals("")) {
                    // The record field holds a JSON array string, which fastjson parses into
                    // entities.
                    List<OpenPaperHistoryEntity> array = JSON.parseArray(data.getRecord(), OpenPaperHistoryEntity.class);
                    if (data != null) {
                        // A short page means there is nothing more to load
                        if (array.size() < 10) {
                            // With 23 records and pages of 10, pages 1 and 2 keep load-more on,
                            // and page 3 with its 3 rows turns it off.
                            listView.setIsEnable(false);
                        } else {
                            listView.setIsEnable(true);

                        }
                        entities.addAll(array);
                        adapter.notifyDataSetChanged();
                    }
                } else if (entities.isEmpty()) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("暂无开票记录");
                }
            }

            @Override
            public void onError(int code, String msg) {
                // An error on any page stops both indicators. On the first page it shows the
                // empty-state message; a failed later page keeps the rows shown and goes back one
                // page, so the next load asks for it again.
                ptr.refreshComplete();
                listView.hideFooterView();
                rlLoading.setVisibility(View.GONE);
                if (pageNum > 1) {
                    pageNum--;
                    return;
                }
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无开票记录");
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent(context, OpenPaperHistoryDetailsActivity.class);
        // position indexes entities directly; the id is sent as a string along with the token.
        intent.putExtra("id", entities.get(position).getId() + "");
        intent.putExtra("token", token);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // 友盟统计
        MobclickAgent.onPageStart("开票历史界面"); // 统计页面
        MobclickAgent.onResume(this);           // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("开票历史界面");
        MobclickAgent.onPause(this);
    }
}
