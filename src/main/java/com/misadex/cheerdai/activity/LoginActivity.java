/*
 * Logs a user in with a phone number and a verification code, and reports every problem in one
 * sliding hint bar. Tapping rlYzm checks the number and, when it is valid, requests a code and
 * starts a 59-step countdown on tvYzm and rlYzm. Tapping btnLogin checks the number and the code,
 * shows a progress dialog and sends the login request, whose callback either opens MainActivity or
 * shows the returned message. Every validation and network result goes through tvHint and
 * showHint, which share the animation fields and the handler. tvRegister opens RegisterActivity.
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

public class LoginActivity extends BaseActivity {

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
    @InjectView(R.id.tv_register)
    LinearLayout tvRegister;
    @InjectView(R.id.ll_hint)
    LinearLayout llHint;
    @InjectView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Holds the last number read from etPhone; onClick overwrites it before each check.
     */
    private String phone;
    /**
     * Created on the first hint and reused by later ones; only its duration and fill are set again
     * each time.
     */
    private TranslateAnimation animation = null;
    private AlphaAnimation alphaAnimation = null;
    /**
     * Runs the hint's fade. A new hint drops the fade still pending from an earlier one.
     */
    private Handler handler = new Handler();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_login);
        //设置状态栏颜色
        StatusBarColorUtils.setColor(this, Color.parseColor("#2ac8b1"));
    }

    @Override
    protected void initView() {
        // Both fields ask for focus in turn, and the later request wins, so etYzm ends up focused.
        etPhone.requestFocus();
        etYzm.requestFocus();
    }

    @OnClick({R.id.rl_yzm, R.id.btn_login, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_yzm:
                phone = etPhone.getText().toString();
                // With isYZM set, a valid number also sends the code request and starts the
                // countdown.
                judgePhone(phone, true);
                break;
            case R.id.btn_login:
                phone = etPhone.getText().toString();
                // The false flag checks the number only, so logging in never requests a code or
                // starts the countdown.
                if (judgePhone(phone, false)) {
                    String verificationCode = etYzm.getText().toString();
                    if (Testing.isEmpty(verificationCode)) {
                        tvHint.setText("验证码不能为空");
                        showHint(llHint);
                        return;
                    }
                    //显示进度对话框
                    CommitDialog dialog = DialogUtils.uploadDialog(this, "登录中...");
                    //执行登录操作
                    login(phone, verificationCode, dialog);
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(context, RegisterActivity.class));
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消倒计时
        CountDown.cancleTimer();
    }

    /**
     * 显示提示界面
     */
    private void showHint(final View view) {
        if (animation == null) {
            // Moves the view down from its own place by 25 dp, converted to pixels for this
            // screen. With fillAfter set, it stays there once the slide ends.
            animation = new TranslateAnimation(0, 0, 0, DensityUtils.dp2px(context, 25));
        }
        //设置动画持续时间
        animation.setDuration(1000);
        //动画的执行完后，是否停在执行完的状态
        animation.setFillAfter(true);
        //播放动画
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
        // The hint slides for 1000 ms, waits 2000 ms from the start, then fades over 1000 ms. Each
        // new hint schedules its own fade in place of the earlier hint's, so it stays 2000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alphaAnimation = new AlphaAnimation(1, 0);
                alphaAnimation.setDuration(1000);
                view.startAnimation(alphaAnimation);
                // Set right after the fade starts, so the hint stays hidden afterwards. It becomes
                // visible again only through the next showHint call.
                view.setVisibility(View.INVISIBLE);

            }
        }, 2000);

    }

    /**
     * Returns true only when phone is non-empty and Testing.isMobileNO accepts it. Otherwise it
     * writes the matching message to tvHint, shows it and returns false. The checks run in order,
     * so an empty number reports only the empty-number message.
     */
    private boolean judgePhone(String phone, boolean isYZM) {
        if (Testing.isEmpty(phone)) {
            tvHint.setText("手机号码不能为空！");
            showHint(llHint);
        } else if (!Testing.isMobileNO(phone)) {
            tvHint.setText("手机格式不正确！");
            showHint(llHint);
        } else {
            if (isYZM) {
                getVerificationCode(phone);
                //开始倒计时
                CountDown.startBtTime(59, context, tvYzm, rlYzm);
            }
            return true;
        }
        return false;
    }

    /**
     * 获取验证码的网络请求
     */
    private void getVerificationCode(String phone) {
        // Both outcomes end in the hint bar: the success data string or the error message, each
        // replacing tvHint's earlier text.
        LoginAndRegisterNet.getVerification(context, 1, phone, new CallBack<String>() {

            @Override
            public void onSuccess(String data) {
                tvHint.setText(data);
                showHint(llHint);
            }

            @Override
            public void onError(int code, String msg) {
                tvHint.setText(msg);
                showHint(llHint);
            }
        });
    }

    private void login(String phone, String code, final CommitDialog dialog) {
        // The dialog passed in was already shown by onClick, and each callback dismisses it first.
        LoginAndRegisterNet.loginRequest(context, true, phone, code, new CallBack<String>() {

            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                startActivity(new Intent(context, MainActivity.class));
                //保存登录状态
                SPUtils.put(context, "isLogin", true);
                ActivityManager.getInstance().exit();
            }

            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
                tvHint.setText(msg);
                showHint(llHint);
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the analytics page under the same name that onPause ends, so the two calls refer
        // to one page.
        super.initData();
        //友盟
        MobclickAgent.onPageStart("登录界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录界面");
        MobclickAgent.onPause(this);
    }
}
