/*
 * Binds the report list fragment's views and releases them again. inject looks up each required
 * view by id in the source and casts it into the matching field of the target. It also routes a
 * click on the search row to the target's no-argument onClick. reset nulls the same five fields,
 * so the fragment stops referring to the views.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

public class ReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.fragment.ReportFragment target, Object source) {
    View view;
    // The description string names the field and the method that need this id; findRequiredView
    // fails when the view is absent.
    view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'llNoData'");
    target.llNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  /**
   * Clears only the fields; the click listener set in inject stays on the search row view.
   */
  public static void reset(com.misadex.cheerdai.fragment.ReportFragment target) {
    target.rlSearch = null;
    target.listView = null;
    target.llLoading = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
