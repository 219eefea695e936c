/*
 * Binds the invoice history screen's views to the activity's fields by resource id and sends
 * clicks on the back and close views to the activity's onClick. inject looks up each required
 * view, casts it to the field's type and stores it. reset clears every field that inject set, so
 * the activity holds no views after it runs.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class OpenPaperHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.OpenPaperHistoryActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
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
    // Only back and close get click listeners here; list taps reach the activity through its own
    // setOnItemClickListener call.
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

  /**
   * Sets all nine bound fields back to null, the same set that inject assigns.
   */
  public static void reset(com.misadex.cheerdai.activity.OpenPaperHistoryActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.rlLayout = null;
    target.listView = null;
    target.ptrFrameLayout = null;
    target.rlLoading = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
