/*
 * Lets the user choose which of nine car query items a one-key check includes, and shows running
 * totals for that choice. initView fetches the saved setting and a rank list. The setting response
 * fills in prices, checks toggles and sets the two totals; after that, each toggle click runs
 * judgeCheck to add or subtract that item's price and its gold amount. The confirm button turns
 * the toggles into a flag string, uploads it, stores the server's reply in UserInfo and returns it
 * to the caller as the result. token and zsMoney are shared state that the network callbacks fill
 * before the clicks use them.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.dialog.CommitDialog;
import com.misadex.cheerdai.dialog.OneKeyCheckSettingDialog;
import com.misadex.cheerdai.entity.OneKeyCheckSettingEntity;
import com.misadex.cheerdai.entity.RankEntity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.CarTypeDataNet;
import com.misadex.cheerdai.net.OneKeyCheckSettingNet;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OneKeyCheckSettingActivity extends BaseActivity {
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_one_key_check_setting);
        // Colors the status bar with the transparent color resource; initView applies the same
        // color to rlLayout.
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));
    }

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tb_cxsj)
    ToggleButton tbCxsj;
    @InjectView(R.id.tv_cxsj)
    TextView tvCxsj;
    @InjectView(R.id.tv_clxx)
    TextView tvClxx;
    @InjectView(R.id.tb_clxx)
    ToggleButton tbClxx;
    @InjectView(R.id.tv_wzcx)
    TextView tvWzcx;
    @InjectView(R.id.tb_wzcx)
    ToggleButton tbWzcx;
    @InjectView(R.id.tv_dyzt)
    TextView tvDyzt;
    @InjectView(R.id.tb_dyzt)
    ToggleButton tbDyzt;
    @InjectView(R.id.tv_zdsg)
    TextView tvZdsg;
    @InjectView(R.id.tb_zdsg)
    ToggleButton tbZdsg;
    @InjectView(R.id.tv_clgz)
    TextView tvClgz;
    @InjectView(R.id.tb_clgz)
    ToggleButton tbClgz;
    @InjectView(R.id.tv_bywx)
    TextView tvBywx;
    @InjectView(R.id.tb_bywx)
    ToggleButton tbBywx;
    @InjectView(R.id.tv_cdfa)
    TextView tvCdfa;
    @InjectView(R.id.tb_cdfa)
    ToggleButton tbCdfa;
    @InjectView(R.id.tv_bxwx)
    TextView tvBxwx;
    @InjectView(R.id.tb_bxlp)
    ToggleButton tbBxlp;
    TextView tvCommend;
    @InjectView(R.id.iv_commonCheck)
    ImageView ivCommonCheck;
    @InjectView(R.id.rl_commend)
    RelativeLayout rlCommend;
    @InjectView(R.id.iv_goldCheck)
    ImageView ivGoldCheck;
    TextView tvGold;
    @InjectView(R.id.rl_gold)
    RelativeLayout rlGold;
    @InjectView(R.id.btn_sure)
    Button btnSure;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.ll_biglayout)
    LinearLayout llBiglayout;
    @InjectView(R.id.view)
    View view;
    @InjectView(R.id.tv_commendMoney)
    TextView tvCommendMoney;
    @InjectView(R.id.tv_goldMoney)
    TextView tvGoldMoney;
    /**
     * Per-item gold amounts from the setting response. judgeCheck reads them, so toggle clicks
     * rely on getSetting having succeeded first.
     */
    private OneKeyCheckSettingEntity.ZSMoney zsMoney;
    private float rate;
    private List<RankEntity> entities;
    private CommitDialog dialog;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;

    @Override
    protected void initView() {
        tvCommend = (TextView) findViewById(R.id.tv_commend);
        tvGold = (TextView) findViewById(R.id.tv_gold);
        tvTitle.setText("一键查车设置");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        // The gold row stays disabled until getRankNet succeeds. getSetting runs first because it
        // assigns token synchronously before its request starts, and getRankNet passes that same
        // token.
        rlGold.setEnabled(false);
        getSetting();
        getRankNet();
    }

    private void getRankNet() {
        // On success the rank list is copied into a fresh list and the gold row becomes clickable;
        // on error the row stays disabled.
        CarTypeDataNet.getRankNet(context, token, new CallBack<List<RankEntity>>() {
            @Override
            public void onSuccess(List<RankEntity> data) {
                entities = new ArrayList<RankEntity>();
                entities.addAll(data);
                rlGold.setEnabled(true);
            }

            @Override
            public void onError(int code, String msg) {
                rlGold.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.tb_cxsj, R.id.tb_clxx, R.id.tb_wzcx, R.id.tb_dyzt, R.id.tb_zdsg, R.id.tb_clgz, R.id.tb_bywx, R.id.tb_cdfa, R.id.tb_bxlp, R.id.rl_commend, R.id.rl_gold, R.id.btn_sure,R.id.rl_back})
    public void onClick(View view) {
        // Toggle cases pass the toggle, its price label and the matching gold amount from zsMoney
        // to judgeCheck, which updates both totals.
        switch (view.getId()) {
            case R.id.tb_cxsj:
                judgeCheck(tbCxsj, tvCxsj, zsMoney.getCarForm());
                break;
            case R.id.tb_clxx:
                judgeCheck(tbClxx, tvClxx, zsMoney.getCarInfo());
                break;
            case R.id.tb_wzcx:
                judgeCheck(tbWzcx, tvWzcx, zsMoney.getCarPeccancy());
                break;
            case R.id.tb_dyzt:
                judgeCheck(tbDyzt, tvDyzt, zsMoney.getCarPledge());
                break;
            case R.id.tb_zdsg:
                judgeCheck(tbZdsg, tvZdsg, zsMoney.getCarAccident());
                break;
            case R.id.tb_clgz:
                judgeCheck(tbClgz, tvClgz, zsMoney.getCarCompute());
                break;
            case R.id.tb_bywx:
                judgeCheck(tbBywx, tvBywx, zsMoney.getCarMaintain());
                break;
            case R.id.tb_cdfa:
                judgeCheck(tbCdfa, tvCdfa, zsMoney.getCarLoan());
                break;
            case R.id.tb_bxlp:
                judgeCheck(tbBxlp, tvBxwx, zsMoney.getCarAssurance());
                break;
            case R.id.rl_gold:
                initDialog();
                break;
            case R.id.btn_sure:
                // The flag string is built before the progress dialog opens, and dialog is
                // assigned before uploadSetting so both of its callbacks can dismiss it.
                String resIds = getResIds();
                dialog=DialogUtils.uploadDialog(this,"设置中...");
                uploadSetting(resIds);
                break;
            case R.id.rl_back:
                this.finish();
                break;
        }
    }

    /**
     * Builds the list in a fixed order (cxsj, clxx, wzcx, dyzt, zdsg, clgz, bywx, cdfa, bxlp), so
     * each position in the result maps to one query item.
     */
    private String getResIds() {
        List<ToggleButton> toggleButtons = new ArrayList<>();
        toggleButtons.add(tbCxsj);
        toggleButtons.add(tbClxx);
        toggleButtons.add(tbWzcx);
        toggleButtons.add(tbDyzt);
        toggleButtons.add(tbZdsg);
        toggleButtons.add(tbClgz);
        toggleButtons.add(tbBywx);
        toggleButtons.add(tbCdfa);
        toggleButtons.add(tbBxlp);

        // comma-separated 1/0 flags, one per toggle in the order above
        StringBuffer resIds = new StringBuffer();
        for (int i = 0; i < toggleButtons.size(); i++) {
            if (toggleButtons.get(i).isChecked()) {
                // Only the last toggle skips the separator, so nine toggles give nine flags and
                // eight commas; for example, all on except tbClxx yields 1,0,1,1,1,1,1,1,1.
                if (i < toggleButtons.size() - 1) {
                    resIds.append("1").append(",");
                } else {
                    resIds.append("1");
                }
            } else {
                if (i < toggleButtons.size() - 1) {
                    resIds.append("0").append(",");
                } else {
                    resIds.append("0");
                }
            }
        }
        return resIds.toString();
    }

    /**
     * Reads the current totals back from the two money labels and the item price from tv, then
     * moves both totals in the direction of the toggle's new state. Example: commend total 20.0,
     * label ￥5, gold total 100.0 and zsMoney 10 with the toggle now checked give 25.0 and 110.0;
     * unchecking it reverses this.
     */
    private void judgeCheck(ToggleButton tb, TextView tv, float zsMoney) {
        float totalMoney = Float.parseFloat(tvCommendMoney.getText().toString());
        float glodMoney = Float.parseFloat(tvGoldMoney.getText().toString());
        // substring(1) drops the leading ￥ that setValue puts in front of each price.
        float money = Float.parseFloat(tv.getText().toString().substring(1));
        if (tb.isChecked()) {
            totalMoney += money;
            glodMoney += zsMoney;
            // This orange matches the color setValue uses for items the server marks as chosen.
            tv.setTextColor(Color.parseColor("#ff9d4c"));
        } else {
            totalMoney -= money;
            glodMoney -= zsMoney;
            tv.setTextColor(getResources().getColor(R.color.black40));
        }
        // Appending to an empty string writes the float's default text, so 25 shows as 25.0; the
        // next judgeCheck parses it back unchanged.
        tvCommendMoney.setText(totalMoney + "");
        tvGoldMoney.setText(glodMoney + "");
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch; its listener opens
     * MemberRechargeActivity for any message it reports.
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

    private void getSetting() {
        // token is set here from UserInfo and reused by getRankNet and uploadSetting.
        token = UserInfo.getInstance(context).getUser_Token();
        OneKeyCheckSettingNet.getCheckSetting(context, token, new CallBack<OneKeyCheckSettingEntity>() {
            @Override
            public void onSuccess(OneKeyCheckSettingEntity data) {
                llLoading.setVisibility(View.GONE);
                // Rank, money, user sum, zsMoney and next sum arrive as JSON strings inside the
                // response and are parsed into their own classes.
                OneKeyCheckSettingEntity.Rank rank = JSON.parseObject(data.getRank(), OneKeyCheckSettingEntity.Rank.class);
                OneKeyCheckSettingEntity.Money money = JSON.parseObject(data.getMoney(), OneKeyCheckSettingEntity.Money.class);
                OneKeyCheckSettingEntity.UserSum userSum = JSON.parseObject(data.getUserSum(), OneKeyCheckSettingEntity.UserSum.class);
                zsMoney = JSON.parseObject(data.getZsmoney(), OneKeyCheckSettingEntity.ZSMoney.class);
                OneKeyCheckSettingEntity.NextSum nextSum;
                // An empty next-sum string means no higher level is available; null then tells
                // setValue to hide the gold row.
                if (!data.getNextSum().equals("")) {
                    nextSum = JSON.parseObject(data.getNextSum(), OneKeyCheckSettingEntity.NextSum.class);
                } else {
                    nextSum = null;
                }
                setValue(rank, money, data, userSum, nextSum);
            }

            @Override
            public void onError(int code, String msg) {
                // The loading panel is hidden on failure as well, but the content layouts stay
                // hidden because only setValue shows them.
                llLoading.setVisibility(View.GONE);
                ToastUtils.showShortToast(context,msg);
            }
        });
    }

    /**
     * Only checks toggles whose rank flag is 1 and never unchecks any. setChecked does not run the
     * click listener, so judgeCheck is not called here, and the totals come straight from userSum
     * and nextSum.
     */
    private void setValue(OneKeyCheckSettingEntity.Rank rank, OneKeyCheckSettingEntity.Money money, OneKeyCheckSettingEntity data, OneKeyCheckSettingEntity.UserSum userSum, OneKeyCheckSettingEntity.NextSum nextSum) {
        if (rank.getCarMaintain() == 1) {
            tbBywx.setChecked(true);
            tvBywx.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarCompute() == 1) {
            tbClgz.setChecked(true);
            tvClgz.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarForm() == 1) {
            tbCxsj.setChecked(true);
            tvCxsj.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarInfo() == 1) {
            tbClxx.setChecked(true);
            tvClxx.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarPeccancy() == 1) {
            tbWzcx.setChecked(true);
            tvWzcx.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarPledge() == 1) {
            tbDyzt.setChecked(true);
            tvDyzt.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarAccident() == 1) {
            tbZdsg.setChecked(true);
            tvZdsg.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarLoan() == 1) {
            tbCdfa.setChecked(true);
            tvCdfa.setTextColor(Color.parseColor("#ff9d4c"));
        }
        if (rank.getCarAssurance() == 1) {
            tbBxlp.setChecked(true);
            tvBxwx.setTextColor(Color.parseColor("#ff9d4c"));
        }
        // Each price gets the ￥ prefix that judgeCheck strips before parsing.
        tvCxsj.setText("￥" + money.getCarForm());
        tvClxx.setText("￥" + money.getCarInfo());
        tvWzcx.setText("￥" + money.getCarPeccancy());
        tvDyzt.setText("￥" + money.getCarPledge());
        tvZdsg.setText("￥" + money.getCarAccident());
        tvBywx.setText("￥" + money.getCarMaintain());
        tvClgz.setText("￥" + money.getCarCompute());
        tvCdfa.setText("￥" + money.getCarLoan());
        tvBxwx.setText("￥" + money.getCarAssurance());
        tvCommend.setText(userSum.getUrank());
        tvCommendMoney.setText(userSum.getUnum() + "");
        if (nextSum == null) {
            rlGold.setVisibility(View.GONE);
        } else {
            tvGoldMoney.setText(nextSum.getUnum() + "");
            tvGold.setText(nextSum.getUrank());
        }
        // The main layouts are shown only after all values are in place.
        llBiglayout.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        // rate is the next level's number divided by the current one, or the current number itself
        // when there is no next level; for example, 300 over 100 gives 3.
        rate = (nextSum == null) ? userSum.getUnum() : (nextSum.getUnum() / userSum.getUnum());
    }

    private String token;

    private void uploadSetting(final String resIds) {
        // On success the reply is saved as the user's setvalue and persisted, then sent back under
        // the extra datas with RESULT_OK before the screen closes.
        OneKeyCheckSettingNet.uploadCheckSetting(context, token, resIds, new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                UserInfo userInfo = UserInfo.getInstance(context);
                userInfo.setSetvalue(data);
                userInfo.saveUserInfo(context, userInfo);
                Intent intent = new Intent(context, OneKeyCheckCarActivity.class);
                intent.putExtra("datas", data);
                setResult(RESULT_OK, intent);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the screen stays open with the toggles unchanged, and a toast asks
                // the user to change the query plan.
                dialog.dismiss();
                ToastUtils.showShortToast(context,"请修改查询方案");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The page start here pairs with the page end in onPause under the same page name, so the
        // two strings must stay equal.
        MobclickAgent.onPageStart("一键查车设置界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("一键查车设置界面");
        MobclickAgent.onPause(this);
    }

}
