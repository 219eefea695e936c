/*
 * Shows the user's vehicle check reports as a paged list, with a search entry, a detail screen on
 * tap and delete through the adapter. Every resume, except the one that follows the search screen,
 * rebuilds the adapter, requests page 1 and schedules a retry five seconds later. Load-more raises
 * pageNum and requests again. isLoadAgain is shared between requests and callbacks: it is set
 * before each request, and the first answer clears it, so later answers and the retry are dropped.
 * Delete removes the row and lowers totalNum, and load-more shows that count.
 */
package com.misadex.cheerdai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.misadex.cheerdai.activity.CheckCarSearchActivity;
import com.misadex.cheerdai.activity.ReportDetailsActivity;
import com.misadex.cheerdai.adapter.SwipeAdapter;
import com.misadex.cheerdai.customview.LoadMoreListView;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.dialog.HintMessageDialog;
import com.misadex.cheerdai.entity.ReportFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnRefreshListener;
import com.misadex.cheerdai.interfaces.ResponseListener;
import com.misadex.cheerdai.net.ReportFragmentNet;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnRefreshListener {

    /**
     * Total report count from the latest page answer; it drops by one on each delete and is shown
     * in the load-more footer text.
     */
    private int totalNum;
    /**
     * One-based page last requested; onLoadingMore raises it and a failed later page lowers it
     * again.
     */
    private int pageNum;
    @InjectView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Rows behind adapter; setAdapter replaces both together, and page answers append to it.
     */
    private ArrayList<ReportFragmentEntity> entities;
    private SwipeAdapter adapter;
    @InjectView(R.id.listView)
    LoadMoreListView listView;
    private String user_token;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.ll_noData)
    LinearLayout llNoData;
    private CommitDialog deleteDialog;
    /**
     * True while a page is awaited: set before each page request and cleared by its first answer,
     * so the retry in delayNet fires only while nothing has answered.
     */
    private boolean isLoadAgain = true;
    private Handler handler = new Handler();
    @InjectView(R.id.tv_noData)
    TextView tvNoData;
    /**
     * Set when the search screen is opened, so the next onResume keeps the list as it is instead
     * of reloading page 1.
     */
    private boolean isClickSearchButton;


    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_report, null);
    }

    @Override
    protected void initData() {
        // isPrepared is shared with BaseFragment; lazyLoad does nothing here because loading
        // happens in onResume.
        isPrepared = true;
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

    }

    @Override
    protected void lazyLoad() {


    }


    @Override
    public void onResume() {
        super.onResume();

        // Analytics page timing starts here and ends in onPause under the same name.
        MobclickAgent.onPageStart("主界面-报告列表");
        if (isClickSearchButton) {
            isClickSearchButton = false;
        } else {
            // Resets paging before the request: load-more on, page 1, and the flag set so the
            // first answer is accepted.
            listView.setIsEnable(true);
            pageNum = 1;
            isLoadAgain = true;
            if (entities != null && entities.size() > 0) {
                entities.clear();
            }
            llNoData.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            // The new adapter and list must exist before the request, since its success callback
            // adds to entities and notifies adapter.
            setAdapter();
            getReportNet(pageNum);

            // Scheduled after the request; if an answer has already cleared isLoadAgain, the retry
            // does nothing.
            delayNet();

        }


    }

    // Requests the current page again if no response has arrived after five seconds
    void delayNet() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoadAgain) {
                    getReportNet(pageNum);
                }
            }
        }, 5000);

    }

    private void getReportNet(int num) {
        // The token is stored in user_token, which search, the detail screen and delete reuse.
        user_token = UserInfo.getInstance(context).getUser_Token();
        ReportFragmentNet.getReportRequest(context, user_token, num, new CallBack<Result>() {
            @Override
            public void onSuccess(Result result) {
                // Only the first answer to the awaited page is used, as a late answer to the same
                // page (the delayed retry's or the first request's) would add its rows again.
                // Cleared on success and on error so the delayed retry does not send a second
                // request.
                if (!isLoadAgain) return;
                isLoadAgain = false;
                llLoading.setVisibility(View.GONE);
                List<ReportFragmentEntity> list = JSON.parseArray(result.getReport(), ReportFragmentEntity.class);
                // A report field missing, null or "" parses to null, which is read as no reports.
                if (list == null) list = new ArrayList<>();
                totalNum = result.getCountNum();
                // A page of fewer than ten rows is taken as the last one: 7 rows turns load-more
                // off, 10 keeps it on.
                if (list.size() < 10) {
                    listView.setIsEnable(false);
                } else {
                    listView.setIsEnable(true);
                }
                llNoData.setVisibility(View.GONE);
                listView.hideFooterView();
                // Rows append, so page 2 follows page 1; only setAdapter in onResume starts from
                // an empty list.
                entities.addAll(list);
                adapter.notifyDataSetChanged();
                // No rows at all shows the no-data view, as the error path does.
                if (entities.isEmpty()) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("暂无内容");
                }

            }

            @Override
            public void onError(int status, String msg) {
                if (!isLoadAgain) return;
                isLoadAgain = false;
                llLoading.setVisibility(View.GONE);
                listView.hideFooterView();
                // A failed next page keeps the rows shown and is asked for again on the next load-more.
                if (num > 1) {
                    // With pageNum at 3 after onLoadingMore, a failure sets it back to 2, so the
                    // next onLoadingMore asks for page 3 again.
                    pageNum--;
                    return;
                }
                // A failed first page shows the same no-data text as an empty result.
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText("暂无内容");



            }
        });
    }


    /**
     * Makes a new empty list and adapter on every call and attaches them. It also wires the
     * adapter's delete request to a confirmation dialog.
     */
    private void setAdapter() {
        entities = new ArrayList<>();
        adapter = new SwipeAdapter(context, entities);
        listView.setAdapter(adapter);


        adapter.setListener(new ResponseListener<ReportFragmentEntity>() {
            @Override
            public void response(final ReportFragmentEntity entity) {
                HintMessageDialog dialog = new HintMessageDialog();
                dialog.setMessage("您确定删除川" + entity.getPlateNumber().toUpperCase() + "的查车报告？");
                // The dialog's cancel listener acts as the confirm step here: its click shows a
                // progress dialog and sends the delete.
                dialog.setOnCancelListener(new HintMessageDialog.onCancelListener() {
                    @Override
                    public void click() {
                        deleteDialog = DialogUtils.uploadDialog(getActivity(), "删除中...");
                        deleteReportNet(entity);
                    }
                });
                dialog.show(ReportFragment.this.getActivity().getSupportFragmentManager(), "");
                // As a DialogFragment it then ignores back presses and outside touches, so it
                // closes only through its own buttons.
                dialog.setCancelable(false);
            }
        });

    }

    @OnClick(R.id.rl_search)
    public void onClick() {
        // Opens search with the stored token inside a nested Bundle under "bundle"; the flag set
        // below stops the return from reloading the list.
        Intent intent = new Intent(context, CheckCarSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("token", user_token);
        intent.putExtra("bundle", bundle);
        isClickSearchButton = true;
        startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The report is found by the tapped position in entities, which the adapter shows in the
        // same order.
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("carCard", entities.get(position).getPlateNumber());
        intent.putExtra("carType", entities.get(position).getCarTitle());
        intent.putExtra("image", entities.get(position).getImage());
        intent.putExtra("token", user_token);
        intent.putExtra("time", entities.get(position).getTime());

        startActivity(intent);

    }

    /**
     * Deletes by plate number. On success it removes that same entity object from the list and
     * lowers totalNum by one. Both outcomes close the progress dialog opened in setAdapter and
     * toast the server message.
     */
    private void deleteReportNet(final ReportFragmentEntity entity) {
        ReportFragmentNet.deleteReportRequest(context, user_token, entity.getPlateNumber(), new CallBack<String>() {
            @Override
            public void onSuccess(String msg) {
                deleteDialog.dismiss();
                entities.remove(entity);
                totalNum -= 1;
                adapter.notifyDataSetChanged();
                ToastUtils.showShortToast(context, msg);

            }

            @Override
            public void onError(int status, String msg) {
                deleteDialog.dismiss();
                ToastUtils.showShortToast(context, msg);
            }
        });

    }


    @Override
    public void onLoadingMore() {
        // The footer text uses the count from before the next page arrives; for example, totalNum
        // 23 gives 共23条查询记录.
        listView.setNumStr("共" + totalNum + "条查询记录");
        pageNum++;
        // The flag is set before the request so its answer is accepted; no delayed retry is
        // scheduled for later pages.
        isLoadAgain = true;
        getReportNet(pageNum);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the load-more footer so it is not left showing when the fragment returns.
        listView.hideFooterView();
        MobclickAgent.onPageEnd("主界面-报告列表");

    }
}
