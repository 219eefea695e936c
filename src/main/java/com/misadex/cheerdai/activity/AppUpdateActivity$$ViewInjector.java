/*
 * Binds AppUpdateActivity's title, title bar, back bar and update button by id, and sends clicks
 * on the back bar and the button to the single onClick(View), which switches on the view id; reset
 * clears the four fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class AppUpdateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppUpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    // A layout without this id makes findRequiredView throw with the quoted description.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onClick'");
    target.btnUpdate = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the four fields bound in inject.
   */
  public static void reset(AppUpdateActivity target) {
    target.tvTitle = null;
    target.rlLayout = null;
    target.rlBack = null;
    target.btnUpdate = null;
  }
}
