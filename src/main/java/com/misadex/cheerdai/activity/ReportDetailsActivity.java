/*
 * Shows one car's report: the header comes from the launching intent, and a three-column grid
 * lists report rows fetched for the plate and token. Each initData call clears entityList, starts
 * a request and posts a check five seconds later that requests again only if no answer has come.
 * onPause removes that pending check. As each cell binds, setValue turns the row's name and status
 * into a title, icon and price and stores a matching OneKeyCheckNextEntity at the cell's position,
 * and tapping one of the first seven cells opens CheckReportDetailsActivity with that list and the
 * tapped position.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.ReportDetailsEntity;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.ReportDetailsNet;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.TimeUtils;
import com.misadex.cheerdai.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 报告详情界面
 */
public class ReportDetailsActivity extends BaseActivity {

    /**
     * ReportDetailsActivity$$ViewInjector fills these from the layout set in setLayout. They are
     * package-private so that class can assign them.
     */
    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType)
    TextView tvCarType;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.circleImageView)
    CircleImageView circleImageView;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_loading)
    LinearLayout llLoading;

    /**
     * Request code for the detail screen opened from a grid tap.
     */
    private static final int CHECK_REPORT_DETAILS = 36666;

    private CommonAdapter<ReportDetailsEntity> adapter;
    /**
     * Plate read from the carCard extra, shown in the title and sent with every report request and
     * to the detail screen.
     */
    private String lience;
    private String token;
    private String image;
    /**
     * The adapter was created on this list. The callbacks clear and refill this same instance, so
     * replacing it after setAdapter would leave the grid showing the old list.
     */
    private List<ReportDetailsEntity> entities;
    /**
     * Filled inside setValue as grid rows are bound, each row's entry at its own grid position, so
     * a row bound again replaces its entry. The click handler reads it by grid position.
     */
    private List<OneKeyCheckNextEntity> entityList = new ArrayList<>();
    private boolean isFirstIn = true;
    /**
     * Set on each resume and stays true until a report request answers, by success or by error. The
     * delayed check in delayNet sends a new request only while it is still true.
     */
    private boolean isLoadAgain = true;
    /**
     * Built on the main thread together with the activity, so the delayed check in delayNet runs
     * on that thread and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_report_details);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        //得到从其它页面传递过来的信息
        getMessage();
        // getReportNet fills entities and notifies adapter, and both are created here, so a
        // request must not start before this runs.
        setAdapter();
    }

    private void getMessage() {
        lience = getIntent().getStringExtra("carCard");
        token = getIntent().getStringExtra("token");
        // Prefixes 川 and upper-cases the plate, so a carCard of "a12345" shows 川A12345. The
        // carCard extra must be present.
        tvTitle.setText("川" + lience.toUpperCase());
        tvCarType.setText(getIntent().getStringExtra("carType"));
        image = getIntent().getStringExtra("image");
        // A missing time extra gives 0, and the value goes to TimeUtils.getTime as its decimal
        // string, so 0 becomes "0".
        long time = getIntent().getLongExtra("time", 0);
        tvTime.setText(TimeUtils.getTime(time + ""));
        // Glide loads only a non-empty image URI and shows icon_nodata if that load fails. With no
        // image the view stays as laid out.
        if (image != null && !image.equals("")) {
            Glide.with(context).load(Uri.parse(image)).error(R.drawable.icon_nodata)
                    .into(circleImageView);
        }
    }

    private void setAdapter() {
        // With three columns, positions 0 to 2 fill the first row and position 6, the last
        // clickable one, starts the third.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        entities = new ArrayList<>();
        adapter = new CommonAdapter<ReportDetailsEntity>(context, R.layout.report_details_gridview_item, entities) {
            @Override
            protected void convert(ViewHolder viewHolder, ReportDetailsEntity item, int position) {
                ImageView iv_status = viewHolder.getView(R.id.iv_status);
                TextView tv_title = viewHolder.getView(R.id.tv_title);
                TextView tv_money = viewHolder.getView(R.id.tv_money);

                // A reportMoney of 30 shows ￥30. setValue overwrites this text for the greyed
                // rows.
                tv_money.setText("￥" + item.getReportMoney());

                // Colors are reset on every bind because cells are recycled and setValue greys
                // them for the last two row kinds. Without this reset a reused cell could stay
                // grey.
                tv_title.setTextColor(getResources().getColor(R.color.main_search_color));
                tv_money.setTextColor(getResources().getColor(R.color.main_search_color));

                while (entityList.size() <= position) entityList.add(null);
                // The loop before this call pads entityList with nulls up to position, so
                // setValue's set(position, ...) stays in range. Binding position 4 into an empty
                // list adds five nulls.
                setValue(iv_status, tv_title, tv_money, item, position);

            }
        };

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // Only positions 0 to 6 open the detail screen, and a tap at 7 or later does
                // nothing.
                if (position >= 7) {
                    return;
                } else {
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    Intent intent = new Intent(context, CheckReportDetailsActivity.class);
                    // The tapped entry is flagged visible before the whole list goes to the detail
                    // screen.
                    entityList.get(position).setUserVisiable(true);
                    intent.putExtra("report", (Serializable) entityList);
                    intent.putExtra("lience", lience);
                    // The tapped cell's own title text is passed as the screen title.
                    intent.putExtra("changeTitle", tv_title.getText());
                    intent.putExtra("position", position);
                    intent.putExtra("update", true);
                    startActivityForResult(intent, CHECK_REPORT_DETAILS);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * 得到报告详情
     */

    private void getReportNet() {
        // The grid is hidden and the loading view shown until one of the callbacks swaps them
        // back.
        recyclerView.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        if (entities.size() > 0)
            entities.clear();
        ReportDetailsNet.getReportDetailsRequest(context, token, lience, new CallBack<List<ReportDetailsEntity>>() {
            @Override
            public void onSuccess(List<ReportDetailsEntity> data) {
                // The server's list order is the grid order. The answer replaces the rows, so the
                // answers of the first request and of its retry do not add up.
                entities.clear();
                entities.addAll(data);
                adapter.notifyDataSetChanged();
                llLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Clearing the flag makes the pending check in delayNet skip its request.
                isLoadAgain = false;

            }

            @Override
            public void onError(int code, String msg) {
                llLoading.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ToastUtils.showShortToast(context, msg);
                // An error also clears the flag, so delayNet does not retry a failed request. It
                // retries only a request still unanswered after five seconds.
                isLoadAgain = false;
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        // Closes the screen. Both @OnClick and the injector's listener tie it to the back layout.
        finish();
    }


    /**
     * 设置数据
     */

    private void setValue(ImageView iv_status, TextView tv_title, TextView tv_money, ReportDetailsEntity item, int position) {
        // Maps one server row to a cell's icon, title and price, and puts a matching entry for the
        // detail screen at the cell's position. A fresh entity is built on each bind. It counts as loaded only when
        // reportStatus is 1.
        OneKeyCheckNextEntity entity = new OneKeyCheckNextEntity();
        // isLoadSuccess is set only for reportStatus 1. In the matched branches the same holds for
        // isCheck and the loading, fail and success icons, and any other status leaves them unset.
        if (item.getReportStatus() == 1)
            entity.setIsLoadSuccess(true);

        // Row names are matched exactly. Each matched name below gets its own title, icons and
        // type number, and names that match none fall to the last branch.
        if (item.getName().equals("form")) {
            tv_title.setText("车型数据");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_cxsj);
                entity.setFailResId(R.drawable.icon_shibai_cxsj);
                entity.setSuccessResId(R.drawable.icon_cxsj_re);
                // With status 1 the cell shows the entity's success icon, and otherwise it shows a
                // different drawable.
                iv_status.setImageResource(R.drawable.icon_cxsj_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_cxsj_re);
            }
            entity.setName("车型数据");
            // Type numbers by row name are info 1, form 2, peccancy 3, pledge 4, accident 5,
            // compute 6 and maintain 7.
            entity.setType(2);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_cxsj);
            entity.setDefaultResId(R.drawable.icon_gray_cxsj);
            // The entry replaces whatever the padding or an earlier bind left at this position.
            entityList.set(position, entity);

        } else if (item.getName().equals("info")) {
            tv_title.setText("车辆信息");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_clxx);
                entity.setFailResId(R.drawable.icon_shibai_clxx);
                entity.setSuccessResId(R.drawable.icon_clxx_re);
                iv_status.setImageResource(R.drawable.icon_clxx_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_clxx_re);
            }
            entity.setName("车辆信息");
            entity.setType(1);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_clxx);
            entity.setDefaultResId(R.drawable.icon_gray_clxx);
            entityList.set(position, entity);

        } else if (item.getName().equals("peccancy")) {
            tv_title.setText("违章查询");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_wzcx);
                entity.setFailResId(R.drawable.icon_shibai_wzxc);
                entity.setSuccessResId(R.drawable.icon_wzxc_re);
                iv_status.setImageResource(R.drawable.icon_wzxc_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_wzxc_re);
            }
            entity.setName("违章查询");
            entity.setType(3);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_wzxc);
            entity.setDefaultResId(R.drawable.icon_gray_wzcx);
            entityList.set(position, entity);

        } else if (item.getName().equals("maintain")) {
            tv_title.setText("保养维修");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_bywx);
                entity.setFailResId(R.drawable.icon_shibai_bywx);
                entity.setSuccessResId(R.drawable.icon_bywx_re);
                iv_status.setImageResource(R.drawable.icon_bywx_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_bywx_re);
            }
            entity.setName("保养维修");
            entity.setType(7);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_wxby);
            entity.setDefaultResId(R.drawable.icon_gray_bywx);
            entityList.set(position, entity);

        } else if (item.getName().equals("accident")) {
            tv_title.setText("重大事故");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_zdsg);
                entity.setFailResId(R.drawable.icon_shibai_zdsg);
                entity.setSuccessResId(R.drawable.icon_zdsg_re);
                iv_status.setImageResource(R.drawable.icon_zdsg_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_zdsg_re);
            }
            entity.setName("重大事故");
            entity.setType(5);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_zdsg);
            entity.setDefaultResId(R.drawable.icon_gray_zdsg);
            entityList.set(position, entity);

        } else if (item.getName().equals("compute")) {
            tv_title.setText("车辆估值");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_clgz);
                entity.setFailResId(R.drawable.icon_shibai_clgz);
                entity.setSuccessResId(R.drawable.icon_clgz_re);
                iv_status.setImageResource(R.drawable.icon_clgz_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_clgz_re);
            }
            entity.setName("车辆估值");
            entity.setType(6);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_clgz);
            entity.setDefaultResId(R.drawable.icon_gray_clgz);
            entityList.set(position, entity);

        } else if (item.getName().equals("pledge")) {
            tv_title.setText("抵押状态");
            if (item.getReportStatus() == 1) {
                entity.setIsCheck(true);
                entity.setLoadingResId(R.drawable.icon_jiazai_dyzt);
                entity.setFailResId(R.drawable.icon_shibai_dyzt);
                entity.setSuccessResId(R.drawable.icon_dyzt_re);
                iv_status.setImageResource(R.drawable.icon_dyzt_re);
            } else {
                iv_status.setImageResource(R.drawable.icon_jiazai_dyzt_re);
            }
            entity.setName("抵押状态");
            entity.setType(4);
            entity.setMoney(item.getReportMoney());
            entity.setWhiteResId(R.drawable.icon_roll_now_gray_dyzt);
            entity.setDefaultResId(R.drawable.icon_gray_dyzt);

            // Pledge is the last kind that stores an entry. The loan and fallback rows below leave
            // their position holding null or its earlier entry.
            entityList.set(position, entity);

        } else if (item.getName().equals("loan")) {
            // This row puts nothing in entityList, is greyed out and shows "未开放" instead of a
            // price. Its icon changes only when status is 2.
            tv_title.setText("车贷方案");
            //车贷方案
            tv_title.setTextColor(getResources().getColor(R.color.black70));
            // At other statuses the cell keeps whatever image the recycled view last showed.
            if (item.getReportStatus() == 2)
                iv_status.setImageResource(R.drawable.icon_cdfa_re);
            tv_money.setTextColor(getResources().getColor(R.color.black70));
            tv_money.setText("未开放");

        } else {
            // Any name not matched above, such as an unknown one, is shown as 保险理赔 and greyed like
            // the loan row.
            tv_title.setText("保险理赔");
            tv_title.setTextColor(getResources().getColor(R.color.black70));
            // As with loan, other statuses leave the icon of the recycled view in place.
            if (item.getReportStatus() == 2)
                iv_status.setImageResource(R.drawable.icon_bxlp_re);
            tv_money.setTextColor(getResources().getColor(R.color.black70));
            tv_money.setText("未开放");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Page start and resume are reported here and ended in onPause, so each visit is counted
        // between the two.
        MobclickAgent.onPageStart("报告详情界面");
        MobclickAgent.onResume(this);

        // Entries from a previous visit are dropped, and the binds that follow the new answer
        // refill them by position.
        if (entityList.size() > 0)
            entityList.clear();
        isFirstIn = true;
        isLoadAgain = true;

        getReportNet();
        // The check is posted right after the first request, so it fires five seconds from now
        // whatever that request is doing.
        delayNet();
    }

    private void delayNet() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If an answer comes at 3 s, it clears the flag and this run does nothing. With no
                // answer by 5 s a second request starts. No further check is posted, so there is
                // at most one retry per initData.
                if (isLoadAgain) {
                    getReportNet();
                }
            }
        }, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The retry that delayNet posted is dropped; initData posts it again on resume.
        handler.removeCallbacksAndMessages(null);
        // Ends the page and the pause for the analytics calls started in initData.
        MobclickAgent.onPageEnd("报告详情界面");
        MobclickAgent.onPause(this);
    }
}
