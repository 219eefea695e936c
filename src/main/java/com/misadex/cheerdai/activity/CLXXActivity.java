/*
 * Shows a vehicle-information report for one licence. It reads the licence, token and type from
 * the launching intent, requests the report through CLXXActivityNet and fills the result panel.
 * setInviable moves the screen between its loading, finished and failed states by toggling paired
 * layouts and starting or stopping the rotating loading image. A status 201 reply first lets the
 * user choose, through ReportDialog, between showing the existing report and requesting a new one,
 * and that choice is stored and sent with later requests. Scrolling past a fixed offset reveals
 * the llUp bar, and page start, resume and pause are reported to MobclickAgent.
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
import com.misadex.cheerdai.customview.ListenedScrollView;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.entity.CLXXActivityEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.interfaces.OnScrollListener;
import com.misadex.cheerdai.net.CLXXActivityNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;

import me.itangqi.waveloadingview.WaveLoadingView;

/**
 * Description:车辆信息Activity
 */
public class CLXXActivity extends BaseActivity implements OnScrollListener {
    @InjectView(R.id.ll_up)
    LinearLayout llUp;
    @InjectView(R.id.tv_carType_up)
    TextView tvCarTypeUp;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.ll_down)
    LinearLayout llDown;
    @InjectView(R.id.iv_loading)
    ImageView ivLoading;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;
    @InjectView(R.id.btn_queryAgain)
    Button btnQueryAgain;
    @InjectView(R.id.btn_notTry)
    Button btnNotTry;
    @InjectView(R.id.ll_fail)
    LinearLayout llFail;
    @InjectView(R.id.tv_plateNumber)
    TextView tvPlateNumber;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_updateTime)
    TextView tvUpdateTime;
    @InjectView(R.id.tv_carType)
    TextView tvCarType;
    @InjectView(R.id.tv_belong)
    TextView tvBelong;
    @InjectView(R.id.tv_useProperty)
    TextView tvUseProperty;
    @InjectView(R.id.tv_brandVersion)
    TextView tvBrandVersion;
    @InjectView(R.id.tv_vinCode)
    TextView tvVinCode;
    @InjectView(R.id.tv_motorCode)
    TextView tvMotorCode;
    @InjectView(R.id.tv_registerTime)
    TextView tvRegisterTime;
    @InjectView(R.id.tv_manufactureTime)
    TextView tvManufactureTime;
    @InjectView(R.id.tv_examineTime)
    TextView tvExamineTime;
    @InjectView(R.id.tv_carColor)
    TextView tvCarColor;
    @InjectView(R.id.tv_seatNum)
    TextView tvSeatNum;
    @InjectView(R.id.tv_displacement)
    TextView tvDisplacement;
    @InjectView(R.id.tv_power)
    TextView tvPower;
    @InjectView(R.id.tv_totalQuality)
    TextView tvTotalQuality;
    @InjectView(R.id.tv_equipQuality)
    TextView tvEquipQuality;
    @InjectView(R.id.ll_finish)
    LinearLayout llFinish;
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
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.iv_fail)
    ImageView ivFail;
    @InjectView(R.id.iv_loadingRoute)
    ImageView ivLoadingRoute;
    @InjectView(R.id.waveLoadingView)
    WaveLoadingView waveLoadingView;
    @InjectView(R.id.rl_right)
    RelativeLayout rlRight;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @InjectView(R.id.rl_fail)
    RelativeLayout rlFail;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.scrollView)
    ListenedScrollView scrollView;

    /**
     * Read once in getMessage, then sent with every request and shown upper-cased in the title.
     */
    private String licence;

    private int type;

    /**
     * Loaded in initView. startLoadingAnimation checks it for null, so calling that method before
     * the load does nothing.
     */
    private Animation rotateAnimation;

    private String token;

    /**
     * Starts empty and becomes the number picked in the report dialog. It is sent with each
     * request and never reset, so a later retry through btn_queryAgain repeats the same choice.
     */
    private String update = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clxx);
        StatusBarColorUtils.setColor(this,
                getResources().getColor(R.color.transparent));//半透明情况设置颜色
    }

    @Override
    protected void initView() {
        // Replaces any interpolator set in the animation resource, so the spin runs at a constant
        // speed.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);

        // getMessage must run first because getCLXXNet sends the licence and token it reads from
        // the intent.
        getMessage();
        startLoadingAnimation();
        getCLXXNet();
        scrollView.setOnScrollListener(this);
    }

    /**
     * Description:接收上个页面传来的数值
     */
    private void getMessage() {
        tvCarTypeDown.setText("车辆信息");
        tvCarTypeUp.setText("车辆信息");
        ivLoading.setImageResource(R.drawable.icon_jiazai_clxx);
        ivFail.setImageResource(R.drawable.icon_shibai_clxx);
        ivFinish.setImageResource(R.drawable.icon_clxx_re);
        // The licence extra is upper-cased immediately, so the launching screen has to supply it.
        licence = getIntent().getStringExtra("licence");
        tvTitle.setText("川" + licence.toUpperCase());
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);

    }

    /**
     * Description:获取车辆信息
     */

    private void getCLXXNet() {
        // Switches to the loading state before every request, including retries and the dialog's
        // new-report path, so older result or failure panels are hidden while waiting.
        setInviable(true, false);
        CLXXActivityNet.getCLXXRequest(context, token, licence, update, new CallBack<Root>() {
            @Override
            public void onSuccess(Root data) {
                // The reply nests JSON strings. Result is parsed from data.getResult(), then the
                // entity from its report_carInfo field, both before the status check. This means a
                // 201 reply already holds the entity that the old-report choice will display.
                Result result = JSON.parseObject(data.getResult(), Result.class);
                CLXXActivityEntity entity = JSON.parseObject(result.getReport_carInfo(), CLXXActivityEntity.class);
                // Status 201 hands display over to the dialog; any other success status shows the
                // entity right away.
                if (data.getStatus() == 201) {
                    getReportDialog(entity);
                } else {
                    setValue(entity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every error ends in the failed state, which shows rlFail and llFail. Code 302
                // also opens the dialog from DialogUtils.
                setInviable(false, false);

                if (code == 304) {
                    llFail.setVisibility(View.VISIBLE);
                }

                if (code == 302) {
                    DialogUtils.initDialog(CLXXActivity.this);
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed, so the user must trigger one of its two listeners. The old
     * choice shows the entity already parsed, while the new choice stores the picked number in
     * update and requests again, which may lead back here if the server answers 201 once more.
     */
    private void getReportDialog(final CLXXActivityEntity entity) {
        ReportDialog dialog = new ReportDialog();
        dialog.setMessage("车辆信息");
        dialog.show(getSupportFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setOldListener(new ReportDialog.GetOldReportListener() {
            @Override
            public void click() {
                setValue(entity);
            }
        });
        dialog.setNewListener(new ReportDialog.GetNewReportListener() {
            @Override
            public void click(int type) {
                update = "" + type;
                getCLXXNet();
            }
        });
    }

    private void setValue(CLXXActivityEntity data) {
        tvTime.setText(TimeUtils.getTime(data.getReportTime()));

        // Applies the same prefix and upper-casing as the title, but to the plate number returned
        // in the report.
        tvPlateNumber.setText("川" + data.getPlateNumber().toUpperCase());

        // Appending an empty string turns the update time into text, whatever its type, before
        // TimeUtils formats it.
        tvUpdateTime.setText(TimeUtils.dateFromat(
                data.getUpdateTime() + ""));

        tvCarType.setText(valueOrDash(data.getCarType()));

        // A null owner is treated as empty, so the masking loop below runs zero times.
        String name = data.getBelong() == null ? "" : data.getBelong();
        // Masks only the first character of the owner name: "ABC" becomes "*BC", a one-character
        // name becomes "*", and a missing or empty name shows "--" like the other fields.
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < name.length(); i++) {
            if (i == 0) {
                names.append("*");
            } else {
                names.append(name.charAt(i));
            }
        }
        tvBelong.setText(valueOrDash(names.toString()));

        tvUseProperty.setText(valueOrDash(data.getUseProperty()));

        tvBrandVersion.setText(valueOrDash(data.getBrandVersion()));

        // Keeps the first four and last five characters of the VIN and masks the rest. For a
        // 17-character code, indices 0 to 3 and 12 to 16 stay, and the 8 characters between become
        // asterisks; a code of nine characters or fewer is shown unmasked. Unlike the other
        // fields, this one has no -- fallback.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.getVinCode().length(); i++) {
            if (i < 4 || i >= data.getVinCode().length() - 5) {
                buffer.append(data.getVinCode().charAt(i));
            } else {
                buffer.append("*");
            }
        }
        tvVinCode.setText(buffer.toString());

        tvMotorCode.setText(valueOrDash(data.getMotorCode()));

        // All three dates follow one rule: an empty value shows --, and otherwise only the part
        // before the first space is kept.
        if (Testing.isEmpty(data.getRegisterTime())) {
            tvRegisterTime.setText("--");
        } else {
            tvRegisterTime.setText(getYearMonthDay(data.getRegisterTime()));
        }

        if (Testing.isEmpty(data.getManufactureTime())) {
            tvManufactureTime.setText("--");
        } else {
            tvManufactureTime.setText(getYearMonthDay(data.getManufactureTime()));
        }

        if (Testing.isEmpty(data.getExamineTime())) {
            tvExamineTime.setText("--");
        } else {
            tvExamineTime.setText(getYearMonthDay(data.getExamineTime()));
        }

        tvSeatNum.setText(valueOrDash(data.getSeatNum()));

        tvCarColor.setText(valueOrDash(data.getCarColor()));

        tvDisplacement.setText(valueOrDash(data.getDisplacement()));

        tvPower.setText(valueOrDash(data.getPower()));

        tvTotalQuality.setText(valueOrDash(data.getTotalQuality()));

        tvEquipQuality.setText(valueOrDash(data.getEquipQuality()));

        // Only reached with a parsed entity, so the finished panels replace the loading ones here
        // rather than in onSuccess.
        setInviable(false, true);
    }


    /**
     * Handles taps from the four views listed here; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_close, R.id.btn_queryAgain, R.id.btn_notTry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // finish only schedules the close, so the toast can still be shown with this
                // context afterwards.
                finish();
                ToastUtils.showLongToast(context, getString(R.string.not_accept_data));
                break;
            case R.id.rl_close:
                // Hands closing over to ActivityManager's exit instead of calling finish on this
                // screen alone.
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_queryAgain:
                // Retries with the same licence, token and update value as the previous request.
                getCLXXNet();
                break;
            case R.id.btn_notTry:
                finish();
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

    /**
     * Description:空的话显示--
     */

    private String valueOrDash(String str) {
        // Testing.isEmpty decides what counts as empty; anything it accepts becomes --, and any
        // other value is returned unchanged.
        if (Testing.isEmpty(str)) {
            return "--";
        } else {
            return str;
        }
    }

    /**
     * Description:获取年月日
     */

    private String getYearMonthDay(String str) {
        // Splits on single spaces and keeps the first piece. A value like "A B" gives "A", a value
        // with no space comes back whole, and a value starting with a space gives an empty string.
        String[] arr = str.split(" ");
        return arr[0];
    }

    @Override
    public void onScrollStateChanged(ListenedScrollView view, int scrollState) {

    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The threshold is 113 dp converted to pixels and is recomputed on every scroll event.
        // Moving down past the threshold shows llUp; moving up or staying put with y at or below
        // it hides llUp. For example, with a 339 px threshold, scrolling from 300 to 350 shows the
        // bar, from 350 to 330 hides it, and from 350 to 345 leaves it visible.
        int height = DensityUtils.dp2px(context, 113);
        if ((y - oldy) > 0) {
            if (height <= y) {
                llUp.setVisibility(View.VISIBLE);
            }
        } else {
            if (height >= y) {
                llUp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBottomArrived() {

    }

    /**
     * Description:设置界面的可见性
     */
    private void setInviable(boolean isLoading, boolean isSuccess) {
        // The loading branch shows only the loading panels and restarts the spin. The other branch
        // always hides loading and shows rlClose, and isSuccess picks either the finish pair or
        // the fail pair, which are always set opposite to each other.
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

    @Override
    protected void initData() {
        // onPause ends the same page name that is started here, so the two strings have to stay
        // identical.
        super.initData();
        MobclickAgent.onPageStart("车辆信息页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("车辆信息页面");
        MobclickAgent.onPause(this);
    }
}
