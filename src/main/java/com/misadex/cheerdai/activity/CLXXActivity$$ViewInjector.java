/*
 * Binds the views of the CLXXActivity layout to the activity's fields and wires up click handling.
 * inject looks up each id through the ButterKnife Finder against source, casts the view to the
 * field's declared widget type and stores it on target. reset sets every one of those fields back
 * to null. Four views (rl_back, rl_close, btn_queryAgain and btn_notTry) also get a listener that
 * passes the clicked view to target.onClick, which tells them apart by id. inject needs the layout
 * already present in source, and reset is the matching call that drops the references.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.ListenedScrollView;

import me.itangqi.waveloadingview.WaveLoadingView;

public class CLXXActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id missing from the layout stops injection with an
   * error built from the quoted field description rather than leaving a null field. The cast after
   * each lookup fails if the layout declares a different widget class for that id. Each step reads
   * and writes only its own id and field, so the order of the lookups does not matter.
   */
  public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.activity.CLXXActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
    target.tvCarTypeDown = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_loadingRoute, "field 'ivLoadingRoute'");
    target.ivLoadingRoute = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
    target.ivLoading = (ImageView) view;
    // The layout entry for waveLoadingView must use the WaveLoadingView class from the library
    // imported above, or this cast fails.
    view = finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
    target.waveLoadingView = (WaveLoadingView) view;
    view = finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
    target.rlLoading = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
    target.rlFinish = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail'");
    target.rlFail = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
    target.llUp = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
    target.tvCarTypeUp = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_down, "field 'llDown'");
    target.llDown = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    // The description names both a field and a method because this view is also a click source;
    // the same view object is stored and then given a listener.
    view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
    target.btnQueryAgain = (Button) view;
    // The anonymous listener captures target, which is why that parameter is final. It passes the
    // clicked view through unchanged so that CLXXActivity.onClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This uses the same forwarding as btn_queryAgain. All four clickable views share the single
    // onClick entry point, and that method ignores any id it has no case for.
    view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
    target.btnNotTry = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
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
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
    target.llFinish = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) view;
    // The listener goes on rl_back rather than iv_back, so taps anywhere on the surrounding layout
    // reach onClick; ivBack is only stored.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = (RelativeLayout) view;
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
    // rl_close also forwards to onClick. The activity hides this view while loading and shows it
    // again once loading ends.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
    target.rlClose = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
    target.ivFinish = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
    target.ivFail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // The activity's initView registers itself as this view's scroll listener, so this field has
    // to be set before that call.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ListenedScrollView) view;
  }

  /**
   * Clears the same set of fields that inject assigns, so the activity no longer holds the views.
   * The click listeners attached in inject stay on the views themselves and are not removed here.
   */
  public static void reset(com.misadex.cheerdai.activity.CLXXActivity target) {
    target.tvCarTypeDown = null;
    target.ivLoadingRoute = null;
    target.ivLoading = null;
    target.waveLoadingView = null;
    target.rlLoading = null;
    target.rlFinish = null;
    target.rlFail = null;
    target.llUp = null;
    target.tvCarTypeUp = null;
    target.llDown = null;
    target.llLoading = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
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
    target.llFinish = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlClose = null;
    target.tvRight = null;
    target.ivFinish = null;
    target.ivFail = null;
    target.rlRight = null;
    target.rlLayout = null;
    target.tvTime = null;
    target.scrollView = null;
  }
}
