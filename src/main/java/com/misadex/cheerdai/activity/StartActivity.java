/*
 * Routes the app launch by the saved "isLogin" flag (false when absent), then finishes itself so
 * Back does not return to this screen.
 */
package com.misadex.cheerdai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.misadex.cheerdai.util.SPUtils;

/**
 * 启动页：按保存的登录状态（"isLogin"）打开首页或登录页。
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLogin = (boolean) SPUtils.get(this, "isLogin", false);
        startActivity(new Intent(this, isLogin ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
