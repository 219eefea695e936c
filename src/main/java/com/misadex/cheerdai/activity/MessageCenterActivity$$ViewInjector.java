/*
 * Binds MessageCenterActivity's view fields from a layout source and clears them again. inject
 * looks up each id through the ButterKnife Finder, casts the view to the field's declared type and
 * stores it on the target, and reset sets the same seven fields back to null. Only the back button
 * also gets a click listener, which forwards to the target's no-argument onClick.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.LoadMoreListView;

public class MessageCenterActivity$$ViewInjector {
  /**
   * A missing id makes findRequiredView fail with the quoted description naming the field, and a
   * view of another type fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.MessageCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is dropped because the target's onClick takes no argument.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (LoadMoreListView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_noData, "field 'llNoData'");
    target.llNoData = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_noData, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(com.misadex.cheerdai.activity.MessageCenterActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.listView = null;
    target.rlLayout = null;
    target.llLoading = null;
    target.llNoData = null;
    target.tvNoData = null;
  }
}
