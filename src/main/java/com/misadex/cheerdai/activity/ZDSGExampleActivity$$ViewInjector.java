/*
 * Binds the nine widget fields of ZDSGExampleActivity to their views by id, and routes clicks on
 * rlBack to the activity's no-argument onClick. reset sets the same nine fields back to null, so
 * any new binding has to be added in both methods.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class ZDSGExampleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.ZDSGExampleActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and its message names the
    // field given in this description.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The clicked view p0 is dropped because the target handler takes no parameter.
          target.onClick();
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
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
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(com.misadex.cheerdai.activity.ZDSGExampleActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCarTypeDown = null;
    target.tvTime = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
    target.listView = null;
  }
}
