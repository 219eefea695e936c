/*
 * Connects CLGZActivity's view fields to the views with the matching ids in source, and sends
 * clicks on the back and close containers and on the two retry and give-up buttons to the
 * activity's own onClick. reset undoes only the field half of that work. inject needs the layout
 * to be in place already, because every lookup is required and the finder throws when an id is
 * missing, quoting the description string it was given.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;

public class CLGZActivity$$ViewInjector {
    /**
     * Each lookup is cast straight to the field's declared type, so a layout that uses a different
     * widget class for one of these ids fails here with a ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final CLGZActivity target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) view;
        // The anonymous listener keeps a reference to target and forwards the clicked view, so the
        // activity's switch on view id decides what happens.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;

        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
        target.rlClose = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
        target.tvCarTypeUp = (TextView) view;

        view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
        target.llUp = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
        target.btnQueryAgain = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
        target.btnNotTry = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );

        view = finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
        target.llFail = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
        target.expandableListview = (CustomExpandableListView) view;

        view = finder.findRequiredView(source, R.id.vMarker, "field 'vMarker'");
        // vMarker is stored as a plain View with no cast, so any widget type is accepted for that
        // id.
        target.vMarker = view;
    }

    /**
     * Only the fields are cleared; the click listeners set during inject stay attached to the
     * views and still refer to the activity.
     */
    public static void reset(CLGZActivity target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.rlClose = null;
        target.tvCarTypeUp = null;

        target.llUp = null;
        target.llLoading = null;
        target.btnQueryAgain = null;
        target.btnNotTry = null;
        target.llFail = null;

        target.expandableListview = null;

        target.vMarker = null;
    }
}
