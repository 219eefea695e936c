/*
 * Binds MessageDetailsActivity's eight view fields from a layout source and clears them in reset.
 * inject finds each required id through the ButterKnife Finder, casts it to the field's type and
 * assigns it to the target. The back and close buttons each get a listener that passes the clicked
 * view to the target's onClick(View), which tells them apart by id.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MessageDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.MessageDetailsActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, and a view of another
    // type fails the cast.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passing p0 through is what lets one onClick handle both buttons.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_MessageTitle, "field 'tvMessageTitle'");
    target.tvMessageTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_biglayout, "field 'llBiglayout'");
    target.llBiglayout = (LinearLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null.
   */
  public static void reset(com.misadex.cheerdai.activity.MessageDetailsActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.tvTime = null;
    target.rlLayout = null;
    target.tvMessageTitle = null;
    target.tvMessage = null;
    target.llBiglayout = null;
  }
}
