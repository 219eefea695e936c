/*
 * Binds the activity's views to its fields and wires its back button. inject looks up each
 * required view by ID in source, casts it to the field's type and assigns it, then attaches a
 * click listener that calls target.onClick(). reset clears those same six fields but leaves the
 * listener on the back view in place.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CXSJExampleActivity$$ViewInjector {
  /**
   * Each description string only labels the field or method in the error ButterKnife raises when a
   * required view is absent from source, so a wrong ID fails here rather than later as a null
   * field.
   */
  public static void inject(ButterKnife.Finder finder, final CXSJExampleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
    target.expandableListview = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onClick();
      }
    });
  }

  public static void reset(CXSJExampleActivity target) {
    target.tvTitle = null;
    target.tvCarTypeDown = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
    target.expandableListview = null;
  }
}
