package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class DYZTFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DYZTFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.tv_dyStatus, "field 'tvDyStatus'");
    target.tvDyStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carStatus, "field 'tvCarStatus'");
    target.tvCarStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
    target.btnNotTry = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
    target.llLoadFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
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
  }

  public static void reset(DYZTFragment target) {
    target.tvMoney = null;
    target.btnGetReport = null;
    target.llFail = null;
    target.tvDyStatus = null;
    target.tvCarStatus = null;
    target.llSuccess = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llLoadFail = null;
    target.llLoading = null;
    target.btnNew = null;
    target.tvChangeTitle = null;
  }
}
