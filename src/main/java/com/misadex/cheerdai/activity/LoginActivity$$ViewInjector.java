/*
 * Binds LoginActivity's views by resource id and routes their clicks. inject looks up each view in
 * source through the finder, casts it to the type of the matching field and stores it on target.
 * rlYzm, btnLogin and tvRegister also get listeners that pass the clicked view to target.onClick,
 * which tells them apart by id. reset sets the same nine fields back to null, so the activity
 * stops holding the views.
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

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when source has no view with this id, so
    // every field set here is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_yzm, "field 'tvYzm'");
    target.tvYzm = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_yzm, "field 'rlYzm' and method 'onClick'");
    target.rlYzm = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    // Each cast must match the view's real class in the layout, or it throws ClassCastException.
    // Here tvRegister is a LinearLayout, as its field in LoginActivity is declared.
    target.tvRegister = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
  }

  public static void reset(LoginActivity target) {
    target.tvPhone = null;
    target.etPhone = null;
    target.tvYzm = null;
    target.rlYzm = null;
    target.etYzm = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.llHint = null;
    target.tvHint = null;
  }
}
