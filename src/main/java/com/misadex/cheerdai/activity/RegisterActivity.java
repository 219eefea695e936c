/*
 * Registration screen: the user types a phone number, asks for a verification code, then submits
 * the number and code to register. judgePhone checks the number for both buttons, and only for the
 * code button does it also send the request and start the countdown on the code control. Every
 * validation error and server message goes through tvHint and is shown by showHint, which slides
 * llHint in and fades it out later on the shared handler. On success a login flag is stored,
 * MainActivity is started and ActivityManager exits. The countdown is cancelled in onDestroy, and
 * analytics page tracking starts in initData and ends in onPause.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.LoginAndRegisterNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.CountDown;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;

public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.tv_yzm)
    TextView tvYzm;
    @InjectView(R.id.rl_yzm)
    RelativeLayout rlYzm;
    @InjectView(R.id.et_yzm)
    EditText etYzm;
    @InjectView(R.id.btn_login)
    Button btnLogin;
    @InjectView(R.id.tv_login)
    LinearLayout tvLogin;
    @InjectView(R.id.ll_hint)
    LinearLayout llHint;
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Reread from etPhone on every click, so it always holds the text from the latest button
     * press.
     */
    private String phone;
    private String verificationCode;
    /** Runs the hint's fade. */
    private Handler handler = new Handler();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_register);
        // Runs after setContentView so the status bar color is applied to the screen that was just
        // set.
        StatusBarColorUtils.setColor(this, Color.parseColor("#2ac8b1"));
    }

    @Override
    protected void initView() {

    }

    /**
     * The four ids are the same ones the view injector wires to this method, and the switch picks
     * the action by the clicked view's id.
     */
    @OnClick({R.id.rl_yzm, R.id.btn_login, R.id.tv_login,R.id.tv_protocol})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yzm:
                //获取验证码
                phone = etPhone.getText().toString();
                // The result is ignored here. With isYZM set, judgePhone itself sends the code
                // request and starts the countdown.
                judgePhone(phone, true);
                break;
            case R.id.btn_login:
                //登陆、注册
                phone = etPhone.getText().toString();
                // With isYZM false, judgePhone only validates and never sends a request. On a bad
                // number it has already shown the hint, so nothing else runs here.
                if (judgePhone(phone, false)) {
                    verificationCode = etYzm.getText().toString();
                    // An empty code shows its own hint, and break leaves the switch before any
                    // dialog is created or request is sent.
                    if (Testing.isEmpty(verificationCode)) {
                        tvHint.setText("验证码不能为空");
                        showHint(llHint);
                        break;
                    }
                    // The dialog goes to register so that both the success callback and the error
                    // callback can dismiss it.
                    CommitDialog dialog = DialogUtils.uploadDialog(this,"注册中...");
                    register(phone,verificationCode,dialog);
                }
                break;
            case R.id.tv_protocol:
                DialogUtils.showProcotolDialog(this);
                break;
            case R.id.tv_login:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown that a code request may have started, so it does not outlive the
        // screen.
        CountDown.cancleTimer();
    }

    /**
     * 显示输入提醒
     *
     * @param v 提示控件
     */
    private void showHint(final View v) {
        // Moves the hint from its place down by DensityUtils.dp2px(context, 25) on the y axis over
        // 1000ms, and fillAfter keeps it at that end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DensityUtils.dp2px(context, 25));
        translateAnimation.setDuration(1000);
        translateAnimation.setFillAfter(true);
        v.startAnimation(translateAnimation);
        v.setVisibility(View.VISIBLE);
        // Each call posts its own fade in place of the one still pending, so a hint shown within
        // 2000ms of another still stays 2000ms.
        handler.removeCallbacksAndMessages(null);
        // Timeline for one call at t=0: the slide ends at 1000ms, the fade from alpha 1 to 0
        // starts at 2000ms and ends at 3000ms, when the view is left INVISIBLE.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation animation = new AlphaAnimation(1, 0);
                animation.setDuration(1000);
                v.startAnimation(animation);
                v.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * 检查手机号
     *
     * @param phone  手机号
     * @param isYZM  是否获取验证码，否则仅仅验证手机号
     */
    private boolean judgePhone(String phone, boolean isYZM) {
        // Three outcomes. An empty number shows a hint and returns false, a number that fails
        // isMobileNO shows a different hint and returns false, and a valid number returns true,
        // first sending the code request and starting the countdown when isYZM is set.
        if (Testing.isEmpty(phone)) {
            tvHint.setText("手机号码不能为空！");
            showHint(llHint);
        } else {
            if (!Testing.isMobileNO(phone)) {
                tvHint.setText("手机格式不正确！");
                showHint(llHint);
            } else {
                if (isYZM) {
                    getVerificationCode(phone);
                    // Passes 59 as the count along with the label and layout that make up the code
                    // control.
                    CountDown.startBtTime(59, context, tvYzm, rlYzm);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 注册
     *
     * @param phone            手机号
     * @param verificationCode 验证码
     */
    private void register(String phone, String verificationCode, final CommitDialog dialog) {
        // Both callbacks dismiss the dialog first, so it closes whether registration succeeds or
        // fails.
        LoginAndRegisterNet.loginRequest(context, false, phone, verificationCode, new CallBack<String>() {
            @Override
            public void onSuccess(String mData) {
                //注册成功，进入主界面
                dialog.dismiss();
                // The isLogin flag is written before MainActivity is started, so it is already set
                // when the next screen opens.
                SPUtils.put(context,"isLogin",true);
                startActivity(new Intent(context,MainActivity.class));
                // Called after startActivity has been issued for MainActivity.
                ActivityManager.getInstance().exit();
            }

            @Override
            public void onError(int nCode, String mErrorMsg) {
                //注册失败，显示错误信息
                dialog.dismiss();
                tvHint.setText(mErrorMsg);
                showHint(llHint);
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone 手机号
     */
    private void getVerificationCode(String phone) {
        // Both outcomes reach the user the same way: on success the returned data string is shown
        // as the hint, and on failure the error message is.
        LoginAndRegisterNet.getVerification(context, 2, phone, new CallBack<String>() {
            @Override
            public void onSuccess(String mData) {
                //发送验证码成功
                tvHint.setText(mData);
                showHint(llHint);
            }


            @Override
            public void onError(int nCode, String mErrorMsg) {
                //验证码获取失败
                tvHint.setText(mErrorMsg);
                showHint(llHint);
            }
        });
    }

    /**
     * Pairs with onPause: page start and resume tracking begin here, and the matching page end and
     * pause calls are made there.
     */
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("注册界面");
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("注册界面");
        MobclickAgent.onPause(this);
    }
}
