/*
 * Fetches a vehicle's '重大事故' (major accident) record over the network and shows it as a list,
 * switching among loading, failed and finished panels. initView reads the licence and token
 * extras, starts a spinning loading image, sends the request and builds the list adapter. A 201
 * reply opens a ReportDialog where the user either refetches with update set to 1 or shows the
 * returned result; a 200 reply shows it at once. setInviable is the single switch for panel
 * visibility and for starting or stopping the spinner.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.misadex.cheerdai.entity.Report;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.ZDSGFragmentEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.ZDSGActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

public class ZDSGActivity extends BaseActivity {


    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_right)
    RelativeLayout rlRight;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.iv_loadingRoute)
    ImageView ivLoadingRoute;
    @InjectView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.iv_fail)
    ImageView ivFail;
    @InjectView(R.id.rl_fail)
    RelativeLayout rlFail;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.tv_fail)
    TextView tvFail;
    @InjectView(R.id.tv_descrition)
    TextView tvDescrition;
    /**
     * Backing list handed to the adapter in setAdapter; setValue appends to this same instance and
     * then notifies the adapter, so it must not be replaced.
     */
    private List<ZDSGFragmentEntity> entities;
    private String licence;
    private String token;
    private CommonAdapter<ZDSGFragmentEntity> adapter;
    private Animation rotateAnimation;
    /**
     * Sent with every request. It starts at 0 and is set to 1 only by the dialog's new-report
     * choice, so later requests, including btnQueryAgain retries, also send 1.
     */
    private int update = 0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_zdsg);
        StatusBarColorUtils.setColor(ZDSGActivity.this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {

        // Must load before the first startLoadingAnimation call, which does nothing while
        // rotateAnimation is null. The linear interpolator keeps the spin at a constant speed.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);

        // getMessage must come before getZDSGNet because the request sends the licence and token
        // fields it fills.
        getMessage();
        startLoadingAnimation();
        getZDSGNet();

        setAdapter();
    }


    /**
     * The intent must carry a 'licence' string extra, since toUpperCase is called on it directly.
     * For example, 'a2k8' gives the title '川A2K8'.
     */
    private void getMessage() {
        tvCarTypeDown.setText("重大事故");
        tvCarTypeUp.setText("重大事故");

        licence = getIntent().getStringExtra("licence");
        tvTitle.setText("川" + licence.toUpperCase());
        ivFinish.setImageResource(R.drawable.icon_zdsg_re);
        ivFail.setImageResource(R.drawable.icon_shibai_zdsg);
        ivLoading.setImageResource(R.drawable.icon_jiazai_zdsg);
        token = getIntent().getStringExtra("token");
    }

    /**
     * 获取重大事故信息
     */
    private void getZDSGNet() {
        // Every request, first or retry, starts by switching to the loading panels and restarting
        // the spinner.
        setInviable(true, false);
        ZDSGActivityNet.getZDSGRequest(context, token, licence, update, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                // The result is parsed once and shared by both branches; the 201 branch hands it
                // to the dialog for the old-report choice.
                Result result = JSON.parseObject(data.getResult(), Result.class);
                if (data.getStatus() == 201) {
                    showReportDialog(result);
                } else if (data.getStatus() == 200) {
                    setValue(result);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error first ends loading in the failed state, with rlFail and llFail
                // shown. 304 then sets llFail visible again, and 302 opens the DialogUtils dialog.
                setInviable(false, false);

                if (code == 304) {
                    llFail.setVisibility(View.VISIBLE);
                }
                if (code == 302) {
                    DialogUtils.initDialog(ZDSGActivity.this);
                }
                // 306 is shown as an empty success: the failed panels are hidden, the finished
                // panels shown, and tvFail reads e.g. '川A2K8暂无重大事故!'.
                if (code == 306) {
                    rlFail.setVisibility(View.GONE);
                    rlFinish.setVisibility(View.VISIBLE);
                    llFinish.setVisibility(View.VISIBLE);
                    llFail.setVisibility(View.GONE);
                    tvFail.setText("川" + licence.toUpperCase() + "暂无重大事故!");
                    tvDescrition.setVisibility(View.VISIBLE);
                    llFinish.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 显示报告选择对话框
     */
    private void showReportDialog(final Result result) {
        // Both listeners close over the same result. The new-report choice ignores it, sets update
        // to 1 and refetches; the old-report choice displays it. setCancelable(false) keeps the
        // dialog from being dismissed without a choice.
        final ReportDialog dialog = new ReportDialog();
        dialog.setMessage("重大事故");
        dialog.show(getSupportFragmentManager(), "");
        dialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int  mark) {
                update = 1;
                getZDSGNet();
            }
        });

        dialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                setValue(result);
            }
        });
        dialog.setCancelable(false);
    }

    /**
     * 数据处理
     */
    private void setValue(Result result) {
        // The data is nested JSON: report_peccancy_record is a JSON string holding a Report, whose
        // sglist is itself a JSON array string of entries. An empty record adds nothing. A null
        // sglist writes the no-record message, and an empty sglist adds nothing and leaves tvFail
        // unchanged.
        if (!result.getReport_peccancy_record().equals("")) {
            Report report = JSON.parseObject(result.getReport_peccancy_record(), Report.class);
            if (report.getSglist() != null) {
                if (!report.getSglist().equals("")) {
                    List<ZDSGFragmentEntity> list = JSON.parseArray(report.getSglist(), ZDSGFragmentEntity.class);
                    // Rows are appended to any already in the list, not swapped in.
                    entities.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            } else {
                tvFail.setText("川" + licence.toUpperCase() + "暂无重大事故!");
                tvDescrition.setVisibility(View.VISIBLE);
            }

        }
        // Whatever the record holds, the screen always ends here in the finished state.
        setInviable(false, true);
    }


    /**
     * Each row shows the entry's sgfssj in tv_time and its jyaq in tv_message. Rows appear only
     * once setValue adds entries and calls notifyDataSetChanged.
     */
    private void setAdapter() {
        entities = new ArrayList<>();
        listView.setAdapter(adapter = new CommonAdapter<ZDSGFragmentEntity>(context, R.layout.zdsg_listview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, ZDSGFragmentEntity item, int position) {

                viewHolder.setText(R.id.tv_time, item.getSgfssj());
                viewHolder.setText(R.id.tv_message, item.getJyaq());
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        // rl_back closes the screen and shows the not_accept_data toast. rl_close calls
        // ActivityManager's exit. btn_queryAgain repeats the request with the current update
        // value, and btn_notTry just closes the screen.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                getZDSGNet();
                break;
            case R.id.btn_notTry:
                finish();
                break;
        }
    }

    /**
     * 开始旋转动画
     */
    private void startLoadingAnimation() {

        if (rotateAnimation != null) {

            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    /**
     * Loading mode hides both result panels and the close button and starts the spinner. Otherwise
     * isSuccess chooses the panels: (false, true) shows rlFinish, while (false, false) shows
     * rlFail and llFail. In both cases the close button comes back and the spinner stops.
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
            rlFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            rlFinish.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            llFail.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
            llLoading.setVisibility(View.GONE);

            stopAnimation();
        }
    }


    @Override
    protected void initData() {
        super.initData();
        //重大事故
        MobclickAgent.onPageStart("重大事故界面");         //手动统计页面
        MobclickAgent.onResume(this);                        //手动统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("重大事故界面");         //手动统计页面
        MobclickAgent.onPause(this);                        //手动统计页面
    }
}
