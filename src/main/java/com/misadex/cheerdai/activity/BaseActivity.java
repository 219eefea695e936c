/*
 * Base for the app's activities. onCreate registers the activity with ActivityManager and shows a
 * toast when offline but carries on. It then runs setLayout, view injection and initView in that
 * order, since injection needs the inflated layout and initView uses the injected fields.
 */
package com.misadex.cheerdai.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.misadex.cheerdai.R;
import com.misadex.cheerdai.net.BaseNet;
import com.misadex.cheerdai.util.ActivityManager;
import com.misadex.cheerdai.util.NetUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseActivity extends FragmentActivity {
    protected Context context;
    protected String activityName;
    public abstract void setLayout();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加入Activity管理
        ActivityManager.getInstance().addActivity(this);
        this.context = this;
        //判断网络状态
        if (!NetUtils.isConnected(this)){
            Toast.makeText(this, getString(R.string.net_err), Toast.LENGTH_LONG).show();
        }
        setLayout();
        //绑定控件
        ButterKnife.inject(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not just once; BindNewPhoneActivity starts its analytics page
        // here.
        initData();
    }
    protected abstract void initView();
    protected void initData() {
    }
    @Override
    protected void onPause() {
        super.onPause();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancleNet();
    }
    /**
     * 取消网络连接
     */
    protected void cancleNet(){
        // Cancels every pending OkHttp request carrying BaseNet.TAG when the activity is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag(BaseNet.TAG);
    }
}
