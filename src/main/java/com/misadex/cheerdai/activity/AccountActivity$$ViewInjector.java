/*
 * Wires AccountActivity's views to its fields by id and sends clicks on six of them, the back bar,
 * btn_fp, the recharge row and the three tab radio buttons, to the single onClick(View), which
 * tells them apart by the view id. The radio group, back icon, title, title bar and balance text
 * are bound without listeners. reset nulls the eleven fields in the same order so the activity
 * holds no views after unbinding.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class AccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AccountActivity target, Object source) {
    View view;
    // Each findRequiredView throws with its description when the id is absent, so the layout set
    // in setLayout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged because onClick chooses its branch from
          // view.getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_fp, "field 'btnFp' and method 'onClick'");
    target.btnFp = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onClick'");
    target.rlRecharge = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The group itself gets no listener; tab switching runs only through the click listeners set
    // on each radio button below.
    view = finder.findRequiredView(source, R.id.rgp, "field 'rgp'");
    target.rgp = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rb_account, "field 'rbAccount' and method 'onClick'");
    target.rbAccount = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_consume, "field 'rbConsume' and method 'onClick'");
    target.rbConsume = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_recharge, "field 'rbRecharge' and method 'onClick'");
    target.rbRecharge = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every bound field so the views can be released along with the activity.
   */
  public static void reset(AccountActivity target) {
    target.rlBack = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvMoney = null;
    target.btnFp = null;
    target.rlRecharge = null;
    target.rgp = null;
    target.rbAccount = null;
    target.rbConsume = null;
    target.rbRecharge = null;
  }
}
