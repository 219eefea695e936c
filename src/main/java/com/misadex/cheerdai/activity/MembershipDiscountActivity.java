/*
 * Shows a fixed comparison table of membership tiers and prices, with a way into recharging.
 * initView sets the title, builds nine rows of strings in initDatas and then binds them through a
 * CommonAdapter in setAdapter. setAdapter must run after initDatas because it hands the entities
 * list to the adapter. Row 0 holds the column headings and the other rows hold per-tier prices,
 * and the list is then sized to its content. The recharge button opens MemberRechargeActivity, and
 * initData and onPause bracket the page for analytics.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.MemberListEntity;
import com.misadex.cheerdai.util.ListViewUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MembershipDiscountActivity extends BaseActivity {
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.btn_recharge)
    Button btnRecharge;
    @InjectView(R.id.listView)
    ListView listView;

    private CommonAdapter<MemberListEntity> adapter;
    private List<MemberListEntity> entities;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_membership_discount);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        tvTitle.setText("会员优惠套餐");

        initDatas();
        setAdapter();
    }

    /**
     * Each entity is one table row: Str1 is the row label, and Str2 to Str5 fill the four tier
     * columns left to right, matching the headings in the first row.
     */
    private void initDatas() {
        entities = new ArrayList<MemberListEntity>();

        MemberListEntity entity = new MemberListEntity();
        entity.setStr1("会员等级");
        entity.setStr2("普通用户");
        entity.setStr3("银牌会员");
        entity.setStr4("金牌会员");
        entity.setStr5("钻石会员");
        entities.add(entity);

        // These prices are display text only; the amounts actually charged are the hard-coded 990,
        // 1990 and 2990 in MemberRechargeActivity, so the two must change together.
        MemberListEntity entity1 = new MemberListEntity();
        entity1.setStr1("充值金额");
        entity1.setStr2("￥0");
        entity1.setStr3("￥990");
        entity1.setStr4("￥1990");
        entity1.setStr5("￥2990");
        entities.add(entity1);

        MemberListEntity entity2 = new MemberListEntity();
        entity2.setStr1("车型数据");
        entity2.setStr2("￥1");
        entity2.setStr3("￥0");
        entity2.setStr4("￥0");
        entity2.setStr5("￥0");
        entities.add(entity2);

        MemberListEntity entity3 = new MemberListEntity();
        entity3.setStr1("违章查询");
        entity3.setStr2("￥1");
        entity3.setStr3("￥0");
        entity3.setStr4("￥0");
        entity3.setStr5("￥0");
        entities.add(entity3);

        MemberListEntity entity4 = new MemberListEntity();
        entity4.setStr1("车辆估值");
        entity4.setStr2("￥1");
        entity4.setStr3("￥0");
        entity4.setStr4("￥0");
        entity4.setStr5("￥0");
        entities.add(entity4);

        MemberListEntity entity5 = new MemberListEntity();
        entity5.setStr1("车辆信息");
        entity5.setStr2("￥10");
        entity5.setStr3("￥8");
        entity5.setStr4("￥6");
        entity5.setStr5("￥5");
        entities.add(entity5);

        MemberListEntity entity6 = new MemberListEntity();
        entity6.setStr1("抵押状态");
        entity6.setStr2("￥10");
        entity6.setStr3("￥8");
        entity6.setStr4("￥6");
        entity6.setStr5("￥5");
        entities.add(entity6);

        MemberListEntity entity7 = new MemberListEntity();
        entity7.setStr1("重大事故");
        entity7.setStr2("￥10");
        entity7.setStr3("￥8");
        entity7.setStr4("￥6");
        entity7.setStr5("￥5");
        entities.add(entity7);

        MemberListEntity entity8 = new MemberListEntity();
        entity8.setStr1("保养维修");
        entity8.setStr2("￥30");
        entity8.setStr3("￥28");
        entity8.setStr4("￥26");
        entity8.setStr5("￥25");
        entities.add(entity8);
    }

    private void setAdapter() {
        listView.setAdapter(adapter = new CommonAdapter<MemberListEntity>(context, R.layout.member_listview_item, entities) {
            @Override
            protected void convert(ViewHolder holder, MemberListEntity item, final int position) {
                TextView tvOne = holder.getView(R.id.tv_one);
                TextView tvTwo = holder.getView(R.id.tv_two);
                TextView tvThree = holder.getView(R.id.tv_three);
                TextView tvFour = holder.getView(R.id.tv_four);
                TextView tvFive = holder.getView(R.id.tv_five);
                LinearLayout linearLayout= holder.getView(R.id.ll_biglayout);

                // Even positions (0, 2, 4, 6 and 8 of the nine rows) are set to white; odd
                // positions are not touched here.
                if(position%2==0){
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }

                tvOne.setText(item.getStr1());
                tvTwo.setText(item.getStr2());
                tvThree.setText(item.getStr3());
                tvFour.setText(item.getStr4());
                tvFive.setText(item.getStr5());

                // Row 0 is the heading row, so its three paid-tier columns get the title colour
                // instead of the item layout's default.
                if(position==0){
                    tvThree.setTextColor(getResources().getColor(R.color.title_black_color));
                    tvFour.setTextColor(getResources().getColor(R.color.title_black_color));
                    tvFive.setTextColor(getResources().getColor(R.color.title_black_color));
                }
            }
        });
        // Called after the adapter is set, so there are rows to measure when the ListView is sized
        // to its content.
        ListViewUtils.setListViewHeightBasedOnChildren(listView);
    }

    @OnClick({R.id.rl_back, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_recharge:
                startActivity(new Intent(context,MemberRechargeActivity.class));
                break;
        }
    }

    /**
     * Uses the same page name as onPageEnd in onPause, so the start and end calls pair up.
     */
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("会员优惠套餐界面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("会员优惠套餐界面");
        MobclickAgent.onPause(this);
    }
}
