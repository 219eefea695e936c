/*
 * Binds AboutActivity's back bar, title and title-bar layout to its fields by view id, and routes
 * a click on the back bar to its no-argument onClick; reset clears the same three fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so the layout the
    // activity sets must contain each of these ids.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
  }

  public static void reset(AboutActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
  }
}
