/*
 * Copies five views from a layout into AccountFragment's fields by resource id, and reset sets
 * those same five fields back to null.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AccountFragment$$ViewInjector {
  /**
   * Each view is looked up as required, so an id missing from source makes ButterKnife fail with
   * the quoted field name in its message, before any cast is tried.
   */
  public static void inject(ButterKnife.Finder finder, final AccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'");
    target.ptrFrameLayout = (PtrFrameLayout) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'llNoData'");
    target.llNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(AccountFragment target) {
    target.listView = null;
    target.ptrFrameLayout = null;
    target.rlLoading = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
