/*
 * Shows the About screen: a transparent status bar and title bar, an About title, a back bar that
 * closes the screen, and Umeng page statistics opened in initData and closed in onPause under the
 * same page name.
 */
package com.misadex.cheerdai.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.StatusBarColorUtils;

public class AboutActivity extends BaseActivity {
	@InjectView(R.id.rl_back)
	RelativeLayout rlBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.rl_layout)
	RelativeLayout rlLayout;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_about);
		StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
	}

	@Override
	protected void initView() {
		tvTitle.setText("关于");
		rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
	}

	@OnClick(R.id.rl_back)
	public void onClick() {
		finish();
	}
	
	@Override
	protected void initData() {
		super.initData();
		MobclickAgent.onPageStart("关于页面"); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// The page name must match the one given to onPageStart so Umeng pairs the start and end
		// of this visit.
		MobclickAgent.onPageEnd("关于页面");
		MobclickAgent.onPause(this);
	}
	
}
