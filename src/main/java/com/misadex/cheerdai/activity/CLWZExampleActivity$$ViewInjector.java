/*
 * Binds CLWZExampleActivity's view fields to views found in a source. inject looks up each id
 * through the finder, casts the view to the field's type and assigns it. It also gives the back
 * row a click listener that forwards to the target's onClick. reset sets the same eight fields
 * back to null.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CLWZExampleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.CLWZExampleActivity target, Object source) {
    View view;
    // The description string tells findRequiredView's failure message which field and method
    // needed this id when it is missing.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
    // This is the list that CLWZExampleActivity.setAdapter fills with its two sample rows.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(com.misadex.cheerdai.activity.CLWZExampleActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCarTypeDown = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
    target.listView = null;
  }
}
