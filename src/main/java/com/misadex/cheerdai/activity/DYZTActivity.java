/*
 * Looks up the status record for a licence plate and moves the page through loading, result and
 * failure layouts. initView loads the rotation and reads the licence, token and type extras. It
 * then calls getDYZTNet, which shows the loading layout and requests the record with the current
 * update flag. On success, status 200 fills in the result through setValue, 201 opens a
 * ReportDialog to choose the old record or a fresh query, and any other status shows the failure
 * layout. setInviable holds the visibility rules for all three layouts.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.entity.DYZTEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.DYZTActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 车辆抵押状态页面
 */
public class DYZTActivity extends BaseActivity {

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
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.iv_loadingRoute)
    ImageView ivLoadingRoute;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.rl_fail)
    RelativeLayout rlFail;
    @InjectView(R.id.ll_down)
    LinearLayout llDown;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;//重新查询
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_dyStatus)
    TextView tvDyStatus;
    @InjectView(R.id.tv_carStatus)
    TextView tvCarStatus;
    @InjectView(R.id.ll_success)
    LinearLayout llSuccess;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.iv_fail)
    ImageView ivFail;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    /**
     * Loaded in initView and null until then, which startLoadingAnimation checks before starting
     * it.
     */
    private Animation rotateAnimation;
    /**
     * licence and token are read from the intent in getMessage and are sent with every request,
     * retries included.
     */
    private String licence;
    private String token;
    private int type;
    /**
     * Sent with each request. It starts at 0, takes the status that the ReportDialog passes for a
     * new query, and keeps that value for later retries through btnQueryAgain.
     */
    private int update=0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_dyzt);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // LinearInterpolator keeps the rotation at a constant speed instead of easing in and out
        // on each cycle.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // getMessage must run before getDYZTNet, because it fills in the licence and token that
        // the request sends.
        getMessage();

        //图片加载动画
        startLoadingAnimation();
        getDYZTNet();
    }

    private void getMessage() {
        //标签文字
        tvCarTypeDown.setText("抵押状态");
        tvCarTypeUp.setText("抵押状态");

        //车牌号
        licence = getIntent().getStringExtra("licence");
        // The licence extra is required: without it getStringExtra returns null and toUpperCase
        // throws. The title puts the fixed prefix 川 before the upper-cased plate, so abc123 shows
        // as 川ABC123.
        tvTitle.setText("川" + licence.toUpperCase());
        ivFail.setImageResource(R.drawable.icon_shibai_dyzt);
        ivFinish.setImageResource(R.drawable.icon_dyzt_re);
        ivLoading.setImageResource(R.drawable.icon_jiazai_dyzt);

        //token
        token = getIntent().getStringExtra("token");
        type=getIntent().getIntExtra("type",0);

    }

    //请求抵押状态
    private void getDYZTNet() {
        // Each request, whether first or a retry, resets the page to the loading layout and
        // restarts the rotation. The success flag is ignored while loading.
        setInviable(true, false);
        DYZTActivityNet.getDYZTRequest(context, token, licence, update, new CallBack<Root>() {

            @Override
            public void onSuccess(Root data) {
                // Both the result and the pledge record are nested JSON strings. They are parsed
                // before the status check, so both branches get the same entity. A 209 may come
                // with an empty result, which gives no entity.
                final Result result = JSON.parseObject(data.getResult(), Result.class);
                final DYZTEntity entity = result == null ? null : JSON.parseObject(result.getReport_pledge_record(), DYZTEntity.class);
                // 200 shows the record at once. 201 lets the user pick the existing report or a
                // new query. Any other status ends loading on the failure layout with its retry.
                if (data.getStatus()==200){
                    setValue(entity);
                }else if (data.getStatus()==201){
                    getReportDialog(entity);
                }else {
                    setInviable(false, false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error ends loading on the failure layout first. Codes 304 and 302 then get
                // their extra handling on top of that.
                setInviable(false, false);
                if (code==304){
                    llFail.setVisibility(View.VISIBLE);
                }
                if (code==302){
                    DialogUtils.initDialog(DYZTActivity.this);
                }
            }
        });
    }

    //数据填充
    private void setValue(DYZTEntity data) {
        // Shows the two status texts and the report time, formatted by TimeUtils.getTime, then
        // switches to the success layout, which disables both retry buttons.
        tvDyStatus.setText(data.getDyztmc());
        tvCarStatus.setText(data.getJdczt());
        tvTime.setText(TimeUtils.getTime(data.getReportTime()));
        setInviable(false, true);
    }

    //选择新旧报告
    private void getReportDialog(final DYZTEntity entity) {
        final ReportDialog reportDialog = new ReportDialog();
        reportDialog.setMessage("抵押状态");
        reportDialog.show(getSupportFragmentManager(), "");
        // The dialog can't be cancelled, so the user must pick one of the two listeners. The old
        // choice shows the entity already parsed from this response, without another request.
        reportDialog.setCancelable(false);
        reportDialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                setValue(entity);
            }
        });
        reportDialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int status) {
                // Stores the status the dialog passes before requesting again, so getDYZTNet sends
                // it as the update value.
                update=status;
                getDYZTNet();
            }
        });

    }

    //图片加载动画
    private void startLoadingAnimation() {
        if (rotateAnimation != null) {
            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                ToastUtils.showLongToast(context,getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                // Close hands off to ActivityManager's exit rather than finishing only this page.
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                // A retry sends the same licence, token and stored update value again.
                getDYZTNet();
                break;
            case R.id.btn_notTry:
                finish();
                break;
        }
    }

    //请求成功/失败显示内容
    private void setInviable(boolean isLoading, boolean success) {
        // Two flags give three states. (true, any) shows loading and hides close, (false, true)
        // shows the finish layouts, and (false, false) shows the fail layouts. For example,
        // setInviable(false, false) makes rlFail and llFail visible, hides rlFinish and llFinish,
        // and leaves both retry buttons enabled.
        if (isLoading) {
            ivLoadingRoute.setVisibility(View.VISIBLE);
            rlFinish.setVisibility(View.GONE);
            rlFail.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);

            llFail.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llFinish.setVisibility(View.GONE);

            rlClose.setVisibility(View.GONE);
            startLoadingAnimation();
        } else {
            ivLoadingRoute.setVisibility(View.GONE);

            rlClose.setVisibility(View.VISIBLE);
            btnNotTry.setEnabled(!success);
            btnQueryAgain.setEnabled(!success);
            rlLoading.setVisibility(View.GONE);
            rlFail.setVisibility(success ? View.GONE : View.VISIBLE);
            rlFinish.setVisibility(success ? View.VISIBLE : View.GONE);

            llFail.setVisibility(success ? View.GONE : View.VISIBLE);
            llFinish.setVisibility(success ? View.VISIBLE : View.GONE);
            llLoading.setVisibility(View.GONE);
            stopAnimation();
        }
    }

    @Override
    protected void initData() {
        // Page start and resume here pair with page end and pause in onPause under the same page
        // name, so the two strings must stay identical.
        super.initData();
        //统计
        MobclickAgent.onPageStart("抵押状态页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("抵押状态页面");
        MobclickAgent.onPause(this);
    }

}
