/*
 * Binds ZDSGFragment's thirteen views by id and clears them again. inject finds each required view
 * in the source and casts it into the target field of the same name. Three buttons, btnGetReport,
 * btnQueryAgain and btnNew, forward their clicks with the clicked view to the target's
 * onClick(View), which tells them apart by id. reset nulls all thirteen fields.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

public class ZDSGFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.fragment.ZDSGFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    // Each listener passes the clicked view p0 on, because one onClick method handles all three
    // buttons by their ids.
    view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
    target.btnGetReport = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btnNotTry is bound as a field only and gets no click listener here.
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
    target.btnNotTry = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
    target.llLoadFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_accident, "field 'tvAccident'");
    target.tvAccident = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onClick'");
    target.btnNew = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
    target.tvChangeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) view;
  }

  /**
   * Nulls every field that inject set, in the same order; the listeners stay attached to their
   * views.
   */
  public static void reset(com.misadex.cheerdai.fragment.ZDSGFragment target) {
    target.tvMoney = null;
    target.btnGetReport = null;
    target.llFail = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llLoadFail = null;
    target.listView = null;
    target.llSuccess = null;
    target.llLoading = null;
    target.tvAccident = null;
    target.btnNew = null;
    target.tvChangeTitle = null;
    target.tvDescription = null;
  }
}
