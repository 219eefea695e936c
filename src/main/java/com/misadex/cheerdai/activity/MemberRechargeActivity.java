/*
 * Lets a user buy a membership tier or recharge a custom amount, then pay through WeChat or
 * Alipay. Tapping a tier image, or confirming an entered amount, calls initDialog. initDialog
 * stores the amount and shows a RechargeDialog; once the user picks a channel, it shows a progress
 * dialog and requests an order from PayNet with the order type (1 to 3 for the tiers, 0 for a
 * custom amount). A WeChat order becomes a PayReq handed to the WeChat SDK, while an Alipay order
 * is paid on a worker thread whose result returns through mHandler on the main thread.
 */
package com.misadex.cheerdai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.alipay.AliPay;
import com.misadex.cheerdai.alipay.PayResult;
import com.misadex.cheerdai.constants.Contant;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.dialog.RechargeDialog;
import com.misadex.cheerdai.entity.AliPayEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.entity.WxPayEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.PayNet;
import com.misadex.cheerdai.util.DensityUtils;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.ScreenUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

public class MemberRechargeActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.btn_charge)
    Button btnCharge;
    @InjectView(R.id.et_money)
    EditText etMoney;
    @InjectView(R.id.tv_hintCloseEt)
    TextView tvHintCloseEt;
    @InjectView(R.id.iv_silver)
    ImageView ivSilver;
    @InjectView(R.id.iv_gold)
    ImageView ivGold;
    @InjectView(R.id.iv_diamond)
    ImageView ivDiamond;
    @InjectView(R.id.tv_money)
    TextView tvMoney;

    private String money="0.0";
    private IWXAPI api;
    private String token;
    /**
     * Holds the most recent RechargeDialog, which mHandler dismisses after an Alipay result. The
     * CommitDialog passed to the pay methods is a separate, local dialog.
     */
    private RechargeDialog dialog;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_member_recharge);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        // The WeChat API object and the token are set only here and reused by every later payment
        // request, so a token change after this point is not seen.
        api = WXAPIFactory.createWXAPI(this, Contant.APP_ID);
        token= UserInfo.getInstance(context).getUser_Token();

        tvTitle.setText("会员充值");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        setImageViewHeight(ivDiamond);
        setImageViewHeight(ivGold);
        setImageViewHeight(ivSilver);
    }

    /**
     * type is the order type forwarded to PayNet. Each call saves money to SPUtils under "money",
     * creates a new RechargeDialog and replaces the field with it.
     */
    private void initDialog(final String money,final int type) {
        SPUtils.put(context,"money",money);
        dialog = new RechargeDialog();
        dialog.setMoney(money);
        dialog.setListener(new RechargeDialog.RechargeListener() {
            @Override
            public void click(boolean isWX) {
                // This local CommitDialog shadows the field and is dismissed by whichever pay
                // callback fires, on success or on error.
                final CommitDialog dialog = DialogUtils.uploadDialog(MemberRechargeActivity.this, "支付中...");
                if (isWX){
                    getWXPayNet(dialog,type, money);
                }else {
                    getAliPayNet(dialog,type, money);
                }
            }
        });
        dialog.show(getSupportFragmentManager(),"");
    }

    @OnClick({R.id.rl_back, R.id.iv_silver, R.id.iv_gold, R.id.iv_diamond, R.id.btn_charge, R.id.tv_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_money:
                tvMoney.setVisibility(View.GONE);
                etMoney.setVisibility(View.VISIBLE);
                // Focusability is set before requestFocus because requestFocus has no effect on a
                // view that cannot take focus; the keyboard is then requested explicitly.
                etMoney.setFocusable(true);
                etMoney.setFocusableInTouchMode(true);
                etMoney.requestFocus();
                InputMethodManager inputManager =(InputMethodManager) etMoney.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMoney, 0);

                btnCharge.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                tvHintCloseEt.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_silver:
                // Tier images pass fixed amounts as strings with types 1, 2 and 3. These amounts
                // must agree with the prices listed in MembershipDiscountActivity.
                initDialog("990",1);
                break;
            case R.id.iv_gold:
                initDialog("1990",2);
                break;
            case R.id.iv_diamond:
                initDialog("2990",3);
                break;
            case R.id.btn_charge:
                String money=etMoney.getText().toString();
                // The block runs only when Testing.isStringEmpty returns true; the message passed
                // is the one shown for an empty amount.
                if (Testing.isStringEmpty(context,money,"充值金额不能为空！")){
                    float amount;
                    // Text that does not parse becomes 0, so it is rejected like zero or negative
                    // amounts. For example, "abc" and "-5" both show the toast, while "12.5" goes
                    // on.
                    try {
                        amount = Float.parseFloat(money);
                    } catch (NumberFormatException e) {
                        // 无法解析的输入按无效金额处理
                        amount = 0;
                    }
                    if ((amount<=0)){
                        ToastUtils.showShortToast(context,"金额必须大于0！");
                        return;
                    }
                    // The original text, not the parsed float, is passed on, so "12.50" reaches
                    // the dialog and the order request unchanged.
                    initDialog(money,0);
                }
                break;
        }
    }

    private void getWXPayNet(final CommitDialog dialog,int orderType,String money) {
        PayNet.getPayRequest(context,token,money,orderType, new CallBack<WxPayEntity>() {
            @Override
            public void onSuccess(WxPayEntity data) {
                // The app is registered before each request, and packageValue is the fixed value
                // the WeChat SDK expects. The other fields are copied unchanged from the server's
                // signed order, so the signature still matches them.
                api.registerApp(Contant.APP_ID);
                PayReq req = new PayReq();
                req.appId = Contant.APP_ID;//微信平台应用ID
                req.nonceStr = data.getNoncestr();  //随机字符串
                req.packageValue = "Sign=WXPay";
                req.prepayId = data.getPrepayid();//预支付交易会话ID
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                req.partnerId = data.getPartnerid();
                req.extData = "app data";
                // sendReq hands the request to the WeChat app, and the progress dialog closes
                // right after, without waiting for the payment outcome.
                api.sendReq(req);
                dialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                // Errors close the progress dialog and show the server's message, as the Alipay
                // path does.
                dialog.dismiss();
                ToastUtils.showShortToast(context, msg);
            }
        });
    }

    private void getAliPayNet(final CommitDialog dialog,int orderType,String money) {
        PayNet.getAliPayRequest(context,token,money,orderType, new CallBack<AliPayEntity>() {
            @Override
            public void onSuccess(final AliPayEntity data) {
                dialog.dismiss();
                // PayTask.pay blocks until the user finishes the Alipay flow, so it runs on a new
                // thread. The raw result string is then posted to mHandler so it is handled on the
                // main thread.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(MemberRechargeActivity.this);
                        String payInfo = AliPay.getPayInfo(data);
                        String result = alipay.pay(payInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
                ToastUtils.showShortToast(context, msg);
            }
        });
    }

    private static final int SDK_PAY_FLAG = 123456;
    /**
     * Created without a Looper during activity construction, so it is bound to the main thread's
     * looper and handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Dismisses the RechargeDialog field; the progress dialog was already closed
                    // before the payment thread started.
                    dialog.dismiss();
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(MemberRechargeActivity.this, RechargeSuccessActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 状态为8000时不提示
                    } else {
                        // Any status other than 9000 and 8000 shows the failure toast.
                        ToastUtils.showLongToast(context, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("会员充值界面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("会员充值界面");
        MobclickAgent.onPause(this);
    }

    /**
     * The image fills the screen width less a margin of DensityUtils.dp2px(context, 40) and keeps
     * a 379:1014 height-to-width ratio; multiplying before dividing keeps integer precision. For
     * example, a 1080 px wide screen with a 120 px margin gives a width of 960 and a height of 960
     * * 379 / 1014 = 358.
     */
    private void setImageViewHeight(ImageView imageView){
        int width = ScreenUtils.getScreenWidth(context);
        int margin= DensityUtils.dp2px(context,40);

        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width-margin;
        params.height = (width-margin)*379/1014;
        imageView.setLayoutParams(params);
    }
}
