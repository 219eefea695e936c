/*
 * A menu screen whose rows open example activities, with a back row that closes it. setLayout
 * loads the layout and tints the status bar. initView fills in the title and background, using the
 * injected fields, so it relies on injection having already run. onClick picks what to open from
 * the clicked view's id. initData and onPause bracket the visible period with paired MobclickAgent
 * page and session calls under the same page name.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.util.StatusBarColorUtils;

/**
 * 说明：报告事例
 */
public class ReportThingActivity extends BaseActivity {


    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_cxsj)
    RelativeLayout rlCxsj;
    @InjectView(R.id.rl_clxx)
    RelativeLayout rlClxx;
    @InjectView(R.id.rl_wzcx)
    RelativeLayout rlWzcx;
    @InjectView(R.id.rl_dyzt)
    RelativeLayout rlDyzt;
    @InjectView(R.id.rl_zdsg)
    RelativeLayout rlZdsg;
    @InjectView(R.id.rl_clgz)
    RelativeLayout rlClgz;
    @InjectView(R.id.rl_bywx)
    RelativeLayout rlBywx;
    @InjectView(R.id.rl_cdfa)
    RelativeLayout rlCdfa;
    @InjectView(R.id.rl_bxlp)
    RelativeLayout rlBxlp;
    @InjectView(R.id.rl_layout)
    RelativeLayout rlLayout;

    /**
     * The content view has to be set first, because the injected fields and initView depend on
     * these layout ids.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_report_thing);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));

    }

    @Override
    protected void initView() {
        tvTitle.setText("报告事例");
        rlLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    /**
     * The id list decides which views route clicks here. The switch then picks the target activity
     * by id.
     */
    @OnClick({R.id.rl_cxsj,R.id.rl_back,R.id.rl_bxlp,R.id.rl_cdfa,R.id.rl_clgz,
            R.id.rl_bywx,R.id.rl_zdsg,R.id.rl_dyzt,R.id.rl_wzcx,R.id.rl_clxx})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_cxsj:
                // context comes from the base class. Each case builds a fresh explicit Intent with
                // no extras.
                startActivity(new Intent(context, CXSJExampleActivity.class));
                break;
            case R.id.rl_clxx:
                startActivity(new Intent(context, CLXXExampleActivity.class));
                break;
            case R.id.rl_wzcx:
                startActivity(new Intent(context, CLWZExampleActivity.class));
                break;
            case R.id.rl_dyzt:
                startActivity(new Intent(context, DYZTExampleActivity.class));
                break;
            case R.id.rl_zdsg:
                startActivity(new Intent(context, ZDSGExampleActivity.class));
                break;
            case R.id.rl_clgz:
                startActivity(new Intent(context, CLGZExampleActivity.class));
                break;
            case R.id.rl_bywx:
                startActivity(new Intent(context, BYWXExampleActivity.class));
                break;
            // Back finishes only this screen, so the previous activity in the task shows again.
            case R.id.rl_back:
                finish();
                break;

        }
    }

    /**
     * The page name passed here must match the one given to onPageEnd in onPause, so the analytics
     * page timing pairs up.
     */
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("报告事例界面");
        MobclickAgent.onResume(this);
    }

    /**
     * super.onPause runs first, then the page end is recorded and the session is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("报告事例界面");
        MobclickAgent.onPause(this);
    }
}
