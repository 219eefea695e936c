/*
 * Confirms the current phone number by SMS code before moving on to BindNewPhoneActivity. The
 * phone comes from the launching Intent and is shown read-only. The code row checks the phone,
 * requests a code and starts CountDown with 59 on that row. The verify button checks the phone
 * again without a request, requires a non-empty code, shows a progress dialog and sends the token,
 * phone and code to the server. Each network call reports back through a CallBack that either
 * toasts the server text or moves on.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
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
import com.misadex.cheerdai.net.LoginAndRegisterNet;
import com.misadex.cheerdai.net.VerificationNet;
import com.misadex.cheerdai.util.CountDown;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

public class VerificationPhoneActivity extends BaseActivity{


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
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.et_yzm)
    EditText etYzm;
    @InjectView(R.id.btn_verification)
    Button btnVerification;

    private String phone;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_verification_phone);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));

    }

    @Override
    protected void initView() {
        tvTitle.setText("验证手机");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // phone stays fixed for the life of the screen, and every check and request uses this
        // value.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.rl_back,R.id.rl_yzm,R.id.btn_verification})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_yzm:
                // The result is ignored here, because judgePhone itself sends the request and
                // starts the countdown when the number passes.
                judgePhone(phone, true);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_verification:
                // Passing false only validates the phone; it neither requests a new code nor
                // restarts the countdown.
                if(judgePhone(phone, false)){
                    String verificationCode = etYzm.getText().toString();
                    if(Testing.isEmpty(verificationCode)){
                        ToastUtils.showShortToast(context,"验证码不能为空");
                    }else{
                        // The dialog is kept in the field and also passed in, so the callback
                        // dismisses this same instance on either outcome.
                        dialog = DialogUtils.uploadDialog(this,"验证中...");
                        verification(phone, verificationCode,dialog);
                    }
                }
                break;
        }
    }


    /**
     * 判断手机号
     */
    private boolean judgePhone(String phone, boolean isYZM){
        // Returns true only when phone is non-empty and passes Testing.isMobileNO. Each failed
        // check shows its own toast and returns false.
        boolean isValid = false;
        if(Testing.isEmpty(phone)){
            ToastUtils.showShortToast(context,"手机号不能为空");
        }else if(!Testing.isMobileNO(phone)){
            ToastUtils.showShortToast(context,"手机格式不正确！");
        }else{
            // The request is sent before the countdown starts, so the countdown runs even if the
            // request later fails.
            if(isYZM){
                getVerificationCode(phone);
                CountDown.startBtTime(59, context, tvCount, rlYzm);
            }
            isValid = true;
        }
        return isValid;
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String phone) {
        // The arguments go to LoginAndRegisterNet unchanged. Both success and error just toast the
        // text returned to the callback.
        LoginAndRegisterNet.getVerification(context,3,phone, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShortToast(context,data);
            }

            @Override
            public void onError(int code, String msg) {

                ToastUtils.showShortToast(context,msg);
            }
        });
    }

    private CommitDialog dialog;
    /**
     * 验证码验证
     */
    private void verification(String phone, String verification, final CommitDialog dialog) {

        // The stored user token is sent along with the phone and code. On success
        // BindNewPhoneActivity opens without finishing this screen, so back returns here.
        String token = UserInfo.getInstance(context).getUser_Token();
        VerificationNet.verificationPhoneRequst(context,token,phone,verification,new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dialog.dismiss();
                startActivity(new Intent(context,BindNewPhoneActivity.class));
            }

            @Override
            public void onError(int code, String msg) {
                // The dialog is dismissed before the message shows. The entered code stays in
                // etYzm for another try.
                dialog.dismiss();
                ToastUtils.showShortToast(context,msg);
            }
        });
    }

    /**
     * The page name here must match the one given to onPageEnd in onPause so the analytics page
     * timing pairs up.
     */
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("验证手机号界面");
        MobclickAgent.onResume(this);
    }

    /**
     * super.onPause runs first, then the page end is recorded and the session is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("验证手机号界面");
        MobclickAgent.onPause(this);
    }
}
