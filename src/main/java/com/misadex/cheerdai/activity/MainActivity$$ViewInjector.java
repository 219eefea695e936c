/*
 * Binds MainActivity's bottom-bar views by resource id. inject finds each view in source through
 * the finder, casts it to the field's type and stores it on target. The four radio buttons also
 * get listeners that pass the clicked view to target.onClick, which switches tabs by id. home and
 * the two containers are bound without listeners, and reset sets all seven fields back to null.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when source has no view with this id, so
    // none of these fields is null after inject returns.
    view = finder.findRequiredView(source, R.id.rb_chache, "field 'rbChache' and method 'onClick'");
    target.rbChache = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_baogao, "field 'rbBaogao' and method 'onClick'");
    target.rbBaogao = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    // home is only stored here; MainActivity sets its click listener itself after injection.
    target.home = (Button) view;
    view = finder.findRequiredView(source, R.id.rb_huiyuan, "field 'rbHuiyuan' and method 'onClick'");
    target.rbHuiyuan = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onClick'");
    target.rbMine = (RadioButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rgp_main, "field 'rgpMain'");
    target.rgpMain = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rl_redCircle, "field 'rlRedCircle'");
    target.rlRedCircle = (RelativeLayout) view;
  }

  public static void reset(MainActivity target) {
    target.rbChache = null;
    target.rbBaogao = null;
    target.home = null;
    target.rbHuiyuan = null;
    target.rbMine = null;
    target.rgpMain = null;
    target.rlRedCircle = null;
  }
}
