/*
 * Binds FeedbackActivity's views to its fields through ButterKnife's Finder and sends clicks on
 * the back view and the send button to target.onClick, which tells them apart by id. reset nulls
 * the five fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class FeedbackActivity$$ViewInjector {
  /**
   * Each lookup is required, so inject fails if the layout is missing any of these ids or holds a
   * different widget type under one.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_message, "field 'etMessage'");
    target.etMessage = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The listeners set in inject are not removed here; only the fields go back to null.
   */
  public static void reset(com.misadex.cheerdai.activity.FeedbackActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.etMessage = null;
    target.btnSend = null;
  }
}
