/*
 * Hosts the app's four main tabs as fragments in one container and switches between them from a
 * radio-button bar. onCreate injects the views, hides the red dot once the rbMine tab has been
 * opened before, and builds or recovers the fragments. onClick then hides all four and shows the
 * chosen one in a single transaction. The home button opens OneKeyCheckCarActivity, and the back
 * key finishes the activity only when pressed twice within three seconds.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.fragment.CheckCarFragment;
import com.misadex.cheerdai.fragment.MemberFragment;
import com.misadex.cheerdai.fragment.MineFragment;
import com.misadex.cheerdai.fragment.ReportFragment;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.NetUtils;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;

public class MainActivity extends FragmentActivity {

    @InjectView(R.id.rb_chache)
    RadioButton rbChache;
    @InjectView(R.id.rb_baogao)
    RadioButton rbBaogao;
    @InjectView(R.id.home)
    Button home;
    @InjectView(R.id.rb_huiyuan)
    RadioButton rbHuiyuan;
    @InjectView(R.id.rb_mine)
    RadioButton rbMine;
    @InjectView(R.id.rgp_main)
    RadioGroup rgpMain;
    @InjectView(R.id.rl_redCircle)
    RelativeLayout rlRedCircle;

    /**
     * onClick takes a fresh transaction from the manager each time and commits it before
     * returning.
     */
    public FragmentManager manager;
    public FragmentTransaction transaction;
    public CheckCarFragment checkCarFragment;
    public MemberFragment memberFragment;
    public MineFragment mineFragment;
    public ReportFragment reportFragment;
    /**
     * Holds the uptimes of the last two back presses, oldest first; both start at zero.
     */
    long[] pressTimes = new long[2];


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //设置状态栏颜色
        StatusBarColorUtils.setColor(this, getResources().getColor(R.color.main_title));
        //添加管理
        ActivityManager.getInstance().setActivity(MainActivity.this);
        if (!NetUtils.isConnected(this)) {
            Toast.makeText(this, getString(R.string.net_err), Toast.LENGTH_LONG).show();
        }

        // Must come after setContentView, because the views are looked up in the inflated layout,
        // and before the reads of rlRedCircle and the tab fields below.
        ButterKnife.inject(this);

        // isClickMe is stored as true when the rbMine tab is tapped, so after that the red dot
        // stays hidden on every later start. The value is false when it was never stored.
        boolean isClickMe = (boolean) SPUtils.get(this, "isClickMe", false);
        if (isClickMe) {
            rlRedCircle.setVisibility(View.GONE);
        }

        initFragment();

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this, OneKeyCheckCarActivity.class));
            }
        });
    }

    private void initFragment() {
        // Checks the first tab so the bar matches checkCarFragment, the one left visible.
        rbChache.setChecked(true);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // After a recreation (e.g. a rotation) the manager has restored the four tabs, shown or
        // hidden as they were: they are taken back by tag instead of four more being added on top.
        if (manager.findFragmentByTag("checkCar") != null) {
            checkCarFragment = (CheckCarFragment) manager.findFragmentByTag("checkCar");
            reportFragment = (ReportFragment) manager.findFragmentByTag("report");
            memberFragment = (MemberFragment) manager.findFragmentByTag("member");
            mineFragment = (MineFragment) manager.findFragmentByTag("mine");
            return;
        }

        checkCarFragment = new CheckCarFragment();
        memberFragment = new MemberFragment();
        mineFragment = new MineFragment();
        reportFragment = new ReportFragment();

        // All four share ll_biglayout and stay attached. Hiding all of them and then showing
        // checkCarFragment leaves only that one visible. These tags are the ones the recovery
        // branch above looks up.
        transaction.add(R.id.ll_biglayout, checkCarFragment, "checkCar").add(R.id.ll_biglayout, reportFragment, "report")
                .add(R.id.ll_biglayout, memberFragment, "member")
                .add(R.id.ll_biglayout, mineFragment, "mine")
                .hide(checkCarFragment)
                .hide(reportFragment)
                .hide(memberFragment)
                .hide(mineFragment)
                .show(checkCarFragment)
                .commit();
    }

    @OnClick({R.id.rb_chache, R.id.rb_baogao, R.id.rb_huiyuan, R.id.rb_mine})
    public void onClick(View view) {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Hiding all four first means the show below leaves exactly one tab visible, whatever was
        // shown before, in a single commit.
        transaction.hide(checkCarFragment)
                .hide(reportFragment)
                .hide(memberFragment)
                .hide(mineFragment);
        switch (view.getId()) {
            case R.id.rb_chache:
                if (checkCarFragment == null) {
                    checkCarFragment = new CheckCarFragment();
                }
                transaction.show(checkCarFragment);
                break;
            case R.id.rb_baogao:
                reportFragment.setUserVisibleHint(true);
                if (reportFragment == null) {
                    reportFragment = new ReportFragment();
                }
                transaction.show(reportFragment);
                break;
            case R.id.rb_huiyuan:
                if (memberFragment == null) {
                    memberFragment = new MemberFragment();
                }
                transaction.show(memberFragment);
                break;
            case R.id.rb_mine:
                // Hides the red dot now and records the tap, so onCreate hides it on later starts
                // too.
                rlRedCircle.setVisibility(View.GONE);
                SPUtils.put(this, "isClickMe", true);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                transaction.show(mineFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        //通知友盟统计进程即将结束
        MobclickAgent.onKillProcess(this);
        //两次返回间隔小于3秒时退出
        System.arraycopy(pressTimes, 1, pressTimes, 0, pressTimes.length - 1);
        pressTimes[pressTimes.length - 1] = SystemClock.uptimeMillis();
        if (pressTimes[pressTimes.length - 1] - pressTimes[0] < 3000){
            finish();
        }else{
            Toast.makeText(this, "再按一次，退出应用", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
