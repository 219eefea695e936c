/*
 * Binds VerificationPhoneActivity's title, layout, countdown text, phone label and code input to
 * fields. Clicks on the back row, the code-request row and the verify button all go to the
 * activity's onClick. Every lookup goes through the ButterKnife Finder and is required. reset
 * clears the same eight fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class VerificationPhoneActivity$$ViewInjector
{
    /**
     * Views that only need a field are bound in one statement each. Clickable ones go through view
     * so that a listener can be attached after the field is set.
     */
    public static void inject(ButterKnife.Finder finder, final VerificationPhoneActivity target, Object source)
    {
        View view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        target.rlLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"));
        target.tvCount = ((TextView)finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"));
        // rl_yzm is clickable, while tv_count, bound above it, is not. The activity hands both to
        // CountDown when a code is requested.
        view = finder.findRequiredView(source, R.id.rl_yzm, "field 'rlYzm' and method 'onClick'");
        target.rlYzm = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        target.tvPhone = ((TextView)finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"));
        target.etYzm = ((EditText)finder.findRequiredView(source, R.id.et_yzm, "field 'etYzm'"));
        view = finder.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
        target.btnVerification = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Nulls the eight fields inject assigned, in the same order.
     */
    public static void reset(VerificationPhoneActivity target)
    {
        target.rlBack = null;
        target.tvTitle = null;
        target.rlLayout = null;
        target.tvCount = null;
        target.rlYzm = null;
        target.tvPhone = null;
        target.etYzm = null;
        target.btnVerification = null;
    }
}
