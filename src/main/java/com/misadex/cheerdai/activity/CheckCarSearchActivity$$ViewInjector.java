/*
 * Binds the six views of CheckCarSearchActivity from a source into the activity's fields, and
 * nulls them again in reset. Only the cancel/search row gets a click listener. It calls the
 * activity's no-argument onClick, which decides from the row's label whether to search or leave.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CheckCarSearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CheckCarSearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch'");
        target.rlSearch = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.et_carCard, "field 'etCarCard'");
        target.etCarCard = (EditText) view;
        view = finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel' and method 'onClick'");
        target.rlCancel = (RelativeLayout) view;
        // The clicked view is ignored because only this one row is wired, so onClick needs no id
        // to tell it apart.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
        target.listView = (ListView) finder.findRequiredView(source, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (TextView) view;
        // The loading layout id is stored in the field llLoad.
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoad'");
        target.llLoad = (LinearLayout) view;
    }

    /**
     * Nulls all six fields set by inject.
     */
    public static void reset(CheckCarSearchActivity target) {
        target.rlSearch = null;
        target.etCarCard = null;
        target.rlCancel = null;
        target.listView = null;
        target.tvSearch = null;
        target.llLoad = null;
    }
}
