/*
 * Binds the loading screen's view fields to views in its inflated layout and attaches the back
 * area's click to the activity's onClick, while reset clears the same fields. inject has to run
 * after the layout is set, because every lookup is required and reports the quoted field
 * description when an id is missing.
 */
package com.misadex.cheerdai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Injector for com.misadex.cheerdai.activity.OneKeyCheckLoadingActivity
 */
public class OneKeyCheckLoadingActivity$$ViewInjector {
  /**
   * Each view is found by id in source, cast to the field's declared type and stored on target. A
   * view whose class does not match the field fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final OneKeyCheckLoadingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_loading, "field 'tvLoading'");
    target.tvLoading = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish'");
    target.tvFinish = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
    target.llFinish = (LinearLayout) view;
    // The back container fills rlBack and also gets a listener that ignores the clicked view and
    // calls target.onClick(), so the activity's handler takes no arguments.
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
    view = finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'");
    target.tvCarType = (TextView) view;
    view = finder.findRequiredView(source, R.id.circleImageView, "field 'circleImageView'");
    target.circleImageView = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.iv_default, "field 'ivDefault'");
    target.ivDefault = (ImageView) view;
  }

  /**
   * Nulls the fields that inject set, so the activity drops its view references; the click
   * listener stays attached to the back view itself.
   */
  public static void reset(OneKeyCheckLoadingActivity target) {
    target.tvLoading = null;
    target.tvFinish = null;
    target.llFinish = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCarType = null;
    target.circleImageView = null;
    target.recyclerView = null;
    target.ivDefault = null;
  }
}
