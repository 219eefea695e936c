/*
 * Shows a fixed vehicle-information example screen with no network work. setLayout inflates the
 * layout and colours the status bar. initView then needs the injected fields already bound,
 * because it switches the header from its loading state to the finished state and fills in static
 * texts.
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
 * 车辆信息示例图
 */
public class CLXXExampleActivity extends BaseActivity {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_carType_down)
    TextView tvCarTypeDown;
    @InjectView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.rl_finish)
    RelativeLayout rlFinish;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_clxxexample);
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.white));//设置状态栏的颜色
    }

    @Override
    protected void initView() {
        // The loading header is hidden and the finished header with its icon is shown, so the
        // screen opens in its finished state.
        rlLoading.setVisibility(View.GONE);
        rlFinish.setVisibility(View.VISIBLE);
        ivFinish.setImageResource(R.drawable.icon_clxx_re);
        rlLoading.setVisibility(View.GONE);
        tvCarTypeDown.setText("车辆信息");
        tvTitle.setText("川A2K8**");
    }

    /**
     * The injector attaches this to rl_back, and it simply closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
