/*
 * Binds the views of MemberRechargeActivity's layout to its fields and wires up click handling.
 * inject looks up each id through the ButterKnife Finder, casts the view to the field's type and
 * stores it on the target. For six of those ids it also installs a listener that forwards the
 * click to target.onClick. reset sets the same twelve fields back to null, so a field added to
 * inject needs a matching line in reset.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MemberRechargeActivity$$ViewInjector
{
  /**
   * findRequiredView fails with the quoted description when the id is absent from source. Each
   * cast throws ClassCastException if the layout holds a different widget type than the field
   * declares.
   */
  public static void inject(final ButterKnife.Finder finder, final MemberRechargeActivity target, Object source)
  {
    View iv_back = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = ((ImageView)iv_back);
    View rl_back = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = ((RelativeLayout)rl_back);
    // target is final so the anonymous listener can call it. Every listener here passes the
    // clicked view through, so the activity's single onClick can switch on its id.
    rl_back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    // tvTitle gets no listener, so it is assigned directly without keeping a local View.
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    View rl_layout = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = ((RelativeLayout)rl_layout);
    View tv_hint = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = ((TextView)tv_hint);
    View btn_charge = finder.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = ((Button)btn_charge);
    btn_charge.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    View et_money = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = ((EditText)et_money);
    View tv_hintCloseEt = finder.findRequiredView(source, R.id.tv_hintCloseEt, "field 'tvHintCloseEt'");
    target.tvHintCloseEt = ((TextView)tv_hintCloseEt);
    View iv_silver = finder.findRequiredView(source, R.id.iv_silver, "field 'ivSilver' and method 'onClick'");
    target.ivSilver = ((ImageView)iv_silver);
    iv_silver.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    View iv_gold = finder.findRequiredView(source, R.id.iv_gold, "field 'ivGold' and method 'onClick'");
    target.ivGold = ((ImageView)iv_gold);
    iv_gold.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    View iv_diamond = finder.findRequiredView(source, R.id.iv_diamond, "field 'ivDiamond' and method 'onClick'");
    target.ivDiamond = ((ImageView)iv_diamond);
    iv_diamond.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    View tv_money = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
    target.tvMoney = ((TextView)tv_money);
    // tv_money is a TextView but is still made clickable here, and the activity uses that click to
    // swap it for the input field.
    tv_money.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
  }

  /**
   * After this runs, every injected field is null, so activity code that still touches them would
   * throw NullPointerException. The listeners set by inject stay attached to the views themselves.
   */
  public static void reset(MemberRechargeActivity target)
  {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.tvHint = null;
    target.btnCharge = null;
    target.etMoney = null;
    target.tvHintCloseEt = null;
    target.ivSilver = null;
    target.ivGold = null;
    target.ivDiamond = null;
    target.tvMoney = null;
  }
}
