/*
 * Shows a paged list of account records for a token and type read from the fragment arguments.
 * initData builds the adapter, then lazyLoad fetches the first page only when the isPrepared and
 * isVisible flags are both set. Later pages come from the list's load-more callback, which
 * increments pageNum and then sends the same request. Each reply is appended to entities, the list
 * backing the adapter, and a first-page failure or an empty result shows the no-data view.
 */
package com.misadex.cheerdai.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.entity.AccountActivityEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnRefreshListener;
import com.misadex.cheerdai.net.AccountNet;
import com.misadex.cheerdai.util.TimeUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountFragment extends BaseFragment implements OnRefreshListener {
    @InjectView(R.id.listView)
    LoadMoreListView listView;
    @InjectView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.ll_noData)
    LinearLayout llNoData;
    @InjectView(R.id.tv_noData)
    TextView tvNoData;
    private String token;
    /**
     * Set after the first reply, on success or error, so lazyLoad never sends the request again
     * when the fragment is shown later.
     */
    private boolean hasLoadData;
    /**
     * Backing list handed to the adapter; rows are only ever appended to it.
     */
    private List<AccountActivityEntity> entities;
    private CommonAdapter<AccountActivityEntity> adapter;
    private int totalNum;
    /**
     * Page to request next; starts at 1, and onError steps it back when a later page fails.
     */
    private int pageNum = 1;
    private List<AccountActivityEntity> totalEntities;
    private List<AccountActivityEntity> consumeEntities;
    private List<AccountActivityEntity> rechargeEntities;
    /**
     * The value "1" selects the plate-and-amount row in convert; any other value shows signed
     * amounts.
     */
    private String type;

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_account, null);
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        token = bundle.getString("token", "");
        type = bundle.getString("type", "");
        setAdapter();
        listView.setOnRefreshListener(this);
        // isPrepared has to be set before lazyLoad runs, or its guard returns early and nothing
        // loads.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || hasLoadData) {
            return;
        }
        getAccountNet();
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        totalEntities = new ArrayList<>();
        consumeEntities = new ArrayList<>();
        rechargeEntities = new ArrayList<>();
        adapter = new CommonAdapter<AccountActivityEntity>(context, R.layout.account_activity_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, AccountActivityEntity item, int position) {
                TextView tv_card = viewHolder.getView(R.id.tv_carCard);
                TextView tv_money = viewHolder.getView(R.id.tv_money);
                if (type.equals("1")) {
                    viewHolder.setText(R.id.tv_money, "" + item.getNumber());
                    viewHolder.setText(R.id.tv_carCard, "川" + item.getPlateNumber().toUpperCase());
                } else {
                    // Positive amounts get a plus sign and hide the plate, so 50 shows as "+50";
                    // zero or negative amounts keep their own sign, so -20 shows "-20", and the
                    // plate is shown. Colour and visibility are set in both branches because
                    // ListView recycles rows that still carry the previous state.
                    if (item.getNumber() > 0) {
                        tv_money.setTextColor(getResources().getColor(R.color.account_title));
                        viewHolder.setText(R.id.tv_money, "+" + item.getNumber());
                        tv_card.setVisibility(View.GONE);
                    } else {
                        tv_money.setTextColor(getResources().getColor(R.color.title_black_color));
                        viewHolder.setText(R.id.tv_money, "" + item.getNumber());
                        tv_card.setVisibility(View.VISIBLE);
                        viewHolder.setText(R.id.tv_carCard, "川" + item.getPlateNumber().toUpperCase());
                    }
                }
                viewHolder.setText(R.id.tv_title, item.getTitle());
                viewHolder.setText(R.id.tv_time, TimeUtils.dateFromat("" + item.getTime()));
            }
        };
        listView.setAdapter(adapter);
    }

    private void getAccountNet() {
        AccountNet.getAccountRequest(context, token, type, pageNum, new CallBack<Result>() {
            @Override
            public void onSuccess(Result data) {
                totalNum = data.getCountNum();
                List<AccountActivityEntity> array = JSON.parseArray(data.getRecords(), AccountActivityEntity.class);
                // Records missing, null or "" parse to null, which is read as no records.
                if (array == null) array = new ArrayList<>();
                hasLoadData = true;
                // A page with fewer than 10 rows is taken as the last one: 7 rows turns load-more
                // off, while 10 rows keeps it on.
                if (array.size() < 10) {
                    listView.setIsEnable(false);
                } else {
                    listView.setIsEnable(true);
                }
                rlLoading.setVisibility(View.GONE);
                listView.hideFooterView();
                entities.addAll(array);
                adapter.notifyDataSetChanged();
                // No rows at all shows the no-data view.
                if (entities.isEmpty()) llNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int code, String msg) {
                hasLoadData = true;
                rlLoading.setVisibility(View.GONE);
                listView.hideFooterView();
                // A failed next page keeps the rows shown and is asked for again on the next load-more.
                if (pageNum > 1) {
                    pageNum--;
                    return;
                }
                // Only a failed first page gets here, so the list is empty and the no-data message
                // is shown.
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无记录");
            }
        });
    }

    @Override
    public void onLoadingMore() {
        // The label uses totalNum from the previous reply, because the next page's count has not
        // arrived yet.
        listView.setNumStr("共" + totalNum + "条查询记录");
        // The increment has to come before the call because getAccountNet reads pageNum; after
        // page 1 this requests page 2.
        pageNum++;
        getAccountNet();
    }
}
