/*
 * Binds the views of a BYWXFragment layout to the fragment's fields and wires two buttons to its
 * click handler, in the Finder-based form ButterKnife uses for injection. inject() looks up each
 * id in source through the Finder, casts the view to the field's declared type and stores it on
 * target. btn_getReport and btn_queryAgain also get listeners that forward to target.onClick.
 * reset() nulls every field that inject() assigned, so the fragment holds no views afterwards.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;

public class BYWXFragment$$ViewInjector {
    /**
     * findRequiredView throws for an id missing from source rather than returning null; the
     * description string names the field, or field and method, in that error. The casts mean a
     * view of another class under the same id fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final com.misadex.cheerdai.fragment.BYWXFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
        target.expandableListview = (CustomExpandableListView) view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
        target.btnGetReport = (Button) view;
        // The clicked view is passed through unchanged, so BYWXFragment.onClick can tell the two
        // buttons apart only by view id.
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
        view = finder.findRequiredView(source, R.id.ll_success, "field 'llSuccess'");
        target.llSuccess = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
        target.btnQueryAgain = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // btnNotTry is bound as a field but gets no listener, unlike the two buttons above.
        view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
        target.btnNotTry = (Button) view;
        view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
        target.llLoadFail = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
        target.tvChangeTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.avloading, "field 'avloading'");
        target.avloading = (AVLoadingIndicatorView) view;
        view = finder.findRequiredView(source, R.id.tv_noValue, "field 'tvNoValue'");
        target.tvNoValue = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_loadNoFinish, "field 'llLoadNoFinish'");
        target.llLoadNoFinish = (LinearLayout) view;
    }

    /**
     * Call only after inject(). Afterwards any fragment code that reads these fields gets null and
     * would throw on use.
     */
    public static void reset(com.misadex.cheerdai.fragment.BYWXFragment target) {
        target.expandableListview = null;
        target.tvMoney = null;
        target.btnGetReport = null;
        target.llFail = null;
        target.llSuccess = null;
        target.btnQueryAgain = null;
        target.btnNotTry = null;
        target.llLoadFail = null;
        target.llLoading = null;
        target.tvChangeTitle = null;
        target.avloading = null;
        target.tvNoValue = null;
        target.llLoadNoFinish = null;
    }
}
