/*
 * Shows a fixed membership comparison table and a recharge button. initData fills the row list
 * first and then builds the adapter over it, so the rows exist before the list asks for them.
 * convert styles each row by its position. The recharge button, bound through the generated
 * injector, opens the recharge screen, and resume and pause report page start and end to the
 * analytics agent.
 */
package com.misadex.cheerdai.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.activity.MemberRechargeActivity;
import com.misadex.cheerdai.entity.MemberListEntity;
import com.misadex.cheerdai.util.ListViewUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MemberFragment extends BaseFragment {

    @InjectView(R.id.btn_recharge)
    Button btnRecharge;
    @InjectView(R.id.listView)
    ListView listView;

    /**
     * Holds the adapter that setAdapter creates over entities.
     */
    private CommonAdapter<MemberListEntity> adapter;
    /**
     * Nine rows built by initDatas; null until initData runs.
     */
    private List<MemberListEntity> entities;

    @Override
    protected void initViews() {
        view = inflater.inflate(R.layout.fragment_member, null);
    }

    @Override
    protected void initData() {
        // initDatas must run first because the adapter is constructed with entities, which would
        // otherwise still be null.
        initDatas();
        setAdapter();
    }

    private void setAdapter() {
        listView.setAdapter(adapter=new CommonAdapter<MemberListEntity>(context,R.layout.member_listview_item,entities) {
            @Override
            protected void convert(ViewHolder holder, MemberListEntity item, int position) {
                TextView tv_one = holder.getView(R.id.tv_one);
                TextView tv_two = holder.getView(R.id.tv_two);
                TextView tv_three = holder.getView(R.id.tv_three);
                TextView tv_four = holder.getView(R.id.tv_four);
                TextView tv_five = holder.getView(R.id.tv_five);
                LinearLayout linearLayout=holder.getView(R.id.ll_biglayout);
                // Positions 0, 2, 4 and so on are painted white, and odd positions keep whatever
                // background the layout gives them.
                if (position%2==0){
                    linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
                }

                tv_one.setText(item.getStr1());
                tv_two.setText(item.getStr2());
                tv_three.setText(item.getStr3());
                tv_four.setText(item.getStr4());
                tv_five.setText(item.getStr5());
                // Row 0 carries the column headings, so its last three cells are drawn in the
                // title colour, and the other rows keep the layout's text colour.
                if (position==0){
                    tv_three.setTextColor(getResources().getColor(R.color.title_black_color));
                    tv_four.setTextColor(getResources().getColor(R.color.title_black_color));
                    tv_five.setTextColor(getResources().getColor(R.color.title_black_color));
                }
            }
        });
        // Called after the adapter is attached, so the helper works on a list that already has its
        // rows.
        ListViewUtils.setListViewHeightBasedOnChildren(listView);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The injector binds this to btn_recharge; it opens the recharge screen with no extras.
     */
    @OnClick(R.id.btn_recharge)
    public void onClick() {
        Intent rechargeIntent=new Intent(context, MemberRechargeActivity.class);
        startActivity(rechargeIntent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name must reach onPageEnd in onPause so the agent can pair the two calls.
        MobclickAgent.onPageStart("主界面-会员");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("主界面-会员");
    }

    /**
     * Builds the table as nine rows in a fresh list. str1 is each row's label and str2 to str5
     * fill the four value columns.
     */
    private void initDatas() {
        entities=new ArrayList<>();
        MemberListEntity entity1=new MemberListEntity();
        entity1.setStr1("会员等级");
        entity1.setStr2("普通用户");
        entity1.setStr3("银牌会员");
        entity1.setStr4("金牌会员");
        entity1.setStr5("钻石会员");

        // The order of the add calls is the display order, so this first row is the one convert
        // treats as the heading row.
        entities.add(entity1);

        MemberListEntity entity2=new MemberListEntity();
        entity2.setStr1("充值金额");
        entity2.setStr2("￥0");
        entity2.setStr3("￥990");
        entity2.setStr4("￥1990");
        entity2.setStr5("￥2990");

        entities.add(entity2);


        MemberListEntity entity3=new MemberListEntity();
        entity3.setStr1("车型数据");
        entity3.setStr2("￥1");
        entity3.setStr3("￥0");
        entity3.setStr4("￥0");
        entity3.setStr5("￥0");

        entities.add(entity3);

        MemberListEntity entity4=new MemberListEntity();
        entity4.setStr1("违章查询");
        entity4.setStr2("￥1");
        entity4.setStr3("￥0");
        entity4.setStr4("￥0");
        entity4.setStr5("￥0");

        entities.add(entity4);

        MemberListEntity entity5=new MemberListEntity();
        entity5.setStr1("车辆估值");
        entity5.setStr2("￥1");
        entity5.setStr3("￥0");
        entity5.setStr4("￥0");
        entity5.setStr5("￥0");

        entities.add(entity5);

        MemberListEntity entity6=new MemberListEntity();
        entity6.setStr1("车辆信息");
        entity6.setStr2("￥10");
        entity6.setStr3("￥8");
        entity6.setStr4("￥6");
        entity6.setStr5("￥5");

        entities.add(entity6);

        MemberListEntity entity7=new MemberListEntity();
        entity7.setStr1("抵押状态");
        entity7.setStr2("￥10");
        entity7.setStr3("￥8");
        entity7.setStr4("￥6");
        entity7.setStr5("￥5");

        entities.add(entity7);

        MemberListEntity entity8=new MemberListEntity();
        entity8.setStr1("重大事故");
        entity8.setStr2("￥10");
        entity8.setStr3("￥8");
        entity8.setStr4("￥6");
        entity8.setStr5("￥5");

        entities.add(entity8);

        MemberListEntity entity9=new MemberListEntity();
        entity9.setStr1("保养维修");
        entity9.setStr2("￥30");
        entity9.setStr3("￥28");
        entity9.setStr4("￥26");
        entity9.setStr5("￥25");

        entities.add(entity9);

    }
}
