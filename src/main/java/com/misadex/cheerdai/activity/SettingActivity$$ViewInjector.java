/*
 * Binds SettingActivity's title, cache-size label, red-dot image, clickable rows and exit button
 * to its fields. Clicks on the back row, the five setting rows and the exit button all go to the
 * activity's single onClick. Each lookup is a required Finder lookup by id, cast to the field's
 * type. reset nulls the same ten fields afterwards.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class SettingActivity$$ViewInjector
{
    /**
     * One Finder and one source serve every lookup. Each cast to RelativeLayout, TextView, Button
     * or ImageView fails if the layout puts a different view type under that id.
     */
    public static void inject(ButterKnife.Finder finder, final SettingActivity target, Object source)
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
        // tv_title only gets a field and no listener.
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        view = finder.findRequiredView(source, R.id.rl_alterPhone, "field 'rlAlterPhone' and method 'onClick'");
        target.rlAlterPhone = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onClick'");
        target.rlFeedback = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clean, "field 'rlClean' and method 'onClick'");
        target.rlClean = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
        target.rlUpdate = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_protocol, "field 'rlProtocol' and method 'onClick'");
        target.rlProtocol = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // tvClean is not clickable itself. Clicks on the cache row arrive through rl_clean, and
        // the activity reads this label to decide whether to clear.
        target.tvClean = ((TextView)finder.findRequiredView(source, R.id.tv_clean, "field 'tvClean'"));
        // btn_exit is a Button, but it uses the same listener pattern as the rows.
        view = finder.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onClick'");
        target.btnExit = ((Button)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // setting_red_circle is bound last. The activity only ever makes it visible, when the
        // update flag is true.
        target.settingRedCircle = ((ImageView)finder.findRequiredView(source, R.id.setting_red_circle, "field 'settingRedCircle'"));
    }

    /**
     * Nulls the ten fields in the same order inject assigned them.
     */
    public static void reset(SettingActivity target)
    {
        target.rlBack = null;
        target.tvTitle = null;
        target.rlAlterPhone = null;
        target.rlFeedback = null;
        target.rlClean = null;
        target.rlUpdate = null;
        target.rlProtocol = null;
        target.tvClean = null;
        target.btnExit = null;
        target.settingRedCircle = null;
    }
}
