/*
 * Binds the views of BYWXExampleActivity's layout into its annotated fields and wires the back
 * area to its onClick. inject looks up each id with findRequiredView, whose description string
 * names the field or method for the error raised when that view is missing, then casts the view to
 * the field's declared type. reset clears the fields again.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class BYWXExampleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BYWXExampleActivity target, Object source) {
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
    // rl_back is looked up only to attach the listener, so it is not stored and reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }
  public static void reset(BYWXExampleActivity target) {
    target.tvTitle = null;
    target.tvCarTypeDown = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
    target.expandableListview = null;
  }
}
