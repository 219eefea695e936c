/*
 * Lists receipt records page by page and lets the user tick rows. It keeps a running total of the
 * ticked amounts and passes the ticked ids and that total to the next step of the invoice claim.
 * initView builds the adapter over the shared entities list, requests page 1, and wires
 * pull-to-refresh and load-more. Each reply is appended to entities, and the adapter, row clicks,
 * select-all box, total and id string all read from that list. pageNum holds the page last asked
 * for: load-more raises it, refresh resets it to 1, and a failed later page lowers it again. When
 * the next step reports success, the ticked rows are removed and the total returns to zero.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.entity.ReceiptEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnRefreshListener;
import com.misadex.cheerdai.interfaces.PtrCallBack;
import com.misadex.cheerdai.net.ReceiptNet;
import com.misadex.cheerdai.util.RefreshUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ReceiptActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request code that matches the result in onActivityResult to the next-step screen started
     * from btn_next.
     */
    private static final int NEXT_RECEIPT = 123;
    private List<ReceiptEntity> entities;
    private CommonAdapter<ReceiptEntity> adapter;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNum = 1;
    /**
     * countNum from the last reply, shown in the load-more footer text.
     */
    private int totalNum;
    /**
     * Filled in initView and then passed to every request and to both screens started here.
     */
    private String token = "";
    /**
     * While true, every successful reply that parses into a list makes the bottom bar visible.
     */
    private boolean isFirstIn = true;
    /**
     * 金额
     */
    private float totalMoney = 0;
    /**
     * 最小金额
     */
    private int minMoney;
    /**
     * item选择改变
     */
    private boolean isItemCheckBoxClick = false;
    /**
     * 是否全选框是全选
     */
    private boolean isAllCheckBoxCheck = true;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_right)
    RelativeLayout rlRight;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.listView)
    LoadMoreListView listView;
    @InjectView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @InjectView(R.id.cb_allChoose)
    CheckBox cbAllChoose;
    @InjectView(R.id.btn_next)
    Button btnNext;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.ll_noData)
    LinearLayout llNoData;
    @InjectView(R.id.tv_noData)
    TextView tvNoData;

    @OnClick({R.id.rl_back, R.id.rl_right, R.id.cb_allChoose, R.id.btn_next})
    @Override
    public void onClick(View view) {
        // Dispatches by view id, because one handler serves all four bound controls.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right://开票历史
                Intent intent = new Intent(context, OpenPaperHistoryActivity.class);
                intent.putExtra("token", token);
                startActivity(intent);
                break;
            case R.id.cb_allChoose:
                // isChecked already gives the new state, since the click toggles the box before
                // this runs. Ticking all recomputes the total from zero, so rows ticked earlier
                // are not counted twice. For example, rows of 30 and 20.5 give "50.50".
                if (cbAllChoose.isChecked()) {
                    totalMoney = 0f;
                    for (int i = 0; i < entities.size(); i++) {
                        entities.get(i).setIsCheck(true);
                        totalMoney += entities.get(i).getNumber();
                    }
                    isAllCheckBoxCheck = false;
                    adapter.notifyDataSetChanged();
                    tvMoney.setText(Testing.twoPointNum(totalMoney));
                } else {
                    for (int i = 0; i < entities.size(); i++) {
                        entities.get(i).setIsCheck(false);
                    }
                    adapter.notifyDataSetChanged();
                    totalMoney = 0f;
                    tvMoney.setText(Testing.twoPointNum(totalMoney));
                }
                break;
            case R.id.btn_next:
                boolean hasChecked = false;
                // Only one ticked row is needed; the loop keeps going but changes nothing after
                // the first hit.
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).isCheck()) {
                        hasChecked = true;
                    }
                }
                if (!hasChecked) {
                    ToastUtils.showShortToast(context, "请您至少勾选一项！");
                    return;
                }
                // The limit is compared with the displayed text, which is the total rounded to two
                // places, so that text must parse as a float. For example, a minMoney of 100 and a
                // text of "99.99" show the refusal.
                if (minMoney > Float.parseFloat(tvMoney.getText().toString())) {
                    ToastUtils.showShortToast(context, "抱歉，满" + minMoney + "元才可申领发票!");
                    return;
                }
                // Passes the displayed total as text and the ids as a comma list from getIds. The
                // request code lets onActivityResult drop the claimed rows once that screen
                // succeeds.
                intent = new Intent(context, NextReceiptActivity.class);
                intent.putExtra("token", token);
                intent.putExtra("money", tvMoney.getText().toString());
                intent.putExtra("id", getIds());
                startActivityForResult(intent, NEXT_RECEIPT);
                break;
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_receipt);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setText("开票历史");
        tvTitle.setText("开票");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        token = getIntent().getStringExtra("token");
        // The stored user token takes the place of any token passed in the intent.
        token = UserInfo.getInstance(context).getUser_Token();
        // The adapter and entities must exist before the first request, because the reply appends
        // to entities and notifies the adapter.
        setAdapter();
        getReceiptNet(token, ptrFrameLayout);
        setListener();
        setRefreshHeader();
    }

    private void setRefreshHeader() {
        RefreshUtils.setRefreshHeader(context, ptrFrameLayout, listView, new PtrCallBack() {
            @Override
            public void onRefreshListener(PtrFrameLayout frame) {
                // The page is reset and the list cleared (and the list told so) before the request,
                // so the reply replaces the rows instead of being appended to them. The rows come
                // back unticked, so the total and the select-all box start again as well.
                pageNum = 1;
                entities.clear();
                adapter.notifyDataSetChanged();
                totalMoney = 0;
                tvMoney.setText(Testing.twoPointNum(totalMoney));
                cbAllChoose.setChecked(false);
                getReceiptNet(token, frame);
            }
        });
    }

    private void setListener() {
        listView.setOnRefreshListener(this);
        // Load-more starts enabled. Each reply then switches it on or off depending on the page
        // size.
        listView.setIsEnable(true);
        listView.setOnItemClickListener(this);
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        // The adapter wraps entities itself, so adding, clearing or removing rows only needs
        // notifyDataSetChanged.
        adapter = new CommonAdapter<ReceiptEntity>(context, R.layout.receipt_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, ReceiptEntity item, int position) {
                viewHolder.setText(R.id.tv_time, TimeUtils.dateFromat("" + item.getTime()));
                viewHolder.setText(R.id.tv_money, Testing.twoPointNum(item.getNumber()) + "元");
                // The row checkbox carries the title as its text. Its tick is reset from the
                // entity on every bind, or a recycled row would keep the previous row's tick.
                viewHolder.setText(R.id.cb_allChoose, item.getTitle());
                CheckBox cb = viewHolder.getView(R.id.cb_allChoose);
                cb.setChecked(item.isCheck());

                // Every bind rewrites the total, so the footer follows totalMoney after any list
                // change.
                tvMoney.setText(Testing.twoPointNum(totalMoney));
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * 联网获取数据
     *
     * @param token
     */
    private void getReceiptNet(String token, final PtrFrameLayout layout) {
        // pageNum is read when the request is made, so the caller must change it before calling.
        ReceiptNet.getReceiptRequest(context, token, pageNum, new CallBack<Result>() {
            @Override
            public void onSuccess(Result data) {
                totalNum = data.getCountNum();
                minMoney = data.getConfigValue();
                // record holds a JSON array string. If it parses to null, the list, the load-more
                // state and the bottom bar all stay as they are.
                List<ReceiptEntity> array = JSON.parseArray(data.getRecord(), ReceiptEntity.class);
                layout.refreshComplete();
                listView.hideFooterView();
                rlLoading.setVisibility(View.GONE);
                if (array != null) {
                    entities.addAll(array);
                    adapter.notifyDataSetChanged();
                    // A reply with fewer than 10 rows is taken as the last page, and load-more is
                    // switched off. For example, a reply with 7 rows turns it off, while one with
                    // 10 keeps it on.
                    if (array.size() < 10) {
                        listView.setIsEnable(false);
                    } else {
                        listView.setIsEnable(true);
                    }
                    if (isFirstIn)//第一次进来展示控制底部view
                        llBottom.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed first page shows the empty-state view. A failed later page keeps the
                // rows shown and goes back one page, so the next load asks for it again.
                listView.hideFooterView();
                layout.refreshComplete();
                rlLoading.setVisibility(View.GONE);
                if (pageNum > 1) {
                    pageNum--;
                    return;
                }
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无记录");
            }
        });
    }

    @Override
    public void onLoadingMore() {
        // The footer shows the record count from the last reply. The next page is then requested,
        // and ptrFrameLayout is passed so that its refreshComplete runs as well.
        listView.setNumStr("共" + totalNum + "条查询记录");
        pageNum++;
        getReceiptNet(token, ptrFrameLayout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the next step whose isSuccess extra is true changes anything here.
        if (requestCode == NEXT_RECEIPT && resultCode == RESULT_OK) {
            boolean isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                removeCheckitem();
                totalMoney = 0;
                tvMoney.setText(Testing.twoPointNum(totalMoney));
            }
        }
    }

    /**
     * 删除打勾的item
     */
    private void removeCheckitem() {
        // After a removal, i steps back so the row that slid into index i is checked as well. For
        // example, with ticks at 1 and 2: index 1 is removed, i drops to 0, and the next pass at 1
        // finds the former row 2.
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isCheck()) {
                entities.remove(i);
                i--;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the analytics page and session here. onPause ends both with matching calls.
        MobclickAgent.onPageStart("开票界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("开票界面");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // view is the clicked row, so this finds that row's own checkbox. The entity and the box
        // are flipped together so that a later bind in convert agrees with them.
        CheckBox cb = ((CheckBox) view.findViewById(R.id.cb_allChoose));
        if (entities.get(position).isCheck()) {
            entities.get(position).setIsCheck(false);
            cb.setChecked(false);
        } else {
            entities.get(position).setIsCheck(true);
            cb.setChecked(true);
        }
        addcheckBoxChange(cb, position);
    }

    private void addcheckBoxChange(CheckBox cb, int position) {
        // On a tick, the select-all box turns on only if every row is ticked; the loop stops at
        // the first unticked row. The row's amount is then added or subtracted. For example, with
        // rows of 10, 20 and 30 where 10 and 20 are ticked, ticking 30 gives "60.00" and checks
        // the box.
        if (cb.isChecked()) {
            for (int i = 0; i < entities.size(); i++) {
                if (!entities.get(i).isCheck()) {//所有item不全被选中
                    isAllCheckBoxCheck = false;
                    break;
                } else {
                    isAllCheckBoxCheck = true;
                }
            }
            totalMoney += entities.get(position).getNumber();
        } else {
            totalMoney -= entities.get(position).getNumber();
            isAllCheckBoxCheck = false;
        }
        // setChecked from code does not fire the select-all click listener, so the total is not
        // recomputed here.
        cbAllChoose.setChecked(isAllCheckBoxCheck);
        tvMoney.setText(Testing.twoPointNum(totalMoney));
    }

    /**
     * 获取申领电子发票选中的数据的id
     */
    private String getIds() {
        // Joins the ids of ticked rows in list order, with commas between them and none at the
        // end. For example, ticked ids 7 and 9 give "7,9", and no ticks give "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isCheck()) {
                if (sb.length() == 0) {
                    sb.append(entities.get(i).getId());
                } else {
                    sb.append(",").append(entities.get(i).getId());
                }
            }
        }
        return sb.toString();
    }
}
