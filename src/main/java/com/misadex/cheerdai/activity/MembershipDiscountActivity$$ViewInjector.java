/*
 * Binds MembershipDiscountActivity's five view fields from its layout. inject finds each id
 * through the ButterKnife Finder, casts the view and assigns it, and sets click listeners on the
 * back area and the recharge button that forward to the activity's onClick. reset sets the same
 * five fields back to null.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MembershipDiscountActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final MembershipDiscountActivity target, Object source)
  {
    View rl_back = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = ((RelativeLayout)rl_back);
    // Both listeners call the same onClick, which tells the back area from the recharge button by
    // view id.
    rl_back.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
    View rl_layout = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = ((RelativeLayout)rl_layout);
    View btn_recharge = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = ((Button)btn_recharge);
    btn_recharge.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View p1)
      {
        target.onClick(p1);
      }
    });
    target.listView = ((ListView)finder.findRequiredView(source, R.id.listView, "field 'listView'"));
  }

  public static void reset(MembershipDiscountActivity target)
  {
    target.rlBack = null;
    target.tvTitle = null;
    target.rlLayout = null;
    target.btnRecharge = null;
    target.listView = null;
  }
}
