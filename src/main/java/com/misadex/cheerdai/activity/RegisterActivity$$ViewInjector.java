/*
 * Binds the register screen's views to the matching fields of a RegisterActivity and sends their
 * clicks to its single onClick method. inject looks up each view by resource id through the
 * ButterKnife Finder, casts it to the field's type and stores it. For rl_yzm, btn_login, tv_login
 * and tv_protocol it also sets a listener that forwards the clicked View to target.onClick. reset
 * nulls the same ten fields, so inject must run before the activity reads any of them, and reset
 * releases them afterwards.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Each findRequiredView call gets a description string naming the field (and the method, for
   * clickable views), which the Finder uses to report a required view that is absent from the
   * source.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    // One local is reused for every lookup, so each listener is set right after its own lookup,
    // before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm'");
    target.tvYzm = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_yzm, "field 'rlYzm' and method 'onClick'");
    target.rlYzm = (RelativeLayout) view;
    // All four listeners call the same target.onClick, which picks its branch from the view's id,
    // so a new clickable view also needs a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.llHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that inject assigned. It leaves the click listeners on the views
   * untouched.
   */
  public static void reset(RegisterActivity target) {
    target.tvPhone = null;
    target.etPhone = null;
    target.tvYzm = null;
    target.rlYzm = null;
    target.etYzm = null;
    target.btnLogin = null;
    target.tvLogin = null;
    target.llHint = null;
    target.tvHint = null;
    target.tvProtocol = null;
  }
}
