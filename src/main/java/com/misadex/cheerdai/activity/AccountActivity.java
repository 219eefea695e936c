/*
 * Shows the account balance screen with three tabs of AccountFragment that differ only by a type
 * argument. initView styles the title bar, checks the first radio button and reads the token and
 * balance from the launching intent; initFragment then adds the three fragments to ll_biglayout
 * and shows the first, or reclaims them by tag after a recreation. onClick hides all three in a
 * fresh transaction and shows the chosen one, or opens ReceiptActivity or MemberRechargeActivity.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.fragment.AccountFragment;
import com.misadex.cheerdai.util.StatusBarColorUtils;

import java.util.List;

public class AccountActivity extends BaseActivity {
	@InjectView(R.id.rl_back)
	RelativeLayout rlBack;
	@InjectView(R.id.iv_back)
	ImageView ivBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.rl_layout)
	RelativeLayout rlLayout;
	@InjectView(R.id.tv_money)
	TextView tvMoney;
	@InjectView(R.id.btn_fp)
	Button btnFp;
	@InjectView(R.id.rl_recharge)
	RelativeLayout rlRecharge;
	@InjectView(R.id.rgp)
	RadioGroup rgp;
	@InjectView(R.id.rb_account)
	RadioButton rbAccount;
	@InjectView(R.id.rb_consume)
	RadioButton rbConsume;
	@InjectView(R.id.rb_recharge)
	RadioButton rbRecharge;

	/**
	 * The three tab fragments, set in initFragment either new or looked up by tag, and
	 * dereferenced by every tab click in onClick.
	 */
	private AccountFragment accountFragment;
	private AccountFragment consumeFragment;
	private AccountFragment rechargeFragment;
	/**
	 * Reassigned on each initFragment and onClick call, since a FragmentTransaction can be
	 * committed only once.
	 */
	private FragmentTransaction transaction;
	/**
	 * Token from the launching intent, forwarded into each tab fragment's arguments and to
	 * ReceiptActivity.
	 */
	private String token;
	private List<AccountFragment> fragments;
	private FragmentManager manager;

	@Override
	public void setLayout() {
		setContentView(R.layout.activity_acount);

	}

	@Override
	protected void initView() {
		StatusBarColorUtils.setColor(this, getResources().getColor(R.color.account_title));
		tvTitle.setText("账户余额");
		tvTitle.setTextColor(getResources().getColor(R.color.white));
		ivBack.setImageResource(R.drawable.icon_back_white);
		rlLayout.setBackgroundColor(getResources().getColor(R.color.account_title));
		((RadioButton) rgp.getChildAt(0)).setChecked(true);

		// Read before initFragment runs, because the token is placed into each fragment's
		// arguments there.
		token = getIntent().getStringExtra("token");
		tvMoney.setText(getIntent().getStringExtra("money"));

		initFragment();
	}

	private void initFragment() {
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		// After a recreation (e.g. a rotation) the manager has restored the three tabs, shown or hidden
		// as they were: they are taken back by tag, and the shown one gets its hint, instead of three
		// more being added on top of them.
		if (manager.findFragmentByTag("account") != null) {
			accountFragment = (AccountFragment) manager.findFragmentByTag("account");
			consumeFragment = (AccountFragment) manager.findFragmentByTag("consume");
			rechargeFragment = (AccountFragment) manager.findFragmentByTag("recharge");
			for (AccountFragment shown : new AccountFragment[] { accountFragment, consumeFragment, rechargeFragment }) {
				if (!shown.isHidden()) {
					shown.setUserVisibleHint(true);
				}
			}
			return;
		}

		accountFragment = new AccountFragment();
		// Arguments per tab: type "" for the account tab, "1" for consume and "2" for recharge,
		// all with the same token.
		Bundle accountBundle = new Bundle();
		accountBundle.putString("token", token);
		accountBundle.putString("type", "");
		accountFragment.setArguments(accountBundle);

		consumeFragment = new AccountFragment();
		Bundle consumeBundle = new Bundle();
		consumeBundle.putString("token", token);
		consumeBundle.putString("type", "1");
		consumeFragment.setArguments(consumeBundle);

		rechargeFragment = new AccountFragment();
		Bundle rechargeBundle = new Bundle();
		rechargeBundle.putString("token", token);
		rechargeBundle.putString("type", "2");
		rechargeFragment.setArguments(rechargeBundle);
		// Added under the tags the recreation branch looks up, then all hidden and only the
		// account tab shown, so the single commit leaves exactly one tab visible.
		transaction.add(R.id.ll_biglayout, accountFragment, "account").add(R.id.ll_biglayout, consumeFragment, "consume")
				.add(R.id.ll_biglayout, rechargeFragment, "recharge").hide(accountFragment).hide(consumeFragment)
				.hide(rechargeFragment).show(accountFragment).commit();
		// The first shown tab gets its visible hint here, matching what onClick does when a tab is
		// chosen.
		accountFragment.setUserVisibleHint(true);
	}

	@OnClick({ R.id.rl_back, R.id.btn_fp, R.id.rl_recharge, R.id.rb_account, R.id.rb_consume, R.id.rb_recharge })
	public void onClick(View view) {
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		// Every click hides all three tabs, but the transaction is committed only in the three tab
		// cases, so for back, btn_fp and recharge clicks the hides are dropped and the current tab
		// stays shown.
		transaction.hide(accountFragment).hide(consumeFragment).hide(rechargeFragment);
		switch (view.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.rl_recharge:
			// Opens the recharge screen with no extras.
			startActivity(new Intent(context, MemberRechargeActivity.class));
			break;
		case R.id.btn_fp:
			Intent intent = new Intent(context,ReceiptActivity.class);
			intent.putExtra("token", token);
			startActivity(intent);
			break;
		case R.id.rb_account:
			accountFragment.setUserVisibleHint(true);
			if (accountFragment == null) {
				accountFragment = new AccountFragment();
			}
			transaction.show(accountFragment);
			transaction.commit();
			break;
		case R.id.rb_consume:
			consumeFragment.setUserVisibleHint(true);
			if (consumeFragment == null) {
				consumeFragment = new AccountFragment();
			}
			transaction.show(consumeFragment);
			transaction.commit();
			break;
		case R.id.rb_recharge:
			rechargeFragment.setUserVisibleHint(true);
			if (rechargeFragment == null) {
				rechargeFragment = new AccountFragment();
			}
			transaction.show(rechargeFragment);
			transaction.commit();
			break;
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		MobclickAgent.onPageStart("账户余额页面"); //统计页面
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Ends the page under the same name started in initData so Umeng pairs the two calls.
		MobclickAgent.onPageEnd("账户余额页面");
		MobclickAgent.onPause(this);
	}
}
