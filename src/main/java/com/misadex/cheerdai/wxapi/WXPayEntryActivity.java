/*
 * Shows the screen that follows a WeChat recharge and updates the balance stored through SPUtils.
 * onCreate injects the views, styles the header, creates the WeChat API object and passes it the
 * launch intent. onNewIntent does the same for intents that arrive later. Through handleIntent the
 * SDK calls back onResp, which on success adds the stored "money" amount to the stored "account"
 * balance, shows and saves the sum, and resets "money". Both buttons call ActivityManager's exit
 * and finish this screen, and the back key is ignored.
 */
package com.misadex.cheerdai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.ReceiptActivity;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.btn_queryCar)
    Button btnQueryCar;
    @InjectView(R.id.btn_ask)
    Button btnAsk;
    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        // Must come after setContentView, because injection looks the ids up in the layout just
        // set; the view fields are null until then.
        ButterKnife.inject(this);

        tvTitle.setText("充值成功");

        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));

        rlBack.setVisibility(View.GONE);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // handleIntent reads the intent and calls back onReq or onResp on this activity as the
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent rather than the launch
        // intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests coming from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 5 is the WeChat pay response type
        if (resp.getType() == 5) {
            // Any nonzero errCode counts as failure: a toast is shown and the screen closes
            // without changing the stored values.
            if (resp.errCode != 0) {
                ToastUtils.showShortToast(this, "充值失败！");
                finish();
            } else {
                // A balance not stored yet counts as 0; the sum is taken in double, as a float
                // loses cents on large balances.
                String money = (String) SPUtils.get(this, "money", "");
                String account = (String) SPUtils.get(this, "account", "0");

                // For example, money "50" and account "120.5" give twoNum 170.5, which is then
                // formatted by twoPointNum.
                double twoNum = Double.parseDouble(money) + Double.parseDouble(account);
                String rechargeMoney = Testing.twoPointNum(twoNum);

                tvMoney.setText(rechargeMoney);

                // The formatted string is stored rather than twoNum, so the saved balance matches
                // the shown text exactly.
                SPUtils.put(this, "account", rechargeMoney);
                // The top-up is used up, so the same answer handled again (e.g. after a rotation)
                // does not add it twice.
                SPUtils.put(this, "money", "0");
            }

        }
    }

    @OnClick({R.id.btn_queryCar, R.id.btn_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queryCar:
                // Activities are closed through ActivityManager and then this one finishes, so
                // nothing is started afterwards.
                ActivityManager.getInstance().exit();
                finish();
                break;
            case R.id.btn_ask:
                // The receipt screen is started first, and only then are activities closed and
                // this one finished.
                Intent receiptIntent = new Intent(this, ReceiptActivity.class);
                startActivity(receiptIntent);

                ActivityManager.getInstance().exit();

                finish();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is swallowed; the others act as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the key as handled, so super is skipped and the activity stays
            // open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
