/*
 * Binds every injected view of the vehicle-model data screen from a source and clears those
 * bindings again. inject resolves each resource id through the Finder and casts the view into the
 * matching field of the target. For the five clickable views it installs a listener that forwards
 * the clicked View to the target's single onClick(View), which dispatches on the view's id. reset
 * nulls all twenty-four fields but leaves the listeners on the views.
 */
package com.misadex.cheerdai.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.customview.CustomExpandableListView;
import com.misadex.cheerdai.customview.ListenedScrollView;

import me.itangqi.waveloadingview.WaveLoadingView;

public class CXSJActivity$$ViewInjector
{
	/**
	 * target is final because the anonymous listeners below capture it. Each cast assumes the
	 * layout declares that id with a compatible view type; otherwise a ClassCastException is
	 * thrown.
	 */
	public static void inject(ButterKnife.Finder finder, final CXSJActivity target, Object source)
	{
		View view;
		// The description names both a field and a method because this one view fills rlBack and
		// also triggers onClick.
		view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
		target.rlBack = (RelativeLayout) view;
		// Passes p0, the clicked view, so the target's switch on getId can tell this view from the
		// other four clickable ones.
		view.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View p0)
			{
				target.onClick(p0);
				
			}
			
		});
		view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) view;
		// The close view is wired the same way; the activity shows it only outside the loading
		// state.
		view = (View) finder.findRequiredView(source, R.id.rl_close, "field 'rlClose' and method 'onClick'");
		target.rlClose = (RelativeLayout) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View p0)
			{
				target.onClick(p0);
				
			}
			
		});
		view = (View) finder.findRequiredView(source, R.id.tv_carType_up, "field 'tvCarTypeUp'");
		target.tvCarTypeUp = (TextView) view;
		view = (View) finder.findRequiredView(source, R.id.ll_up, "field 'llUp'");
		target.llUp = (LinearLayout) view;
		view = (View) finder.findRequiredView(source, R.id.tv_carType_down, "field 'tvCarTypeDown'");
		target.tvCarTypeDown = (TextView) view;
		view = (View) finder.findRequiredView(source, R.id.iv_loadingRoute, "field 'ivLoadingRoute'");
		target.ivLoadingRoute = (ImageView) view;
		view = (View) finder.findRequiredView(source, R.id.iv_loading, "field 'ivLoading'");
		target.ivLoading = (ImageView) view;
		view = (View) finder.findRequiredView(source, R.id.waveLoadingView, "field 'waveLoadingView'");
		target.waveLoadingView = (WaveLoadingView) view;
		view = (View) finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'");
		target.rlLoading = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.rl_finish, "field 'rlFinish'");
		target.rlFinish = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.rl_fail, "field 'rlFail'");
		target.rlFail = (RelativeLayout) view;
		view = (View) finder.findRequiredView(source, R.id.ll_down, "field 'llDown'");
		target.llDown = (LinearLayout) view;
		view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
		target.llLoading = (LinearLayout) view;
		// Forwarded like the others; for this id CXSJActivity.onClick requests the data again.
		view = (View) finder.findRequiredView(source, R.id.btn_queryAgain, "field 'btnQueryAgain' and method 'onClick'");
		target.btnQueryAgain = (Button) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View p0)
			{
				target.onClick(p0);
				
			}
			
		});
		// For this id the activity's onClick just finishes the screen.
		view = (View) finder.findRequiredView(source, R.id.btn_notTry, "field 'btnNotTry' and method 'onClick'");
		target.btnNotTry = (Button) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View p0)
			{
				target.onClick(p0);
				
			}
			
		});
		view = (View) finder.findRequiredView(source, R.id.ll_fail, "field 'llFail'");
		target.llFail = (LinearLayout) view;
		// The activity later attaches its adapter to this field, so the cast must match the custom
		// list type.
		view = (View) finder.findRequiredView(source, R.id.expandable_listview, "field 'expandableListview'");
		target.expandableListview = (CustomExpandableListView) view;
		view = (View) finder.findRequiredView(source, R.id.ll_finish, "field 'llFinish'");
		target.llFinish = (LinearLayout) view;
		// The activity registers itself as scroll listener on this view, which needs the custom
		// ListenedScrollView type.
		view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.scrollView = (ListenedScrollView) view;
		view = (View) finder.findRequiredView(source, R.id.iv_finish, "field 'ivFinish'");
		target.ivFinish = (ImageView) view;
		view = (View) finder.findRequiredView(source, R.id.iv_fail, "field 'ivFail'");
		target.ivFail = (ImageView) view;
		view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = (TextView) view;
		// Last clickable view; the activity's onClick scrolls to the top and hides it, and the
		// scroll callback shows it again.
		view = (View) finder.findRequiredView(source, R.id.ib_up, "field 'ibUp' and method 'onClick'");
		target.ibUp = (ImageButton) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			
			public void onClick(View p0)
			{
				target.onClick(p0);
				
			}
			
		});
		
	}
	
	/**
	 * Clears the references so the target stops holding the views; the five listeners set in
	 * inject remain, and each still captures the target.
	 */
	public static void reset(CXSJActivity target)
	{
		target.rlBack = null;
		target.tvTitle = null;
		target.rlClose = null;
		target.tvCarTypeUp = null;
		target.llUp = null;
		target.tvCarTypeDown = null;
		target.ivLoadingRoute = null;
		target.ivLoading = null;
		target.waveLoadingView = null;
		target.rlLoading = null;
		target.rlFinish = null;
		target.rlFail = null;
		target.llDown = null;
		target.llLoading = null;
		target.btnQueryAgain = null;
		target.btnNotTry = null;
		target.llFail = null;
		target.expandableListview = null;
		target.llFinish = null;
		target.scrollView = null;
		target.ivFinish = null;
		target.ivFail = null;
		target.tvTime = null;
		target.ibUp = null;
	}
}
