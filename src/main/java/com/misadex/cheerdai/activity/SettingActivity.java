/*
 * A settings screen whose rows open phone-change, feedback and update screens, show a protocol
 * dialog, clear a cache or log out. initView reads an update flag, an update path and a phone from
 * the launching Intent and shows the red dot when there is an update. It also starts a background
 * measurement of the cache size that fills the cache label. onClick later passes phone to
 * VerificationPhoneActivity and the update data to AppUpdateActivity. The cache label doubles as
 * state, since empty means nothing to clear. initData and onPause pair MobclickAgent page and
 * session calls.
 */
package com.misadex.cheerdai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misadex.cheerdai.R;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.net.BaseNet;
import com.misadex.cheerdai.util.ACache;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.DialogUtils;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.util.StatusBarColorUtils;
import com.misadex.cheerdai.util.ToastUtils;

import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity{


    @InjectView(R.id.rl_back)
    RelativeLayout rlBack;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_alterPhone)
    RelativeLayout rlAlterPhone;
    @InjectView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @InjectView(R.id.rl_clean)
    RelativeLayout rlClean;
    @InjectView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @InjectView(R.id.rl_protocol)
    RelativeLayout rlProtocol;
    @InjectView(R.id.tv_clean)
    TextView tvClean;
    @InjectView(R.id.btn_exit)
    Button btnExit;
    @InjectView(R.id.setting_red_circle)
    ImageView settingRedCircle;

    private ACache mAcache;
    /**
     * updatePath and update come from the launching Intent and are forwarded unchanged to
     * AppUpdateActivity.
     */
    private String updatePath;
    private boolean update;
    /**
     * phone is read from the Intent and handed on to VerificationPhoneActivity.
     */
    private String phone;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_setting);
        StatusBarColorUtils.setColor(this,getResources().getColor(R.color.transparent));
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
        // A missing boolean extra yields false, and missing string extras yield null, which are
        // then passed on as they are.
        update = getIntent().getBooleanExtra("update", false);
        updatePath = getIntent().getStringExtra("updatePath");
        phone = getIntent().getStringExtra("phone");

        // The red dot is only ever made visible here, never hidden.
        if(update){
            settingRedCircle.setVisibility(View.VISIBLE);
        }
        // The cache size is measured off the main thread, and the label is set back on the main
        // thread. The label stays empty until this finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // "#.0" keeps one decimal place. For example, 1572864 bytes becomes 1.5, so the
                // label reads 1.5M.
                final DecimalFormat df = new DecimalFormat("#.0"); //保留一位小数

                // The cache is obtained with BaseNet's size and count limits. The conversion below
                // treats the result of getAcacheSize as bytes.
                final long size = mAcache.get(context,BaseNet.MAX_SIZE,BaseNet.MAX_COUNT).getAcacheSize();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Below 1024*1024 the label shows whole KB using integer division, so 5000
                        // bytes gives 4KB. Under 1024 bytes kbSize is 0, no text is set, and the
                        // label stays empty.
                        if (size<1024*1024) {
                            long kbSize = size/1024;
                            if (kbSize<1&&kbSize>0)
                            {
                                tvClean.setText("1KB");
                            }else if(kbSize!=0){
                                tvClean.setText(kbSize+"KB");
                            }
                        }else{
                            // From 1024*1024 up the size is shown in megabytes. For example,
                            // 3145728 bytes gives 3.0 and the label 3.0M.
                            double mbSize = (double)size/(1024*1024);
                            tvClean.setText(df.format(mbSize)+"M");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * One handler serves all seven clickable views and chooses the action by id.
     */
    @OnClick({R.id.rl_back,R.id.rl_alterPhone,R.id.rl_feedback,R.id.rl_clean,R.id.rl_update,R.id.rl_protocol,
            R.id.btn_exit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_alterPhone:
                Intent alterPhoneIntent = new Intent(context,VerificationPhoneActivity.class);
                alterPhoneIntent.putExtra("phone",phone);
                startActivity(alterPhoneIntent);
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(context,FeedbackActivity.class));
                break;
            case R.id.rl_clean:
                // An empty label means no size is shown, either because measurement has not
                // finished or because the size was under 1KB, so nothing is cleared. Clearing
                // empties the label, so a second tap does nothing.
                if(!tvClean.getText().toString().equals("")){
                    mAcache.get(context,BaseNet.MAX_SIZE,BaseNet.MAX_COUNT).clear();
                    // The toast reads the label text before the next line empties it.
                    ToastUtils.showShortToast(context,"清除"+tvClean.getText().toString()+"缓存！");
                    tvClean.setText("");
                }
                break;
            case R.id.rl_update:
                Intent intent = new Intent(context,AppUpdateActivity.class);
                intent.putExtra("update",update);
                intent.putExtra("updatePath",updatePath);
                startActivity(intent);
                break;
            case R.id.rl_protocol:
                DialogUtils.showProcotolDialog(this);
                break;
            case R.id.btn_exit:
                // Calls ActivityManager's exit, finishes the activity its getActivity returns, and
                // then opens LoginActivity. startActivity only queues that launch, so the isLogin
                // flag and the stored UserInfo are cleared before LoginActivity starts up on the
                // main thread.
                ActivityManager.getInstance().exit();
                ActivityManager.getInstance().getActivity().finish();
                startActivity(new Intent(context,LoginActivity.class));
                SPUtils.put(context,"isLogin",false);
                UserInfo.remove(context);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * The page name here must match the one given to onPageEnd in onPause so the analytics page
     * timing pairs up.
     */
    @Override
    protected void initData() {
        super.initData();
        MobclickAgent.onPageStart("设置界面");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置界面");
        MobclickAgent.onPause(this);
    }
}
