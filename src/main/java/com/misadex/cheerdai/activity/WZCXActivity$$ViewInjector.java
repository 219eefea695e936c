/*
 * Binds WZCXActivity's layout views to its fields and wires its click handlers, using
 * ButterKnife's Finder to look each id up in source. inject casts each found view to the field's
 * declared type and, for the back, close, query-again and not-try views, installs a listener that
 * forwards the clicked view to target.onClick, where the view id decides the action. reset clears
 * the same twelve fields so the activity stops referencing the views.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class WZCXActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose quoted text names the field and method so a
   * missing id can be reported; each cast must match the layout's view class or it throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final WZCXActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // All four listeners call the same target.onClick, so that handler tells them apart by view
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    target.tvCarTypeUp = (TextView) finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
    target.btnNotTry = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0) {
          target.onClick(p0);
        }
      });
    target.llFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
    target.llFinish = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    target.tvFail = (TextView) view;
  }

  /**
   * Nulls exactly the fields inject set; this method removes no click listeners from the views.
   */
  public static void reset(WZCXActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.tvCarTypeUp = null;
    target.llUp = null;
    target.llLoading = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llFail = null;
    target.listView = null;
    target.llFinish = null;
    target.tvFail = null;
  }
}
