/*
 * Binds the receipt screen's widgets and click handlers through ButterKnife. inject looks up each
 * required view by id in the given source, casts it to the field's type and stores it on the
 * target. Four of the views also send their clicks to target.onClick. reset sets the same fourteen
 * fields back to null. inject can only succeed once the layout holding these ids has been set. If
 * an id is missing, findRequiredView fails, and the description string names the field and method
 * involved.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ReceiptActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.ReceiptActivity target, Object source) {
    // One local view is reused for every lookup. Each lookup is followed by its cast, so a view of
    // the wrong class in the layout fails with a ClassCastException at that field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // The back area, the history area, the select-all box and the next button all call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = (PtrFrameLayout) view;
    // The select-all checkbox gets a click listener, not a checked-change listener. Its handler
    // therefore runs only on a user click, after the box has already toggled. A setChecked call
    // from code does not reach it.
    view = finder.findRequiredView(source, R.id.cb_allChoose, "field 'cbAllChoose' and method 'onClick'");
    target.cbAllChoose = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'llNoData'");
    target.llNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject sets, and leaves the listeners attached to the views.
   * After this call, any use of these fields on the target would throw a NullPointerException.
   */
  public static void reset(com.misadex.cheerdai.activity.ReceiptActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlLayout = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.cbAllChoose = null;
    target.btnNext = null;
    target.tvMoney = null;
    target.llBottom = null;
    target.rlLoading = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
