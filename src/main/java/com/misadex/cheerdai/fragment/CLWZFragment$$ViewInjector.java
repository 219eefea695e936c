/*
 * Binds the fragment's list, text, panel and button views from a source to CLWZFragment's fields,
 * and sends clicks on four buttons to the fragment's own onClick. inject looks up each view by id,
 * casts it to the field's type, and for the buttons also attaches a listener. reset drops every
 * reference that inject set, so it is meant to be called after inject once the views are gone.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

public class CLWZFragment$$ViewInjector {
  /**
   * findRequiredView fails with the given description when the id is missing, so every one of
   * these views must exist in the inflated layout; target is final because the anonymous listeners
   * below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final CLWZFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
    target.llLoadFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_accident, "field 'tvAccident'");
    target.tvAccident = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
    target.tvChangeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
    target.btnGetReport = (Button) view;
    // Each of the four listeners only forwards to target.onClick, which tells the buttons apart by
    // switching on the view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
    target.btnNotTry = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onClick'");
    target.btnNew = (Button) view;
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
   * Nulls all twelve fields that inject assigned, including the four buttons; the listeners stay
   * on the views themselves.
   */
  public static void reset(CLWZFragment target) {
    target.listView = null;
    target.tvMoney = null;
    target.llFail = null;
    target.llSuccess = null;
    target.llLoadFail = null;
    target.llLoading = null;
    target.tvAccident = null;
    target.tvChangeTitle = null;
    target.btnGetReport = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.btnNew = null;
  }
}
