package com.misadex.cheerdai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;

public class CheckCarFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CheckCarFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.red_circle, "field 'redCircle'");
    target.redCircle = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onClick'");
    target.rlMessage = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_input, "field 'rlInput' and method 'onClick'");
    target.rlInput = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_clxx, "field 'rlClxx'");
    target.rlClxx = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_cxsj, "field 'rlCxsj'");
    target.rlCxsj = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_wzcx, "field 'rlWzcx'");
    target.rlWzcx = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_dyzt, "field 'rlDyzt'");
    target.rlDyzt = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_zdsg, "field 'rlZdsg'");
    target.rlZdsg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_clgz, "field 'rlClgz'");
    target.rlClgz = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_bxwx, "field 'rlBxwx'");
    target.rlBxwx = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_cdfa, "field 'rlCdfa'");
    target.rlCdfa = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_bxlp, "field 'rlBxlp'");
    target.rlBxlp = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_biglayout, "field 'llBiglayout'");
    target.llBiglayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_clxx, "field 'tvClxx'");
    target.tvClxx = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cxsj, "field 'tvCxsj'");
    target.tvCxsj = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wzcx, "field 'tvWzcx'");
    target.tvWzcx = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dyzt, "field 'tvDyzt'");
    target.tvDyzt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zdsg, "field 'tvZdsg'");
    target.tvZdsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_clgz, "field 'tvClgz'");
    target.tvClgz = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bxwx, "field 'tvBxwx'");
    target.tvBxwx = (TextView) view;
  }

  public static void reset(CheckCarFragment target) {
    target.redCircle = null;
    target.rlMessage = null;
    target.rlInput = null;
    target.rlClxx = null;
    target.rlCxsj = null;
    target.rlWzcx = null;
    target.rlDyzt = null;
    target.rlZdsg = null;
    target.rlClgz = null;
    target.rlBxwx = null;
    target.rlCdfa = null;
    target.rlBxlp = null;
    target.llBiglayout = null;
    target.tvClxx = null;
    target.tvCxsj = null;
    target.tvWzcx = null;
    target.tvDyzt = null;
    target.tvZdsg = null;
    target.tvClgz = null;
    target.tvBxwx = null;
  }
}
