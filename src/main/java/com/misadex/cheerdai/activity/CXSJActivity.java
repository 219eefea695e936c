/*
 * Runs the vehicle-model data screen. It reads the licence and token from the intent and shows a
 * loading header with a rotating image. It then requests the data and switches to a finished view
 * with an expandable list or to a failed view. getCXSJNet drives the cycle: status 202 returns
 * candidate models, so a dialog lists them, and its click stores modelId and requests again; other
 * successes parse the report into list entities. setInviable keeps the loading, finished and
 * failed header states consistent, while the scroll callback toggles the collapsed title bar and a
 * back-to-top button.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CLSJExListViewAdapter;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ListenedScrollView;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.entity.CLSJFragmentEntity;
import com.misadex.cheerdai.entity.Report;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.SelectCarTypeDialogEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnScrollListener;
import com.misadex.cheerdai.net.CXSJActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.ListViewUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * 车型数据界面
 */
public class CXSJActivity extends BaseActivity implements OnScrollListener {
    @InjectView(R.id.iv_loadingRoute)
    ImageView ivLoadingRoute;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @InjectView(R.id.ll_down)
    LinearLayout llDown;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.expandable_listview)
    CustomExpandableListView expandableListview;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
    @InjectView(R.id.scrollView)
    ListenedScrollView scrollView;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.iv_fail)
    ImageView ivFail;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.rl_close)
    RelativeLayout rlClose;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.ib_up)
    ImageButton ibUp;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.rl_fail)
    RelativeLayout rlFail;


    /**
     * Loaded once in initView. startLoadingAnimation does nothing while it is null, so it must be
     * loaded before any loading state is entered.
     */
    private Animation rotateAnimation;//旋转动画
    private String licence;
    private String token;
    private int type;
    private SelectCarTypeDialog dialog;

    private List<CLSJFragmentEntity> entities;//适配器集合
    private CLSJExListViewAdapter adapter;//适配器

    /**
     * Empty until a model is picked in the dialog. Every request sends the current value, so a
     * retry after a choice keeps that model.
     */
    private String modelId = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_cxsj);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));//设置状态栏的颜色
    }

    @Override
    protected void initView() {
        // The animation is loaded before getCXSJNet because setInviable(true, false) starts it
        // straight away.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // Must run before getCXSJNet, which sends the licence and token read here.
        getMessage();
        startLoadingAnimation();//开启Loading动画
        getCXSJNet();//获取数据
        setListener();//设置隐藏和显示逻辑；
    }

    /**
     * 获取传递过来的数据
     */
    private void getMessage() {
        tvCarTypeDown.setText("车型数据");
        tvCarTypeUp.setText("车型数据");
        licence = getIntent().getStringExtra("licence");
        // The intent must carry a licence extra; calling toUpperCase on a missing (null) extra
        // would throw.
        tvTitle.setText("川" + licence.toUpperCase());
        ivFail.setImageResource(R.drawable.icon_shibai_cxsj);
        ivFinish.setImageResource(R.drawable.icon_cxsj_re);
        ivLoading.setImageResource(R.drawable.icon_jiazai_cxsj);
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * 初始化适配器
     */
    private void setAdapter() {
        // A new adapter is built on each successful load, so a re-query replaces the list rather
        // than adding to it.
        adapter = new CLSJExListViewAdapter(context, entities);
        expandableListview.setAdapter(adapter);
        // These run only after the adapter is attached, since both helpers work on the list that
        // now holds it.
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
        ListViewUtils.setExPandableListViewHeight(expandableListview);
    }

    /**
     * 设置滑动监听；
     */
    private void setListener() {
        scrollView.setOnScrollListener(this);
    }

    /**
     * 获取车型数据
     */
    private void getCXSJNet() {
        // The loading state is entered before the request, so a retry from the failure view resets
        // the header and restarts the spinner.
        setInviable(true, false);
        CXSJActivityNet.getCXSJRequest(context, token, licence, modelId, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                Result result = JSON.parseObject(data.getResult(), Result.class);
                // Status 202 carries candidate models in other_data instead of a report. The
                // header stays in the loading state while the dialog is open, and the chosen model
                // triggers this method again.
                if (data.getStatus() == 202) {
                    List<SelectCarTypeDialogEntity> entities = JSON.parseArray(result.getOther_data(), SelectCarTypeDialogEntity.class);
                    initDialog(entities);
                } else {
                    Report report = JSON.parseObject(result.getReport_from_record(), Report.class);
                    List<CLSJFragmentEntity> cxsjEntities = JSON.parseArray(report.getInfo(), CLSJFragmentEntity.class);
                    // Each group's infodata is itself a JSON string, so it is parsed a second time
                    // into DataBean children. For example, a report with 3 groups makes 3 extra
                    // parseArray calls.
                    for (int i = 0; i < cxsjEntities.size(); i++) {
                        cxsjEntities.get(i).setDataBeans(JSON.parseArray(cxsjEntities.get(i).getInfodata(), CLSJFragmentEntity.DataBean.class));
                    }
                    tvTime.setText(TimeUtils.getTime(report.getReportTime()));
                    setInviable(false, true);
                    // A fresh list replaces any earlier result before the adapter is rebuilt.
                    entities = new ArrayList<>();
                    entities.addAll(cxsjEntities);
                    setAdapter();
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error leaves the loading state in failure mode; code 302 additionally
                // opens a dialog through DialogUtils.
                setInviable(false, false);
                if (code == 304) {
                    llFail.setVisibility(View.VISIBLE);
                }
                if (code == 302) {
                    DialogUtils.initDialog(CXSJActivity.this);
                }
            }
        });
    }

    /**
     * One handler serves five views and dispatches on the id of the view the injector passes in.
     */
    @OnClick({R.id.rl_back, R.id.btn_queryAgain, R.id.btn_notTry, R.id.rl_close, R.id.ib_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_up://置顶数据
                // Jumps to the top and hides the button; onScrollChanged shows it again once the
                // offset passes its threshold.
                scrollView.scrollTo(0, 0);
                ibUp.setVisibility(View.GONE);
                break;
            case R.id.rl_back://返回
                finish();
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close://关闭
                // Exits through the shared ActivityManager instance instead of finishing only this
                // screen.
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain://重新查询
                getCXSJNet();
                break;
            case R.id.btn_notTry://返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 开始Loading动画
     */
    private void startLoadingAnimation() {
        // Skips starting when initView has not loaded the animation yet.
        if (rotateAnimation != null) {
            ivLoadingRoute.startAnimation(rotateAnimation);
        }
    }

    /**
     * 停止Loading动画
     */
    private void stopAnimation() {
        ivLoadingRoute.clearAnimation();
    }

    /**
     * 初始化dialog
     *
     * @param entities 集合
     */
    private void initDialog(List<SelectCarTypeDialogEntity> entities) {
        // A new dialog is built for each 202 response. setCancelable(false) stops back presses or
        // outside touches from dismissing it, so a model must be picked to go on.
        dialog = new SelectCarTypeDialog();
        dialog.setContext(context);
        dialog.setEntities(entities);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setListenter(new SelectCarTypeDialog.SelectCarTypeListenter() {
            @Override
            public void click(String modelid, String brandId, String brandName) {
                // Stores the chosen model so the next request sends it.
                modelId = modelid;
                getCXSJNet();
            }
        });
    }


    /**
     * Required by OnScrollListener; this screen reacts only in onScrollChanged.
     */
    @Override
    public void onBottomArrived() {
    }

    @Override
    public void onScrollStateChanged(ListenedScrollView view, int scrollState) {

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //判断title
        int height = DensityUtils.dp2px(context, 113);//计算disSpace
        // t is the new vertical offset and oldt the previous one. When the offset grows, llUp
        // appears once t reaches height. When it shrinks, llUp hides while t is at or below
        // height.
        if (t - oldt > 0) {//上滑
            float max = 255f - new Float(t * 255) / new Float(height);
            if (height <= t) {
                llUp.setVisibility(View.VISIBLE);
            }
        } else {//下滑
            if (height >= t) {
                llUp.setVisibility(View.GONE);
                float a = 255 / height * (height - t);
            }
        }

        // The back-to-top button appears once the offset exceeds height plus 2000 px; for example,
        // with height 339 that is t above 2339. Only tapping it hides it again.
        if (t - height > 2000) {//判断ImageButton
            ibUp.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据状态 显示不同Layout
     *
     * @param isLoading 是否加载中
     * @param isSuccess 是否成功
     */
    private void setInviable(boolean isLoading, boolean isSuccess) {
        // When isLoading is true, isSuccess is ignored. Otherwise isSuccess picks which header and
        // body pair is visible. For example, (false, false) shows rlFail and llFail and hides
        // rlFinish and llFinish.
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
            llFinish.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            llLoading.setVisibility(View.GONE);
            stopAnimation();
        }
    }


    /**
     * 友盟统计
     */
    @Override
    protected void initData() {
        // Page statistics start here and end in onPause under the same page name, so the two
        // strings must stay identical.
        super.initData();
        MobclickAgent.onPageStart("车型数据页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("车型数据页面");
        MobclickAgent.onPause(this);
    }
}
