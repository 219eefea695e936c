/*
 * Queries traffic-violation records for a licence plate and shows them in a list under an inflated
 * header that holds the loading, finish and failure panels. initView loads the spinner animation,
 * adds the header, reads the intent extras, switches to the loading state, sends the request with
 * token, licence and update, then creates the adapter. A 200 status fills the list, a 201 status
 * opens a ReportDialog that either re-queries with a new update value or shows the received
 * result, and error codes pick the failure, dialog or no-violations display. A scroll listener
 * shows llUp once the list has scrolled past 113dp.
 */
package com.misadex.cheerdai.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.WZCXEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.WZCXActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 违章查询Activity
 */

public class WZCXActivity extends BaseActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.tv_fail)
    TextView tvFail;

    /**
     * Rows live in entities and are drawn by adapter; both are created in setAdapter and used by
     * setValue when a response arrives.
     */
    private CommonAdapter<WZCXEntity> adapter;
    private List<WZCXEntity> entities;
    ImageView ivFinish;
    ImageView ivLoading;
    ImageView ivFail;
    WaveLoadingView waveLoadingView;
    private String licence;
    RelativeLayout rlFinish;
    private String token;
    TextView tvCarTypeDown;
    private TextView tvTime;
    private int type;
    RelativeLayout rlFail;
    private Animation rotateAnimation;
    ImageView ivLoadingRoute;
    RelativeLayout rlLoading;
    /**
     * Sent with every request; it starts at 0 and takes the value the user picks in the report
     * dialog, so later retries keep that value.
     */
    private int update = 0;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_wzcx);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // A LinearInterpolator makes the spinner turn at constant speed; startLoadingAnimation
        // does nothing while this is still null.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // Must run before getMessage and setInviable, which write to header views such as ivFail,
        // rlFinish and rlLoading that findView assigns.
        addHeaderView();
        getMessage();
        startLoadingAnimation();
        // The request is sent before setAdapter runs; the response handler relies on entities and
        // adapter, which exist only after setAdapter.
        getWZCXNet();
        setAdapter();
        setListener();
    }

    private void addHeaderView() {
        // Inflated with no parent and added as a list header, so the status panels scroll with the
        // records.
        View headerView = LayoutInflater.from(context).inflate(R.layout.common_activity, null);
        findView(headerView);
        listView.addHeaderView(headerView);
    }

    private void findView(View view) {
        ivFinish = (ImageView) view.findViewById(R.id.iv_finish);
        ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        ivFail = (ImageView) view.findViewById(R.id.iv_fail);
        rlFail = (RelativeLayout) view.findViewById(R.id.rl_fail);
        rlFinish = (RelativeLayout) view.findViewById(R.id.rl_finish);
        ivLoadingRoute = (ImageView) view.findViewById(R.id.iv_loadingRoute);
        waveLoadingView = (WaveLoadingView) view.findViewById(R.id.waveLoadingView);
        rlLoading = (RelativeLayout) view.findViewById(R.id.rl_loading);
        tvCarTypeDown = (TextView) view.findViewById(R.id.tv_carType_down);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
    }

    private void getMessage() {
        tvCarTypeDown.setText("违章查询");
        tvCarTypeUp.setText("违章查询");
        // The licence extra must be present, because toUpperCase on the next line would throw on
        // null.
        licence = getIntent().getStringExtra("licence");
        tvTitle.setText("川" + licence.toUpperCase());
        ivFail.setImageResource(R.drawable.icon_shibai_wzxc);
        ivFinish.setImageResource(R.drawable.icon_wzxc_re);
        ivLoading.setImageResource(R.drawable.icon_jiazai_wzcx);
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);
    }

    private void setAdapter() {
        entities = new ArrayList<>();
        adapter = new CommonAdapter<WZCXEntity>(context, R.layout.clwz_fragment_listview_item, entities) {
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
        // Puts the screen in the loading state before each request, including retries from
        // btnQueryAgain and the report dialog.
        setInviable(true, false);
        WZCXActivityNet.getWZCXRequest(context, token, licence, update, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                // Parsed before the status check so both branches share it; a 201 keeps this
                // result so the dialog's old-report choice can show it without a new request.
                final Result result = JSON.parseObject(data.getResult(), Result.class);
                if (data.getStatus() == 200) {
                    setValue(result);
                } else if (data.getStatus() == 201) {
                    showReportDialog(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error first leaves the loading state showing the failure panel, then the
                // code refines it: 304 also shows llFail, 302 opens the DialogUtils dialog, and
                // 306 replaces failure with the finish view.
                setInviable(false, false);
                if (code == 304)
                    llFail.setVisibility(View.VISIBLE);
                if (code == 302)
                    DialogUtils.initDialog(WZCXActivity.this);
                // Code 306 is displayed as success with no records: the finish panel and llFinish
                // appear with a "川" plus licence "暂无违章!" message.
                if (code == 306) {
                    rlFail.setVisibility(View.GONE);
                    rlFinish.setVisibility(View.VISIBLE);
                    tvFail.setText("川" + licence.toUpperCase() + "暂无违章!");
                    llFinish.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showReportDialog(final Result result) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.setMessage("违章查询");
        reportDialog.show(getSupportFragmentManager(), "");
        reportDialog.setCancelable(false);
        reportDialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int type) {
                // The dialog's chosen type becomes update, and the query is sent again with it.
                update = type;
                getWZCXNet();
            }
        });
        reportDialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                // Shows the result that came with the 201 response, with no new request.
                setValue(result);
            }
        });

    }

    private void setValue(Result result) {
        if (result != null) {
            // Records are appended with addAll, so a second successful query adds its rows after
            // those already in the list.
            List<WZCXEntity> wzcxEntities = JSON.parseArray(result.getReport_peccancy_record(), WZCXEntity.class);
            entities.addAll(wzcxEntities);
            adapter.notifyDataSetChanged();
        }
        // Runs even when result is null, so the finish panel appears with an empty list.
        setInviable(false, true);
    }

    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                // The toast is shown after finish is called, so it appears while the activity is
                // closing.
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                // Re-sends with the same token and licence and the current update value.
                getWZCXNet();
                break;
            case R.id.btn_notTry:
                finish();
                break;
            default:
                break;
        }
    }

    private void startLoadingAnimation() {
        if (rotateAnimation != null) {
            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    //设置监听
    private void setListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Threshold in pixels, computed once when the listener is created; at density 2, 113dp
            // gives 226px.
            final int height = DensityUtils.dp2px(context, 113);

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With a 226px threshold, a scroll of 230 shows llUp and a scroll of 226 or less
                // hides it.
                int scrollY = getScrollY();
                if (scrollY - height > 0) {
                    if (height <= scrollY) {
                        llUp.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (height >= scrollY) {
                        llUp.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Estimates the list's scroll offset from the first visible child as its position times its
     * height minus its top, which assumes all rows are the same height as that child; with the
     * header counted as position 0, position 2, height 100 and top -30 give 230, and an empty list
     * gives 0.
     */
    public int getScrollY() {
        int top = 0;
        View c = listView.getChildAt(0);
        if (c != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            top = c.getTop();
            return -top + firstVisiblePosition * c.getHeight();
        }
        return top;
    }


    /**
     * isLoading true shows the loading state and hides the close button. false stops the spinner and
     * shows either the finish or the failure panel, chosen by isSuccess. llFail is hidden only
     * when loading starts.
     */
    private void setInviable(boolean isLoading, boolean isSuccess) {
        if (isLoading) {
            ivLoadingRoute.setVisibility(View.VISIBLE);
            rlFinish.setVisibility(View.GONE);
            rlFail.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            llFail.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            rlClose.setVisibility(View.GONE);
            startLoadingAnimation();
        } else {
            ivLoadingRoute.setVisibility(View.GONE);
            rlClose.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
            // rlFail and rlFinish are set opposite to each other, so exactly one of them shows
            // after loading.
            rlFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            rlFinish.setVisibility(!isSuccess ? View.GONE : View.VISIBLE);
            llLoading.setVisibility(View.GONE);
            stopAnimation();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        /**友盟统计*/
        MobclickAgent.onPageStart("违章查询界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**友盟统计*/
        MobclickAgent.onPageEnd("违章查询界面");
        MobclickAgent.onPause(this);
    }
}
