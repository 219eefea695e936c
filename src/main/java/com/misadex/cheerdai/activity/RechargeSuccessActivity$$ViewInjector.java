/*
 * Binds the top-up success screen's six widgets through ButterKnife. inject finds each required
 * view by id in source, casts it and stores it on the target. The two buttons send their clicks to
 * target.onClick, which tells them apart by id. reset sets the same six fields back to null. A
 * missing id, or a view of another class, makes inject fail at that field.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class RechargeSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.RechargeSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    // Only the two buttons get listeners. The back area is bound as a field but has no click
    // handler.
    view = finder.findRequiredView(source, R.id.btn_queryCar, "field 'btnQueryCar' and method 'onClick'");
    target.btnQueryCar = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_ask, "field 'btnAsk' and method 'onClick'");
    target.btnAsk = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the six fields that inject sets and leaves the button listeners in place.
   */
  public static void reset(com.misadex.cheerdai.activity.RechargeSuccessActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvMoney = null;
    target.btnQueryCar = null;
    target.btnAsk = null;
  }
}
