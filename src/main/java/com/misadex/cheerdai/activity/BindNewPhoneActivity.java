/*
 * Lets a signed-in user move the account to another phone number. The code button validates the
 * number, requests a verification code and starts a countdown on the code area. The bind button
 * validates the number and code, shows a progress dialog and sends them with the user's token. On
 * success ActivityManager.exit is called, and on any error a fixed hint dialog is shown. Analytics
 * page tracking starts in initData on resume and ends in onPause.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.BindPhoneNet;
import com.misadex.cheerdai.net.LoginAndRegisterNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.CountDown;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

/**
 * 功能描述     绑定别得手机号
 */

public class BindNewPhoneActivity extends BaseActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.rl_yzm)
    RelativeLayout rlYzm;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_yzm)
    EditText etYzm;
    @InjectView(R.id.btn_bind)
    Button btnBind;

    /**
     * Last number read from etPhone; both click branches refresh it before use.
     */
    private String phone;

    public void setLayout() {
        setContentView(R.layout.activity_bind_new_phone);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    protected void initView() {
        tvTitle.setText("绑定新手机");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

    }


    @OnClick({R.id.rl_back, R.id.rl_yzm, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_yzm:   //获取验证码
                phone = etPhone.getText().toString();
                // The result is ignored here: for a valid number, judgePhone has already sent the
                // request and started the countdown.
                judgePhone(phone, true);
                break;
            case R.id.btn_bind:     //绑定新手机
                phone = etPhone.getText().toString();
                if (judgePhone(phone, false)) {
                    String verificationCode = etYzm.getText().toString();
                    if (Testing.isEmpty(verificationCode)) {
                        ToastUtils.showShortToast(context, "验证码不能为空");
                        return;
                    }
                    // The dialog is passed to bind so that whichever callback arrives can dismiss
                    // it.
                    CommitDialog dialog = DialogUtils.uploadDialog(this, "绑定中...");
                    bind(phone, verificationCode, dialog);
                }
                break;
        }


    }

    /**
     * Checks for an empty number first, then its format, showing a toast and returning false on
     * the first failure. Only when isYZM is true does a valid number also send the code request
     * and start the countdown, so the bind button can reuse the check without those side effects.
     * The countdown starts as soon as the request is sent, not after its reply.
     */
    private boolean judgePhone(String phone, boolean isYZM) {
        if (Testing.isEmpty(phone)) {
            ToastUtils.showShortToast(context, "手机号不能为空");
            return false;
        } else if (!Testing.isMobileNO(phone)) {
            ToastUtils.showShortToast(context, "手机格式不正确！");
            return false;
        } else if (isYZM) {
            getVerificationCode(phone);
            CountDown.startBtTime(59, context, tvCount, rlYzm);
        }
        return true;

    }

    private void getVerificationCode(String phone) {
        // Both success and error are shown to the user as toasts, using the text the callback
        // receives.
        LoginAndRegisterNet.getVerification(context, 4, phone, new CallBack<String>() {

            @Override
            public void onSuccess(String data) {
                ToastUtils.showShortToast(context, data);
            }

            @Override
            public void onError(int code, String msg) {

                ToastUtils.showShortToast(context, msg);
            }
        });
    }


    public void bind(String phone, String code, final CommitDialog dialog) {
        // The current user's token is sent along with the new number and code.
        String user_token = UserInfo.getInstance(context).getUser_Token();
        BindPhoneNet.verificationPhoneRequst(context, user_token, phone, code, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();

                ActivityManager.getInstance().exit();
            }

            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
                // Any error, whatever its code, shows the same account-exists hint.
                DialogUtils.showHintDialog(BindNewPhoneActivity.this, "绑定失败", "此账号已存在，请使用\n其他手机号码");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("绑定新手机");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定新手机");
        MobclickAgent.onPause(this);
    }
}
