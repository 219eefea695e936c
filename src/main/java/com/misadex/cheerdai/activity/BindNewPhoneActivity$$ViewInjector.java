/*
 * Binds BindNewPhoneActivity's layout. Each id is looked up with findRequiredView, cast to its
 * field's type and stored. The back area, the verification-code area and the bind button each get
 * a listener that forwards the clicked view to the single onClick(View), which tells them apart by
 * id. reset nulls the stored fields but leaves the listeners on the views.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class BindNewPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindNewPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // Passing p0 through lets onClick switch on the view's id; rl_yzm and btn_bind below use the
    // same pattern.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    // rl_yzm is both stored and clickable, because the activity passes the stored view to
    // CountDown.startBtTime.
    view = finder.findRequiredView(source, R.id.rl_yzm, "field 'rlYzm' and method 'onClick'");
    target.rlYzm = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'");
    target.etYzm = (EditText) view;
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  public static void reset(BindNewPhoneActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvCount = null;
    target.rlYzm = null;
    target.etPhone = null;
    target.etYzm = null;
    target.btnBind = null;
  }
}
