/*
 * Binds the views of DYZTActivity's layout to its fields and wires their clicks for ButterKnife.
 * inject looks up each id in source through the Finder, casts the view to the field's widget type
 * and stores it on target. For the back, close, query-again and not-try views it also sets a
 * listener that passes the clicked view to target.onClick, where the id decides the action. reset
 * undoes only the field half, nulling every field that inject set. Every lookup is a required one,
 * so inject must run once the layout exists.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class DYZTActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from source, and the description string names the
   * field in that failure. A view of another widget type fails the cast instead. The single view
   * local is reused for each lookup, so each listener is set on the view found just before it.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.DYZTActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // The same target.onClick handles four views and tells them apart by getId, so each listener
    // only forwards p0 unchanged.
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
    view = finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
    target.tvCarTypeUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_loadingRoute, "field 'ivLoadingRoute'");
    target.ivLoadingRoute = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = (ImageView) view;
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
    // WaveLoadingView is its own view class, so the layout must declare that class under this id
    // for the cast to succeed.
    target.waveLoadingView = (WaveLoadingView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail'");
    target.rlFail = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_down, "field 'llDown'");
    target.llDown = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    // The retry and not-try buttons are bound both as fields, which DYZTActivity enables or
    // disables, and as click sources.
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
    target.btnNotTry = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_dyStatus, "field 'tvDyStatus'");
    target.tvDyStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carStatus, "field 'tvCarStatus'");
    target.tvCarStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
    target.llFinish = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
    target.ivFail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
  }

  /**
   * Only the fields are cleared. The listeners set in inject stay attached to their views and keep
   * a reference to target.
   */
  public static void reset(com.misadex.cheerdai.activity.DYZTActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.tvCarTypeUp = null;
    target.llUp = null;
    target.tvCarTypeDown = null;
    target.ivLoadingRoute = null;
    target.ivLoading = null;
    target.waveLoadingView = null;
    target.rlLoading = null;
    target.rlFinish = null;
    target.rlFail = null;
    target.llDown = null;
    target.llLoading = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llFail = null;
    target.tvDyStatus = null;
    target.tvCarStatus = null;
    target.llSuccess = null;
    target.llFinish = null;
    target.ivFinish = null;
    target.ivFail = null;
    target.tvTime = null;
  }
}
