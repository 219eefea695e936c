/*
 * Binds the views of CarTypeDataActivity by looking up each id in a source and storing it in the
 * matching activity field, and clears those fields again. inject hands every click on the back
 * row, the two membership rows and the check button to the activity's onClick(View), which tells
 * them apart by view id. reset undoes inject, so the two are meant to be called as a pair.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CarTypeDataActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids makes inject fail.
     * The description string names the field, and the method if any, for that error. Each result
     * is cast to the field's declared type, so a widget of another class under the same id throws
     * ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final CarTypeDataActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = (RelativeLayout) view;
        // The listener captures the final target, so clicks keep reaching this activity instance
        // for as long as the view is alive.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.et_carCard, "field 'etCarCard'");
        target.etCarCard = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_commendMoney, "field 'tvCommendMoney'");
        target.tvCommendMoney = (TextView) view;
        // The commend row gets a click listener like the others, although onClick has no case for
        // its id.
        view = finder.findRequiredView(source, R.id.rl_commend, "field 'rlCommend' and method 'onClick'");
        target.rlCommend = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDiamondMoney = (TextView) finder.findRequiredView(source, R.id.tv_diamondMoney, "field 'tvDiamondMoney'");
        view = finder.findRequiredView(source, R.id.rl_diamond, "field 'rlDiamond' and method 'onClick'");
        target.rlDiamond = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
        target.btnCheck = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCommend = (TextView) finder.findRequiredView(source, R.id.tv_commend, "field 'tvCommend'");
        view = finder.findRequiredView(source, R.id.tv_diamond, "field 'tvDiamond'");
        target.tvDiamond = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_type, "field 'ivType'");
        target.ivType = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_biglayout, "field 'llBiglayout'");
        target.llBiglayout = (LinearLayout) view;
        // The field is a plain View, so no cast is needed for this divider.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
    }

    /**
     * Nulls all thirteen bound fields so the activity no longer holds views from its old layout.
     * Any code that uses a field after this point gets null.
     */
    public static void reset(CarTypeDataActivity target) {
        target.rlBack = null;
        target.tvTitle = null;
        target.etCarCard = null;
        target.tvCommendMoney = null;
        target.rlCommend = null;
        target.tvDiamondMoney = null;
        target.rlDiamond = null;
        target.btnCheck = null;
        target.tvCommend = null;
        target.tvDiamond = null;
        target.ivType = null;
        target.llBiglayout = null;
        target.view = null;
    }
}
