/*
 * Binds the views and click handlers of WXPayEntryActivity. inject looks up each of six required
 * views by id in source through finder, casts it and stores it in the matching field of target. It
 * also routes clicks on both buttons to target.onClick. reset sets the same six fields back to
 * null.
 */
package com.misadex.cheerdai.wxapi;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class WXPayEntryActivity$$ViewInjector {
  /**
   * Each lookup reuses the local view variable. Each cast must match the widget type in the
   * layout, or a ClassCastException is thrown during injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.wxapi.WXPayEntryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_queryCar, "field 'btnQueryCar' and method 'onClick'");
    target.btnQueryCar = (Button) view;
    // The anonymous listener captures target, which is why that parameter is final. Both buttons
    // share target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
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
        )
        {
          target.onClick(p0);
        }
      });
  }
  /**
   * Only the field references are cleared here; the listeners set in inject stay attached to the
   * views.
   */
  public static void reset(com.misadex.cheerdai.wxapi.WXPayEntryActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvMoney = null;
    target.btnQueryCar = null;
    target.btnAsk = null;
  }
}
