/*
 * Shows one paid vehicle-query service, picked by an integer type from the launching Intent. On
 * start it requests the user's balance and membership prices for that type and member rank data,
 * arming a retry in case the price reply is slow. The check button stays unusable until prices
 * arrive. It then validates the typed plate, compares the balance with the displayed price and
 * either shows a top-up dialog or opens the result page for the same type. The delayed retry and
 * the price callback share the loadAgain flag; onDestroy clears the retry.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.OneKeyCheckSettingDialog;
import com.misadex.cheerdai.entity.CarTypeDataEntity;
import com.misadex.cheerdai.entity.RankEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CarTypeDataNet;
import com.misadex.cheerdai.util.AllCapTransformationMethod;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询车辆的页面，也就是那个选购查询服务的页面
 */
public class CarTypeDataActivity extends BaseActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.et_carCard)
    EditText etCarCard;
    @InjectView(R.id.tv_commendMoney)
    TextView tvCommendMoney;
    @InjectView(R.id.rl_commend)
    RelativeLayout rlCommend;
    @InjectView(R.id.tv_diamondMoney)
    TextView tvDiamondMoney;
    @InjectView(R.id.rl_diamond)
    RelativeLayout rlDiamond;
    @InjectView(R.id.btn_check)
    Button btnCheck;
    @InjectView(R.id.tv_commend)
    TextView tvCommend;
    @InjectView(R.id.tv_diamond)
    TextView tvDiamond;
    @InjectView(R.id.iv_type)
    ImageView ivType;
    @InjectView(R.id.ll_biglayout)
    LinearLayout llBiglayout;
    @InjectView(R.id.view)
    View view;

    /**
     * Service selector from the Intent extra "type", default 0. Values 1 to 7 each choose an icon
     * in setImageType and a destination in startActivity.
     */
    private int type;
    private Handler handler = new Handler();
    /**
     * Stays true until the first price reply, success or error, arrives. delayNet reads it to
     * decide whether to retry and whether to warn.
     */
    private boolean loadAgain = true;
    /**
     * User's balance from the price reply. The check button compares it with the commend price
     * shown on screen.
     */
    private float totalMoney;
    String token;
    private List<RankEntity> entities;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_car_type_data);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {

        // The token is kept in a field because the rank request, the retry and the result page all
        // reuse it.
        String title = getIntent().getStringExtra("title");
        token = getIntent().getStringExtra("token");
        type = getIntent().getIntExtra("type", 0);

        tvTitle.setText(title);

        setImageType(type);
        getCarDataNet(token,type);

        //这里是钻石会员和vip会员不同等级的信息
        getRankNet();

        // The transformation changes only how the plate is displayed; getText still returns the
        // characters as typed.
        etCarCard.setTransformationMethod(new AllCapTransformationMethod());
        delayNet();
    }

    /**
     * Two-stage timeout. At 10 s, if no reply has come, the price request is sent again and a
     * second timer starts. At 20 s, if there is still no reply, a toast tells the user to go back
     * and try later. A reply at 15 s turns loadAgain false, so the second toast is skipped.
     */
    private void delayNet() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadAgain) {
                    //最多延时10秒，10秒后再次发送网络请求
                    getCarDataNet(token,type);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (loadAgain)
                                ToastUtils.showShortToast(context, "网络故障，请返回首页，稍后再试！");
                        }
                    }, 10000);

                }
            }
        }, 10000);
    }

    /**
     * Rank data is only stored on success. On error the diamond row is disabled, so the top-up
     * dialog it opens can no longer be reached.
     */
    private void getRankNet() {

        CarTypeDataNet.getRankNet(context, token, new CallBack<List<RankEntity>>() {
            @Override
            public void onSuccess(List<RankEntity> data) {
                entities = new ArrayList<>();
                entities.addAll(data);
            }

            @Override
            public void onError(int code, String msg) {
                rlDiamond.setEnabled(false);
            }

        });

    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user leaves it only through
     * its own controls. Its listener opens MemberRechargeActivity, whatever msg it passes.
     */
    private void initDialog() {
        OneKeyCheckSettingDialog dialog = new OneKeyCheckSettingDialog();
        dialog.setContext(context);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setCancelable(false);
        dialog.setListenter(new OneKeyCheckSettingDialog.OneKeyCheckListenter() {
            @Override
            public void click(String msg) {
                startActivity(new Intent(context, MemberRechargeActivity.class));
            }
        });
    }

    /**
     * The type is sent as text, so 3 becomes "3". Both callbacks clear loadAgain first, so any
     * answer stops the retry in delayNet.
     */
    private void getCarDataNet(String token,int type) {
        CarTypeDataNet.getCarTypeDataRequest(context, token, "" + type, new CallBack<CarTypeDataEntity>() {
            @Override
            public void onSuccess(CarTypeDataEntity data) {
                loadAgain = false;
                // Revealing the layout and enabling the button only here keeps the button unusable
                // until a price has been shown.
                llBiglayout.setVisibility(View.VISIBLE);
                btnCheck.setEnabled(true);
                btnCheck.setBackgroundResource(R.drawable.icon_button);
                CarTypeDataEntity.Orank orank = null;
                CarTypeDataEntity.Urank urank = null;
                // An empty orank string leaves orank null, and setValue then hides the diamond
                // row. Urank is always parsed.
                if (!data.getOrank().equals(""))
                    orank = JSON.parseObject(data.getOrank(), CarTypeDataEntity.Orank.class);
                totalMoney = data.getAccount();
                urank = JSON.parseObject(data.getUrank(), CarTypeDataEntity.Urank.class);
                setValue(orank, urank);
            }

            @Override
            public void onError(int code, String msg) {
                loadAgain = false;
                ToastUtils.showShortToast(context, msg);
            }
        });
    }

    /**
     * The commend price text set here is the number later parsed for the balance check. Without an
     * orank, the diamond row and the divider view are both hidden.
     */
    private void setValue(CarTypeDataEntity.Orank orank, CarTypeDataEntity.Urank urank) {
        tvCommend.setText(urank.getUrank());
        tvCommendMoney.setText(urank.getUnum());
        if (orank == null) {
            rlDiamond.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvDiamond.setText(orank.getOrank());
            tvDiamondMoney.setText(orank.getOnum());
        }
    }

    /**
     * Any type outside 1 to 7 leaves the layout's default image.
     */
    private void setImageType(int type) {
        switch (type) {
            case 1:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_cxsj);
                break;
            case 2:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_clxx);
                break;
            case 3:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_wzxc);
                break;
            case 4:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_dyzt);
                break;
            case 5:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_zdsg);
                break;
            case 6:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_clgz);
                break;
            case 7:
                ivType.setImageResource(R.drawable.icon_roll_now_gray_wxby);
                break;
        }
    }

    @OnClick({R.id.rl_diamond, R.id.rl_back, R.id.btn_check, R.id.rl_commend})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_diamond:
                initDialog();
                break;
            case R.id.btn_check:
                // The checks run in order, and each failure shows one toast and breaks out of the
                // switch, so the user sees at most one message per tap.
                if (Testing.isStringEmpty(context, etCarCard.getText().toString(), "车牌不能为空")) {

                    // For example, "A1234" (5 characters) is rejected here, while "A12345" goes on
                    // to the next check.
                    if (etCarCard.getText().toString().length() < 6) {
                        ToastUtils.showShortToast(context, "车牌号为六位！");
                        break;
                    }

                    // "123456" stops here, and an all-letter "ABCDEF" stops at the digit check
                    // below.
                    if (Testing.isNumeric(etCarCard.getText().toString())) {
                        ToastUtils.showShortToast(context, "车牌号不能都为数字");
                        break;
                    }

                    if (!Testing.hasDigit(etCarCard.getText().toString())) {
                        ToastUtils.showShortToast(context, "车牌号不能都为字母");
                        break;
                    }

                    if (Testing.hasThreeWord(etCarCard.getText().toString())) {
                        ToastUtils.showShortToast(context, "车牌号码错误，请重新输入");
                        break;
                    }

                    // Balance against the shown commend price. A balance of 5.0 against "10" opens
                    // the top-up dialog; a balance of 10.0 against "10" is not less, so the query
                    // page opens.
                    if (totalMoney < Float.parseFloat(tvCommendMoney.getText().toString())) {
                        DialogUtils.initDialog(this);
                        break;
                    } else {
                        startActivity();
                    }
                }
                break;
        }
    }

    /**
     * Opens the result page for the same type. It passes the trimmed plate as "licence", together
     * with the token and the type, so that page can run the query itself.
     */
    void startActivity() {
        Intent intent = null;
        switch (type) {
            case 1:
                intent = new Intent(context, CXSJActivity.class);
                break;
            case 2:
                intent = new Intent(context, CLXXActivity.class);
                break;
            case 3:
                intent = new Intent(context, WZCXActivity.class);
                break;
            case 4:
                intent = new Intent(context, DYZTActivity.class);
                break;
            case 5:
                intent = new Intent(context, ZDSGActivity.class);
                break;
            case 6:
                intent = new Intent(context, CLGZActivity.class);
                break;
            case 7:
                intent = new Intent(context, BXWXActivity.class);
                break;
        }

        intent.putExtra("licence", Testing.trim(etCarCard.getText().toString()));
        intent.putExtra("token", token);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void initData() {
        super.initData();
        // The page name must match the one passed to onPageEnd in onPause so the analytics library
        // pairs the start and end of the visit.
        MobclickAgent.onPageStart("单次查车页面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("单次查车页面");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The retry and the toast that delayNet posted do not outlive the page.
        handler.removeCallbacksAndMessages(null);
    }
}
