/*
 * Shows a fixed car valuation example in an expandable list. initView sets the header texts and
 * icon. setAdapter then binds an adapter over the entities list, and analyzeData decodes the
 * embedded sample JSON and adds its price groups to that same list before telling the adapter to
 * refresh. The back row closes the screen through onClick. Both setup methods need the injected
 * view fields to be set already.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.adapter.CLGZExListViewAdapter;
import com.misadex.cheerdai.entity.CLGZFragmentEntity;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.util.ExpandableListViewUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;

import java.util.ArrayList;
import java.util.List;

public class CLGZExampleActivity extends BaseActivity {
    @InjectView(R.id.expandable_listview)
    ExpandableListView expandableListview;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clgzexample);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        // Switches the header to its finished state: the loading row is hidden and the finished
        // row is shown with the valuation icon.
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_clgz_re);
        rlLoading.setVisibility(View.GONE);
        tvCarTypeDown.setText("车辆估值");
        tvTitle.setText("川A2K8**");
        // setAdapter must run first, because analyzeData ends by calling
        // adapter.notifyDataSetChanged, which would throw a NullPointerException while adapter is
        // still null.
        setAdapter();
        analyzeData();
    }

    private CLGZExListViewAdapter adapter;
    /**
     * The list is created here rather than in setAdapter, so the adapter and analyzeData share one
     * list; analyzeData appends to it and never replaces it.
     */
    private List<CLGZFragmentEntity.EvalPrice> entities=new ArrayList<>();

    private void setAdapter() {
        adapter = new CLGZExListViewAdapter(context, entities);
        ExpandableListViewUtils.showTotalItem(expandableListview, adapter);
        expandableListview.setAdapter(adapter);
        expandableListview.expandGroup(0);
    }

    // Fixed sample valuation response shown in this demo screen
    private String parse = "{\"status\":201,\"msg\":\"已存在旧报告\",\"result\":{\"report_compute_record\":{\"plateNumber\":\"a2k82f\",\"image\":\"http:\\/\\/api.sample.example\\/Public\\/carImage\\/b9.jpg\",\"price\":null,\"eval_price\":[{\"name\":\"车况优秀\",\"value\":{\"condition\":\"excellent\",\"dealer_low_buy_price\":26.99,\"dealer_buy_price\":27.86,\"individual_low_sold_price\":28.61,\"individual_price\":29.11,\"dealer_low_sold_price\":29.3,\"dealer_price\":29.85,\"dealer_high_sold_price\":31.35}},{\"name\":\"车况良好\",\"value\":{\"condition\":\"good\",\"dealer_low_buy_price\":25.5,\"dealer_buy_price\":26.33,\"individual_low_sold_price\":27.03,\"individual_price\":27.51,\"dealer_low_sold_price\":27.69,\"dealer_price\":28.21,\"dealer_high_sold_price\":29.62}},{\"name\":\"车况一般\",\"value\":{\"condition\":\"normal\",\"dealer_low_buy_price\":24.22,\"dealer_buy_price\":25,\"individual_low_sold_price\":25.67,\"individual_price\":26.12,\"dealer_low_sold_price\":26.29,\"dealer_price\":26.78,\"dealer_high_sold_price\":28.13}}]},\"regDate\":\"2014-10\",\"mile\":1.84}}";

    /**
     * Decodes the sample in stages: the outer object is read as Root, its result text as Result,
     * the report_compute_record text as the entity, and its eval_price text as a list of
     * EvalPrice. With the sample this yields three groups, for the excellent, good and normal
     * conditions.
     */
    private void analyzeData() {
        Root root = JSON.parseObject(parse, Root.class);
        Result result = JSON.parseObject(root.getResult(), Result.class);
        CLGZFragmentEntity entity = JSON.parseObject(result.getReport_compute_record(), CLGZFragmentEntity.class);
        List<CLGZFragmentEntity.EvalPrice> evalPrices = JSON.parseArray(entity.getEval_price(),CLGZFragmentEntity.EvalPrice.class);
        entity.setEvalPrices(evalPrices);
        // Each EvalPrice's value text is decoded into one ValueBean and stored as a one-element
        // list, so every group carries one child bean. For the excellent entry that bean holds
        // dealer_price 29.85.
        for (int i = 0; i < evalPrices.size(); i++) {
            CLGZFragmentEntity.EvalPrice.ValueBean valueBean=JSON.parseObject(evalPrices.get(i).getValue(), CLGZFragmentEntity.EvalPrice.ValueBean.class);
            List<CLGZFragmentEntity.EvalPrice.ValueBean> valueBeans=new ArrayList<>();
            valueBeans.add(valueBean);
            evalPrices.get(i).setBeans(valueBeans);
        }
        // Appending to the shared list and then notifying is what lets the already bound adapter
        // show the three groups.
        entities.addAll(evalPrices);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
