/*
 * Looks up the fifteen views MineFragment uses by id from a source view and stores each one in its
 * field. The seven row layouts also get click listeners that hand the clicked view to the
 * fragment's single onClick(View), which tells the rows apart by id. reset sets all fifteen fields
 * back to null.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MineFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is missing, so every one of these ids must exist
    // in the source that is passed in.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_yuE, "field 'rlYuE' and method 'onClick'");
    target.rlYuE = (RelativeLayout) view;
    // Passing p0 through is what lets one handler serve all seven rows, because the fragment
    // switches on p0's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    // Same wiring as rl_yuE: the field is stored first, then a listener forwards the click.
    view = finder.findRequiredView(source, R.id.rl_huiYuan, "field 'rlHuiYuan' and method 'onClick'");
    target.rlHuiYuan = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    // Looked up and cast in one step because, unlike the rows, this view gets no listener.
    target.redCircle = (ImageView) finder.findRequiredView(source, R.id.red_circle, "field 'redCircle'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onClick'");
    target.rlReport = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onClick'");
    target.rlKefu = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick(p0);
        }
      });
    // The fragment reads this text later, when the rl_kefu row is tapped, to build the number it
    // dials.
    target.tvKfPhone = (TextView) finder.findRequiredView(source, R.id.tv_kfPhone, "field 'tvKfPhone'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'");
    target.llMoney = (LinearLayout) view;
    // Both markers are stored so the fragment can show or hide them after the preference and
    // network checks.
    view = finder.findRequiredView(source, R.id.report_red_circle, "field 'reportRedCircle'");
    target.reportRedCircle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.setting_red_circle, "field 'settingRedCircle'");
    target.settingRedCircle = (ImageView) view;
  }

  /**
   * Drops every view reference that inject set. The listeners on those views are not removed here.
   */
  public static void reset(MineFragment target) {
    target.tvPhone = null;
    target.tvType = null;
    target.rlYuE = null;
    target.rlHuiYuan = null;
    target.rlSetting = null;
    target.redCircle = null;
    target.rlMessage = null;
    target.rlReport = null;
    target.rlAbout = null;
    target.rlKefu = null;
    target.tvKfPhone = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.reportRedCircle = null;
    target.settingRedCircle = null;
  }
}
