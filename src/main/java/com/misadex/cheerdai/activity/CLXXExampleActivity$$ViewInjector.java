/*
 * Binds the example activity's views from a source through ButterKnife's Finder and later drops
 * those bindings. inject looks up each view by resource id, casts it into the matching field of
 * the target, and wires the rl_back view's click to the target's no-argument onClick. reset nulls
 * the five view fields.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CLXXExampleActivity$$ViewInjector
{
	public static void inject(ButterKnife.Finder finder, final CLXXExampleActivity target, Object source)
	{
		View view;
		// findRequiredView reports an error when the id is not found; the last argument names the
		// field for that error.
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		view = (View) finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
		target.tvCarTypeDown = (TextView) view;
		view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
		target.rlLoading = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
		target.ivFinish = (ImageView) view;
		view = (View) finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
		target.rlFinish = (RelativeLayout) view;
		// This view fills no field and only triggers the click handler, which takes no View
		// because only this one view calls it.
		view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
		view.setOnClickListener(new View.OnClickListener()
		{

			public void onClick(View p0)
			{
				target.onClick();
				
			}
			
		});
		
	}
	
	/**
	 * Only field references are cleared; the rl_back listener set in inject stays attached.
	 */
	public static void reset(CLXXExampleActivity target)
	{
		target.tvTitle = null;
		target.tvCarTypeDown = null;
		target.rlLoading = null;
		target.ivFinish = null;
		target.rlFinish = null;
	}
}
