/*
 * Binds the fragment's twelve view fields from the inflated layout and wires its click handling.
 * inject looks up each id through the ButterKnife finder, casts the view to the field's type and
 * stores it in the target. The three clickable views get listeners that forward to the fragment's
 * single onClick. reset nulls the same twelve fields, so it pairs with inject and must list every
 * field that inject fills.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ListenedScrollView;

public class CXSJFragment$$ViewInjector {
  /**
   * Each lookup carries a description of the field and, where relevant, the method it serves,
   * which the finder can report if the id is absent from source; a view of the wrong type fails at
   * the cast.
   */
  public static void inject(ButterKnife.Finder finder, final CXSJFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
    target.llFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
    target.btnGetReport = (Button) view;
    // The anonymous listener captures target, which is why the parameter is final; the same
    // pattern repeats for btnQueryAgain and ibUp, all routing into the one onClick that switches
    // on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.expandableListview = (CustomExpandableListView) finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
    view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
    target.llSuccess = (LinearLayout) view;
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
    target.btnNotTry = (Button) finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
    view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
    target.llLoadFail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
    target.tvChangeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ib_up, "field 'ibUp' and method 'onClick'");
    target.ibUp = (ImageButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.scrollView = (ListenedScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Clears all twelve references that inject set, leaving the fragment holding no views from that
   * layout.
   */
  public static void reset(CXSJFragment target) {
    target.llFail = null;
    target.tvMoney = null;
    target.btnGetReport = null;
    target.expandableListview = null;
    target.llSuccess = null;
    target.btnQueryAgain = null;
    target.btnNotTry = null;
    target.llLoadFail = null;
    target.llLoading = null;
    target.tvChangeTitle = null;
    target.ibUp = null;
    target.scrollView = null;
  }
}
