/*
 * Binds the views of CheckReportDetailsActivity to its fields and sends clicks on its two
 * clickable layouts to the activity's onClick handler. inject looks the views up in an inflated
 * source, and reset later clears the same seven fields.
 */
package com.misadex.cheerdai.activity;

import android.support.v4.view.LinkagePager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

public class CheckReportDetailsActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with the quoted field description instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final CheckReportDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // Clicks on the back layout go to the activity's single onClick, which tells the two buttons
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
    target.tvChangeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.pagerContainer = (LinkagePagerContainer) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (LinkagePager) view;
  }

  /**
   * Drops every reference that inject set, including the two layouts that have click listeners, so
   * the activity no longer holds these views.
   */
  public static void reset(CheckReportDetailsActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.rlLayout = null;
    target.tvChangeTitle = null;
    target.pagerContainer = null;
    target.pager = null;
  }
}
