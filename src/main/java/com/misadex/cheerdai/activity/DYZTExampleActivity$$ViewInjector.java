/*
 * Binds the example page's views to DYZTExampleActivity's fields through ButterKnife's Finder.
 * inject looks each view up as required and casts it, and reset nulls the same fields. Only the
 * back view gets a listener.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class DYZTExampleActivity$$ViewInjector {
  /**
   * A missing id, or a view of another widget type under one, fails here rather than leaving a
   * field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.DYZTExampleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The target's onClick takes no arguments, so the clicked view p0 is dropped and every
          // click simply reaches that one handler.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
  }

  /**
   * Clears the fields only. The back view's listener stays attached and still references target.
   */
  public static void reset(com.misadex.cheerdai.activity.DYZTExampleActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCarTypeDown = null;
    target.tvTime = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
  }
}
