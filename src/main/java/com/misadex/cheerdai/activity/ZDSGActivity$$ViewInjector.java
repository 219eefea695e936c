/*
 * Binds all 28 widget fields of ZDSGActivity to their views by id, and sends clicks on four of
 * them to the activity's single onClick(View) handler. inject looks up each id through
 * ButterKnife's Finder and casts the view to the field's declared type. reset sets the same 28
 * fields back to null. Adding or removing a bound view therefore means editing both methods, plus
 * the matching @InjectView field in the activity.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class ZDSGActivity$$ViewInjector {
  /**
   * source is the object the Finder searches and target receives the views. findRequiredView
   * throws when an id is absent, and the quoted description names the field in the message. A
   * missing id near the end leaves the fields before it already set on target.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.ZDSGActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // rlBack, rlClose, btnQueryAgain and btnNotTry each get their own listener, but all four
    // forward to the same target.onClick. That method tells them apart by view id, so a new
    // clickable view also needs a case there.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Some fields are cast straight from the lookup instead of going through the shared view
    // variable; the effect is the same.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    // rlRight and tvRight are only bound: no listener is attached, and clicks on them reach
    // nothing here.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
    target.tvCarTypeUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
    target.btnNotTry = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
    target.llFinish = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_loadingRoute, "field 'ivLoadingRoute'");
    target.ivLoadingRoute = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = (ImageView) view;
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
    target.waveLoadingView = (WaveLoadingView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
    target.ivFail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail'");
    target.rlFail = (RelativeLayout) view;
    // R.id.view is kept as a plain View, so this is the one lookup with no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    target.tvFail = (TextView) finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    view = finder.findRequiredView(source, R.id.tv_descrition, "field 'tvDescrition'");
    target.tvDescrition = (TextView) view;
  }

  /**
   * Clears only the field references set by inject; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(com.misadex.cheerdai.activity.ZDSGActivity target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlLayout = null;
    target.tvCarTypeUp = null;
    target.llUp = null;
    target.llLoading = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llFail = null;
    target.listView = null;
    target.llFinish = null;
    target.tvCarTypeDown = null;
    target.tvTime = null;
    target.ivLoadingRoute = null;
    target.ivLoading = null;
    target.waveLoadingView = null;
    target.rlLoading = null;
    target.ivFinish = null;
    target.rlFinish = null;
    target.ivFail = null;
    target.rlFail = null;
    target.view = null;
    target.tvFail = null;
    target.tvDescrition = null;
  }
}
