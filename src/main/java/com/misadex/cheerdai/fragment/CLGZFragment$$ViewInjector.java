/*
 * Binds CLGZFragment's view fields to views found by id in a source object, routes clicks from
 * five of them to the fragment's single onClick method, and later clears those fields again.
 * inject must run after the layout holding these ids exists and before the fragment reads any of
 * its view fields. reset undoes it, nulling the same seventeen fields so the fragment holds no
 * references into a discarded view tree.
 */
package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;

public class CLGZFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which reports a missing id using the quoted field
     * description. A layout lacking any of these seventeen ids therefore fails here instead of
     * leaving a null field for later code to trip over.
     */
    public static void inject(final ButterKnife.Finder finder, final CLGZFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_getReport, "field 'btnGetReport' and method 'onClick'");
        target.btnGetReport = (Button) view;
        // The listener forwards the clicked view to target.onClick, which tells the views apart by
        // id. btnGetReport, rlCity, rlTime, rlLength and btnQueryAgain all share this one path.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Views that need no click handler are cast and stored directly, without going through the
        // shared local.
        target.llFail = (LinearLayout) finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) view;
        view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
        target.rlCity = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.tvCarTime = (TextView) finder.findRequiredView(source, R.id.tv_carTime, "field 'tvCarTime'");
        view = finder.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onClick'");
        target.rlTime = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        target.tvLength = (TextView) finder.findRequiredView(source, R.id.tv_length, "field 'tvLength'");
        view = finder.findRequiredView(source, R.id.rl_length, "field 'rlLength' and method 'onClick'");
        target.rlLength = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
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
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // btnNotTry is bound without a listener; the fragment itself hides it and turns off its
        // clicks.
        target.btnNotTry = (Button) finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry'");
        view = finder.findRequiredView(source, R.id.ll_LoadFail, "field 'llLoadFail'");
        target.llLoadFail = (LinearLayout) view;
        // vMarker stays a plain View, so no cast is needed and any view type at that id is
        // accepted.
        view = finder.findRequiredView(source, R.id.vMarker, "field 'vMarker'");
        target.vMarker = view;
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_changeTitle, "field 'tvChangeTitle'");
        target.tvChangeTitle = (TextView) view;
    }

    /**
     * Must cover every field inject sets, in any order; a field left out here would keep its view
     * referenced after the view tree is dropped.
     */
    public static void reset(CLGZFragment target) {
        target.tvMoney = null;
        target.btnGetReport = null;
        target.llFail = null;
        target.tvCity = null;
        target.rlCity = null;
        target.tvCarTime = null;
        target.rlTime = null;
        target.tvLength = null;
        target.rlLength = null;
        target.expandableListview = null;
        target.llSuccess = null;
        target.btnQueryAgain = null;
        target.btnNotTry = null;
        target.llLoadFail = null;
        target.vMarker = null;
        target.llLoading = null;
        target.tvChangeTitle = null;
    }
}
