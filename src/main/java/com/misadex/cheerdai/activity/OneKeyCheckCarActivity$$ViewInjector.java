/*
 * Binds the view fields of OneKeyCheckCarActivity to views found in a given source, and sends
 * clicks on three of those views to the activity's single onClick method. inject looks up each
 * required view by id through the ButterKnife finder and casts it into the matching field. For
 * ll_choose, btn_check and fab_close it also installs a listener that passes the clicked view on.
 * reset nulls the same seven fields so the activity no longer holds those views.
 */
package com.misadex.cheerdai.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class OneKeyCheckCarActivity$$ViewInjector {
    /**
     * Each findRequiredView call carries a string naming the field, and the method where there is
     * one, for the finder's error reporting. Each cast assumes the layout's view type matches the
     * field type. If it does not, a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final OneKeyCheckCarActivity target, Object source) {
        View view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (GridView) view;
        view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onClick'");
        target.llChoose = (LinearLayout) view;
        // The listener captures target, which is why the parameter is final, and passes on the
        // clicked view. onClick then tells the three buttons apart by their ids.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
        target.btnCheck = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fab_close, "field 'fabClose' and method 'onClick'");
        target.fabClose = (FloatingActionButton) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_footer, "field 'rlFooter'");
        target.rlFooter = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.et_carCard, "field 'etCarCard'");
        target.etCarCard = (EditText) view;
    }

    /**
     * Clears the seven fields that inject set. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(OneKeyCheckCarActivity target) {
        target.gridView = null;
        target.llChoose = null;
        target.btnCheck = null;
        target.fabClose = null;
        target.rlFooter = null;
        target.rlTitle = null;
        target.etCarCard = null;
    }
}
