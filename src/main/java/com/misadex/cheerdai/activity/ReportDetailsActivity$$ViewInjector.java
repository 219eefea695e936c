/*
 * Copies the report screen's views into ReportDetailsActivity's fields by id, and sends taps on
 * the back layout to the activity's no-argument onClick. reset later sets the same eight fields to
 * null. inject has to run once the layout holding these ids is in place, because every lookup is a
 * required one.
 */
package com.misadex.cheerdai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReportDetailsActivity target, Object source) {
    View view;
    // The back layout is both stored in its field and given the click listener, so one view
    // reference serves both steps.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The tapped view is dropped because the target method takes no argument.
          target.onClick();
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'");
    target.tvCarType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
    target.circleImageView = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
  }

  /**
   * Sets each field that inject assigned back to null, while the listener set on the back layout
   * stays on that view.
   */
  public static void reset(ReportDetailsActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCarType = null;
    target.tvTime = null;
    target.circleImageView = null;
    target.recyclerView = null;
    target.llLoading = null;
  }
}
