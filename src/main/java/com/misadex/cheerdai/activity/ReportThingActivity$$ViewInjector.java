/*
 * Binds the views of ReportThingActivity's layout to its fields and sends clicks on the back row
 * and the nine item rows to that activity's single onClick method. inject looks up each view by id
 * in source through the ButterKnife Finder and casts it to the field's type. For clickable views
 * it also attaches a listener that passes the clicked view on, so onClick has to tell the rows
 * apart by view id. Every lookup is required, so inject can only run once the layout holds all
 * these ids. reset clears the same twelve fields afterwards.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class ReportThingActivity$$ViewInjector
{
    /**
     * source is the object the Finder searches, and target receives the fields. The description
     * string in each lookup names the field and method, and ButterKnife reports it if the id
     * cannot be found.
     */
    public static void inject(ButterKnife.Finder finder, final ReportThingActivity target, Object source)
    {
        // view is reused for each clickable row: it is looked up, stored in the typed field, and
        // then given a listener.
        View view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = ((RelativeLayout)view);
        // Each row gets its own anonymous listener, but every one forwards to the same
        // target.onClick. target is final so these inner classes can capture it.
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // The title only needs a field and gets no listener, so it is cast directly from the
        // lookup.
        target.tvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        view = finder.findRequiredView(source, R.id.rl_cxsj, "field 'rlCxsj' and method 'onClick'");
        target.rlCxsj = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clxx, "field 'rlClxx' and method 'onClick'");
        target.rlClxx = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wzcx, "field 'rlWzcx' and method 'onClick'");
        target.rlWzcx = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_dyzt, "field 'rlDyzt' and method 'onClick'");
        target.rlDyzt = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_zdsg, "field 'rlZdsg' and method 'onClick'");
        target.rlZdsg = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clgz, "field 'rlClgz' and method 'onClick'");
        target.rlClgz = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bywx, "field 'rlBywx' and method 'onClick'");
        target.rlBywx = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // rl_cdfa and rl_bxlp are wired exactly like the rows above. What a click does is decided
        // entirely by target.onClick.
        view = finder.findRequiredView(source, R.id.rl_cdfa, "field 'rlCdfa' and method 'onClick'");
        target.rlCdfa = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bxlp, "field 'rlBxlp' and method 'onClick'");
        target.rlBxlp = ((RelativeLayout)view);
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clickedView)
            {
                target.onClick(clickedView);
            }
        });
        // rl_layout is bound last and without a listener, because the activity only recolours it.
        target.rlLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"));
    }

    /**
     * Nulls every field that inject assigned, in the same order, so the activity stops referencing
     * the views. Listeners already attached to those views are left in place.
     */
    public static void reset(ReportThingActivity target)
    {
        target.rlBack = null;
        target.tvTitle = null;
        target.rlCxsj = null;
        target.rlClxx = null;
        target.rlWzcx = null;
        target.rlDyzt = null;
        target.rlZdsg = null;
        target.rlClgz = null;
        target.rlBywx = null;
        target.rlCdfa = null;
        target.rlBxlp = null;
        target.rlLayout = null;
    }
}
