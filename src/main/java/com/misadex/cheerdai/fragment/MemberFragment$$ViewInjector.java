/*
 * Binds MemberFragment's recharge button and list view by id from the given source and routes the
 * button's clicks to the fragment's no-argument onClick; reset clears both references.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class MemberFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MemberFragment target, Object source) {
    View view;
    // Throws if btn_recharge is missing from the source, and the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(



            android.view.View p0) {target.onClick();
        }
      });
    target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
  }

  public static void reset(MemberFragment target) {
    target.btnRecharge = null;
    target.listView = null;
  }
}
