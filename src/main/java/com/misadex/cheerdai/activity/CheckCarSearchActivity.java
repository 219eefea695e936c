/*
 * Searches the user's reports by plate number. A watcher on the plate field switches the
 * right-hand button label between search and cancel. Tapping it either closes the page or fetches
 * matching reports into a list backed by the reports field. getNet clears that list and refills it
 * from the reply. Tapping a row opens its detail page and closes this one.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.ReportFragmentEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.ReportFragmentNet;
import com.misadex.cheerdai.util.AllCapTransformationMethod;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.Testing;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 报告里搜索报告的页面
 */
public class CheckCarSearchActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener {

    @InjectView(R.id.rl_search)
    RelativeLayout rlSearch;
    @InjectView(R.id.et_carCard)
    EditText etCarCard;
    @InjectView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoad;
    private Animation slide_in;
    private Animation slide_out;
    private String token;
    private String plateNum;
    private ArrayList<ReportFragmentEntity> reports = new ArrayList<>();
    CommonAdapter<ReportFragmentEntity> adapter;
    private String lastLience = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_check_car_search);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        slide_in = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
        slide_out = AnimationUtils.loadAnimation(context, R.anim.push_right_out);

        // The token arrives inside a Bundle under the extra "bundle", not as a direct extra, and
        // is reused for every search and detail page.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        token = bundle.getString("token");
        setAdapter();
        etCarCard.setTransformationMethod(new AllCapTransformationMethod());
        etCarCard.addTextChangedListener(this);
        listView.setOnItemClickListener(this);
    }

    private void setAdapter() {
        // The adapter wraps the reports list itself, so getNet changes rows by editing that list
        // and then calling notifyDataSetChanged.
        adapter = new CommonAdapter<ReportFragmentEntity>(context, R.layout.report_fragment_listview_item, reports) {

            @Override
            protected void convert(ViewHolder viewHolder, ReportFragmentEntity item, int position) {

                LinearLayout ll_circle = viewHolder.getView(R.id.ll_circle);
                // The status value sets how many of the row's circles are filled.
                addCircle(ll_circle, item.getStatus());
                ImageView imageView = viewHolder.getView(R.id.imageView);
                // The stored plate has no prefix, so a fixed character is added in front and the
                // rest is upper-cased for display only.
                viewHolder.setText(R.id.tv_carCard, "川" + item.getPlateNumber().toUpperCase());
                viewHolder.setText(R.id.tv_carType, item.getCarTitle());
                if (!item.getImage().equals(""))
                    Glide.with(context).load(Uri.parse(item.getImage())).into(imageView);
                viewHolder.setText(R.id.tv_time, TimeUtils.getTime("" + item.getTime()));
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        rlSearch.startAnimation(slide_in);
        rlSearch.setVisibility(View.VISIBLE);
        MobclickAgent.onPageStart("搜索报告页面");
        MobclickAgent.onResume(this);
    }

    @OnClick({R.id.rl_cancel})
    public void onClick() {
        plateNum = etCarCard.getText().toString();
        // The choice depends on the label that judgeChange last set: the cancel label closes the
        // page, and any other label runs a search with the text read just above.
        if (tvSearch.getText().equals("取消")) {
            finish();
        } else {
            getNet();
        }
    }

    private void getNet() {
        // The button is disabled while a request is in flight, so a second tap cannot start an
        // overlapping search. Both callbacks enable it again, hide the loader and reset the label
        // to cancel.
        rlCancel.setEnabled(false);
        tvSearch.setTextColor(getResources().getColor(R.color.black70));
        llLoad.setVisibility(View.VISIBLE);
        // Old results are removed and the list refreshed before the request, so stale rows never
        // show beside new ones.
        if (reports.size() > 0)
            reports.clear();
        adapter.notifyDataSetChanged();
        ReportFragmentNet.getReport(context, token, plateNum, new CallBack<List<ReportFragmentEntity>>() {
            @Override
            public void onSuccess(List<ReportFragmentEntity> data) {
                reports.addAll(data);
                adapter.notifyDataSetChanged();
                rlCancel.setEnabled(true);
                llLoad.setVisibility(View.GONE);
                judgeChange(false);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShortToast(context, msg);
                rlCancel.setEnabled(true);
                llLoad.setVisibility(View.GONE);
                judgeChange(false);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Decides the label from the text and from how it changed. When Testing.isStringEmpty returns
     * true, growing text shows search and shrinking text shows cancel; for example, "AB" to "ABC"
     * gives search and "AB" to "A" gives cancel. A false result always shows cancel. lastLience
     * starts as "", so the first keystroke counts as growth.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String lience = editable.toString();
        if (!Testing.isStringEmpty(lience)) {
            judgeChange(false);
        } else {
            if (lience.length() < lastLience.length()) {
                judgeChange(false);
            } else {
                judgeChange(true);
            }
        }
        lastLience = lience;
    }

    /**
     * position indexes reports directly, as the list has no header rows. The page finishes, so
     * going back skips the search page.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("carCard", reports.get(position).getPlateNumber());
        intent.putExtra("carType", reports.get(position).getCarTitle());
        intent.putExtra("image", reports.get(position).getImage());
        intent.putExtra("token", token);
        intent.putExtra("time", reports.get(position).getTime());
        startActivity(intent);
        finish();
    }

    /**
     * Fills the first status circles and clears the rest. With four children and status 2, two are
     * green and two transparent; a status of zero or less leaves all clear. Every child must be an
     * ImageView or the cast throws.
     */
    private void addCircle(ViewGroup viewGroup, int status) {
        int nums = 0;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ImageView imageView = (ImageView) viewGroup.getChildAt(i);
            if (nums < status) {
                imageView.setImageResource(R.drawable.green_circle);
                nums++;
            } else {
                imageView.setImageResource(R.drawable.transparent_circle);
            }
        }
    }

    /**
     * onClick compares against the exact cancel text set here, so changing that wording must be
     * done in both places.
     */
    private void judgeChange(boolean isSearch) {
        if (isSearch) {
            tvSearch.setText("搜索");
            tvSearch.setTextColor(getResources().getColor(R.color.main_title));
        } else {
            tvSearch.setText("取消");
            tvSearch.setTextColor(getResources().getColor(R.color.title_black_color));
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Same page name as onPageStart in initData, so analytics can close the visit it opened.
        MobclickAgent.onPageEnd("搜索报告页面");
        MobclickAgent.onPause(this);
    }
}
