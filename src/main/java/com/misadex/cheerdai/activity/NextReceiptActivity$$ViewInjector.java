/*
 * Binds each view field of NextReceiptActivity to the view with the matching id in source, and
 * sends clicks on the back, close, commit and region rows to the activity's one onClick method.
 * reset later clears the same eighteen fields. inject has to run after the layout that holds every
 * id is in place, because each lookup is required and none is optional. The local view variable
 * carries a looked-up view from the field assignment to its listener setup.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class NextReceiptActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it. The casts assume each id's
   * view in the layout has the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.NextReceiptActivity target, Object source) {
    View view;
    // The description string names the field and method for the error Butter Knife reports when
    // the id is missing from source.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
    // Each click listener ignores its own state and forwards the clicked view to target.onClick,
    // which branches on the view's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views without a click binding are assigned directly, with no listener.
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rlLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // vMarker is stored as a plain View, so it needs no cast.
    target.vMarker = finder.findRequiredView(source, R.id.vMarker, "field 'vMarker'");
    target.etCompanyName = (EditText) finder.findRequiredView(source, R.id.et_companyName, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_addressHint, "field 'tvAddressHint'");
    target.tvAddressHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
    target.tvDistrict = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_down1, "field 'rlDown1'");
    target.rlDown1 = (RelativeLayout) view;
    // rlDown gets a click listener, but rlDown1, looked up just above, does not.
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown' and method 'onClick'");
    target.rlDown = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.etAddress = (EditText) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
  }

  /**
   * Nulls every field that inject set, so the activity stops referencing its views. The listeners
   * attached in inject are not removed here.
   */
  public static void reset(com.misadex.cheerdai.activity.NextReceiptActivity target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.rlLayout = null;
    target.btnCommit = null;
    target.vMarker = null;
    target.etCompanyName = null;
    target.tvContent = null;
    target.tvMoney = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddressHint = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.rlDown1 = null;
    target.rlDown = null;
    target.etAddress = null;
  }
}
