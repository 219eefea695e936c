/*
 * Binds the invoice detail screen's views to the activity's fields by resource id and sends clicks
 * on the back and close views to its onClick. inject fills the fourteen fields and fails on any id
 * the source lacks. reset sets the same fourteen fields to null afterwards.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class OpenPaperHistoryDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.OpenPaperHistoryDetailsActivity target, Object source) {
    View view;
    // The quoted text names the bound field and method and is used in the error raised when the id
    // is missing.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // The listener passes the clicked view through, so onClick tells back from close by the view's
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    // From here on the views only fill fields; none of them get listeners.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) view;
    // The loading view and llBiglayout are the two views whose visibility the activity changes
    // once the details arrive.
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
    target.rl_loading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_biglayout, "field 'llBiglayout'");
    target.llBiglayout = (LinearLayout) view;
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds the views.
   */
  public static void reset(com.misadex.cheerdai.activity.OpenPaperHistoryDetailsActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.rlLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvCompanyName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.rl_loading = null;
    target.llBiglayout = null;
  }
}
