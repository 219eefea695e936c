/*
 * Shows a fixed sample of the status page. No request is made: initView puts the page straight
 * into the finished layout with the finish icon, the status label and a masked example plate.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.StatusBarColorUtils;

/**
 * 样例
 */
public class DYZTExampleActivity extends BaseActivity {

    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_dyztexample);
        // The status bar is white here, unlike the transparent one on the live status page.
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_dyzt_re);
        rlLoading.setVisibility(View.GONE);

        tvCarTypeDown.setText("抵押状态");
        // The plate text is a fixed, partly masked sample and is not read from the intent.
        tvTitle.setText("川A2K8**");
    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
