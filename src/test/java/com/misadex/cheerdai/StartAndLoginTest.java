package com.misadex.cheerdai;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.misadex.cheerdai.activity.LoginActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.StartActivity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.util.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends AppTest {

    @Test
    public void startOpensLoginWithoutSavedLoginAndHomeWithIt() {
        start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        SPUtils.put(app, "isLogin", true);
        start(StartActivity.class);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void loginWithTheCodeTheServerSentOpensHome() {
        start(StartActivity.class);
        Activity login = next();
        ((EditText) login.findViewById(R.id.et_phone)).setText(USER);
        click(login.findViewById(R.id.rl_yzm));
        waitUntil(() -> server.store().lastCode(USER) != null);
        ((EditText) login.findViewById(R.id.et_yzm)).setText(server.store().lastCode(USER));
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> UserInfo.getInstance(app) != null);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue((boolean) SPUtils.get(app, "isLogin", false));
    }
}
