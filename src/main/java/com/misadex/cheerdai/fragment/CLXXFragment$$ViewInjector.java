/*
 * Binds CLXXFragment's layout views to its fields and sends clicks from three of its buttons to
 * that fragment's single onClick. inject looks up each view by id inside source, casts it to the
 * field's type and stores it in target. reset nulls every field that inject set. The fields are
 * only usable between a call to inject and the matching call to reset.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CLXXFragment$$ViewInjector {
  /**
   * Each lookup stands alone, so their order does not matter. The description string only names
   * the field, or the field and method, in the error ButterKnife raises when a required id is
   * absent from source. If the layout element at an id is of another widget class, the cast that
   * follows throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.fragment.CLXXFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
    target.btnGetReport = (Button) view;
    // The anonymous listener captures target, which is why the parameter is final, and passes the
    // clicked view on unchanged. CLXXFragment.onClick then tells the buttons apart by view id, so
    // all three listeners in inject can share one handler.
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
    view = finder.findRequiredView(source, R.id.tv_plateNumber, "field 'tvPlateNumber'");
    target.tvPlateNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_updateTime, "field 'tvUpdateTime'");
    target.tvUpdateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carType, "field 'tvCarType'");
    target.tvCarType = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_belong, "field 'tvBelong'");
    target.tvBelong = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_useProperty, "field 'tvUseProperty'");
    target.tvUseProperty = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_brandVersion, "field 'tvBrandVersion'");
    target.tvBrandVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_vinCode, "field 'tvVinCode'");
    target.tvVinCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_motorCode, "field 'tvMotorCode'");
    target.tvMotorCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_registerTime, "field 'tvRegisterTime'");
    target.tvRegisterTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_manufactureTime, "field 'tvManufactureTime'");
    target.tvManufactureTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_examineTime, "field 'tvExamineTime'");
    target.tvExamineTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_carColor, "field 'tvCarColor'");
    target.tvCarColor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_seatNum, "field 'tvSeatNum'");
    target.tvSeatNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_displacement, "field 'tvDisplacement'");
    target.tvDisplacement = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tvPower'");
    target.tvPower = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_totalQuality, "field 'tvTotalQuality'");
    target.tvTotalQuality = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_equipQuality, "field 'tvEquipQuality'");
    target.tvEquipQuality = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
    // This id is wired to onClick like btn_getReport and btn_newReport. All three end up starting
    // the same refresh request in the fragment.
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
    // btnNotTry is bound as a field only; its description string names no method, and no click
    // listener is set on it.
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
    target.btnNotTry = (Button) view;
    view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
    target.llLoadFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_newReport, "field 'btnNewReport' and method 'onClick'");
    target.btnNewReport = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
    target.tvChangeTitle = (TextView) view;
    // The layout id "view" is bound to the field bottomSpace.
    view = finder.findRequiredView(source, R.id.view, "field 'bottomSpace'");
    // bottomSpace is declared as a plain View, so no cast is applied here, unlike the other
    // fields.
    target.bottomSpace = view;
  }
  /**
   * Clears the same 28 fields that inject assigns, so any of them read after this call is null.
   * Only the fields are cleared; the click listeners set in inject stay on the views.
   */
  public static void reset(com.misadex.cheerdai.fragment.CLXXFragment target) {
    target.tvMoney = null;
    target.btnGetReport = null;
    target.llFail = null;
    target.tvPlateNumber = null;
    target.tvUpdateTime = null;
    target.tvCarType = null;
    target.tvBelong = null;
    target.tvUseProperty = null;
    target.tvBrandVersion = null;
    target.tvVinCode = null;
    target.tvMotorCode = null;
    target.tvRegisterTime = null;
    target.tvManufactureTime = null;
    target.tvExamineTime = null;
    target.tvCarColor = null;
    target.tvSeatNum = null;
    target.tvDisplacement = null;
    target.tvPower = null;
    target.tvTotalQuality = null;
    target.tvEquipQuality = null;
    target.llSuccess = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llLoadFail = null;
    target.llLoading = null;
    target.btnNewReport = null;
    target.tvChangeTitle = null;
    target.bottomSpace = null;
  }
}
