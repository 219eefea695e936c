package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;

/**
 * Shown after a top-up. It adds the stored "money" to the stored "account", shows the sum and
 * saves it back. The back control is hidden and the back key is swallowed.
 */
public class RechargeSuccessActivity extends BaseActivity {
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

    @OnClick({R.id.btn_queryCar, R.id.btn_ask})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_queryCar:
                ActivityManager.getInstance().exit();
                break;
            case R.id.btn_ask:
                // ReceiptActivity is started before exit() is called, while this activity can
                // still launch it.
                Intent intent = new Intent(context, ReceiptActivity.class);
                startActivity(intent);
                ActivityManager.getInstance().exit();
                break;
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recharge_success);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        tvTitle.setText("充值成功");
        rlBack.setVisibility(View.GONE);
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // "money" must hold number text; a balance not stored yet counts as 0. Example: a money
        // of "100" and an account of "50.5" show "150.50". The sum is taken in double, as a float
        // loses cents on large balances.
        String money = (String) SPUtils.get(context, "money", "");
        String account = ((String) SPUtils.get(context, "account", "0"));
        tvMoney.setText("" + Testing.twoPointNum(Double.parseDouble(money) + Double.parseDouble(account)));
        // The stored account becomes the displayed sum, and the top-up is used up, so a
        // recreation of this screen (e.g. a rotation) does not add it again.
        SPUtils.put(context, "account", tvMoney.getText().toString());
        SPUtils.put(context, "money", "0");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键，其它按键照常
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("充值成功界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("充值成功界面");
        MobclickAgent.onPause(this);
    }
}
