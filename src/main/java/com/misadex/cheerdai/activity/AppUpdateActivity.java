/*
 * Shows the app update screen: the launching intent's update flag decides whether the update
 * button is enabled, and a click on it starts AppAutoUpdateService with the intent's updatePath
 * and shows a long toast. The back bar closes the screen, and Umeng page tracking runs from
 * initData to onPause.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.update.AppAutoUpdateService;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;

/**
 * app更新界面
 */
public class AppUpdateActivity extends BaseActivity {
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.rl_layout)
	RelativeLayout rlLayout;
	@InjectView(R.id.rl_back)
	RelativeLayout rlBack;
	@InjectView(R.id.btn_update)
	Button btnUpdate;
	/**
	 * Read from the intent in initView; update defaults to false when the extra is absent, leaving
	 * the button disabled, and updatePath is then null.
	 */
	private boolean update;
	private String updatePath;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_app_update);
		
		StatusBarColorUtils.setColor(this, getResources().getColor(R.color.transparent));
	}

	@Override
	protected void initView() {
		rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
		tvTitle.setText("APP更新");
		update = getIntent().getBooleanExtra("update", false);
		updatePath = getIntent().getStringExtra("updatePath");
		if (update) {
			// Only the enabled case sets new text; when disabled the button keeps the text from
			// the layout.
			btnUpdate.setText("立即更新");
			btnUpdate.setEnabled(true);
		}else{
			btnUpdate.setEnabled(false);
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		MobclickAgent.onPageStart("APP更新"); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("APP更新");
		MobclickAgent.onPause(this);
	}

	@OnClick({ R.id.rl_back, R.id.btn_update })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.btn_update:
			Intent intent = new Intent(this,AppAutoUpdateService.class);
			intent.putExtra("updatePath", updatePath);
			// The screen stays open after the service starts; only the toast tells the user the
			// update is under way.
			startService(intent);
			ToastUtils.showLongToast(context,"车二贷更新中...");
			break;
		}

	}
}
