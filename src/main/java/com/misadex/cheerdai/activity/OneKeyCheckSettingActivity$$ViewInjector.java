/*
 * Connects OneKeyCheckSettingActivity to its layout through ButterKnife. inject looks up each view
 * by id in source, casts it to the field's widget type and stores it on the activity. For the
 * clickable views it installs a listener that hands the clicked view to target.onClick, where a
 * switch on the view id picks the action. reset clears the same fields again. inject has to run
 * before the activity touches any of these fields, and after reset each of them is null.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class OneKeyCheckSettingActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error that quotes the description string when an id is absent
   * from source, so each id listed here must exist in the layout. The local view is reused for
   * each lookup that also needs a listener; the other lookups cast and store in one step.
   */
  public static void inject(ButterKnife.Finder finder, final OneKeyCheckSettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // target is final so each anonymous listener can capture it. Every listener in this method
    // forwards to the same onClick, so a new clickable view also needs a matching case in the
    // activity's switch.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    // For a ToggleButton the checked state flips before the click listener runs, so when onClick
    // reaches judgeCheck the toggle already reports its new state.
    view = finder.findRequiredView(source, R.id.tb_cxsj, "field 'tbCxsj' and method 'onClick'");
    target.tbCxsj = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvCxsj = (TextView) finder.findRequiredView(source, R.id.tv_cxsj, "field 'tvCxsj'");
    view = finder.findRequiredView(source, R.id.tv_clxx, "field 'tvClxx'");
    target.tvClxx = (TextView) view;
    view = finder.findRequiredView(source, R.id.tb_clxx, "field 'tbClxx' and method 'onClick'");
    target.tbClxx = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvWzcx = (TextView) finder.findRequiredView(source, R.id.tv_wzcx, "field 'tvWzcx'");
    view = finder.findRequiredView(source, R.id.tb_wzcx, "field 'tbWzcx' and method 'onClick'");
    target.tbWzcx = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvDyzt = (TextView) finder.findRequiredView(source, R.id.tv_dyzt, "field 'tvDyzt'");
    view = finder.findRequiredView(source, R.id.tb_dyzt, "field 'tbDyzt' and method 'onClick'");
    target.tbDyzt = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvZdsg = (TextView) finder.findRequiredView(source, R.id.tv_zdsg, "field 'tvZdsg'");
    view = finder.findRequiredView(source, R.id.tb_zdsg, "field 'tbZdsg' and method 'onClick'");
    target.tbZdsg = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvClgz = (TextView) finder.findRequiredView(source, R.id.tv_clgz, "field 'tvClgz'");
    view = finder.findRequiredView(source, R.id.tb_clgz, "field 'tbClgz' and method 'onClick'");
    target.tbClgz = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvBywx = (TextView) finder.findRequiredView(source, R.id.tv_bywx, "field 'tvBywx'");
    view = finder.findRequiredView(source, R.id.tb_bywx, "field 'tbBywx' and method 'onClick'");
    target.tbBywx = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvCdfa = (TextView) finder.findRequiredView(source, R.id.tv_cdfa, "field 'tvCdfa'");
    view = finder.findRequiredView(source, R.id.tb_cdfa, "field 'tbCdfa' and method 'onClick'");
    target.tbCdfa = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvBxwx = (TextView) finder.findRequiredView(source, R.id.tv_bxwx, "field 'tvBxwx'");
    // The toggle id tb_bxlp is stored in tbBxlp, while its price label is the tv_bxwx view bound
    // just above; the activity pairs these two in judgeCheck and setValue.
    view = finder.findRequiredView(source, R.id.tb_bxlp, "field 'tbBxlp' and method 'onClick'");
    target.tbBxlp = (ToggleButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two check images are only bound; no listener is attached to them.
    target.ivCommonCheck = (ImageView) finder.findRequiredView(source, R.id.iv_commonCheck, "field 'ivCommonCheck'");
    // Clicks on this row are forwarded too, but the activity's switch has no case for rl_commend,
    // so they change nothing.
    view = finder.findRequiredView(source, R.id.rl_commend, "field 'rlCommend' and method 'onClick'");
    target.rlCommend = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.ivGoldCheck = (ImageView) finder.findRequiredView(source, R.id.iv_goldCheck, "field 'ivGoldCheck'");
    // The gold row gets a listener here, but the activity disables it at start and enables it only
    // once the rank list has loaded.
    view = finder.findRequiredView(source, R.id.rl_gold, "field 'rlGold' and method 'onClick'");
    target.rlGold = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.llBottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_biglayout, "field 'llBiglayout'");
    target.llBiglayout = (LinearLayout) view;
    // This id is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    target.tvCommendMoney = (TextView) finder.findRequiredView(source, R.id.tv_commendMoney, "field 'tvCommendMoney'");
    view = finder.findRequiredView(source, R.id.tv_goldMoney, "field 'tvGoldMoney'");
    target.tvGoldMoney = (TextView) view;
    // The loading panel is bound like the rest; the activity hides it when the settings request
    // finishes, whether it succeeds or fails.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
  }

  /**
   * Sets back to null each field that inject assigned, dropping the activity's references to its
   * views; the listeners installed on those views are not removed here.
   */
  public static void reset(OneKeyCheckSettingActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tbCxsj = null;
    target.tvCxsj = null;
    target.tvClxx = null;
    target.tbClxx = null;
    target.tvWzcx = null;
    target.tbWzcx = null;
    target.tvDyzt = null;
    target.tbDyzt = null;
    target.tvZdsg = null;
    target.tbZdsg = null;
    target.tvClgz = null;
    target.tbClgz = null;
    target.tvBywx = null;
    target.tbBywx = null;
    target.tvCdfa = null;
    target.tbCdfa = null;
    target.tvBxwx = null;
    target.tbBxlp = null;
    target.ivCommonCheck = null;
    target.rlCommend = null;
    target.ivGoldCheck = null;
    target.rlGold = null;
    target.btnSure = null;
    target.llBottom = null;
    target.llBiglayout = null;
    target.view = null;
    target.tvCommendMoney = null;
    target.tvGoldMoney = null;
    target.llLoading = null;
  }
}
