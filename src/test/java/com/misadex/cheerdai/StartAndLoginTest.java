/*
 * Exercises the launcher's routing and the login screen: asking for a code, its countdown, the
 * hint panel's validation messages and a full login against codes the server records. Each test
 * reaches LoginActivity by starting StartActivity with no saved login and following the screen it
 * requests. Results are read from the hint panel, the code button's label and clickability, the
 * saved isLogin flag, UserInfo and the next started intent.
 */
package com.misadex.cheerdai;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misadex.cheerdai.activity.LoginActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.StartActivity;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.util.CountDown;
import com.misadex.cheerdai.util.SPUtils;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the login code and logging in, from the launcher's LoginActivity. */
public class StartAndLoginTest extends AppTest {

    @After
    public void stopCountDown() {
        // A code request starts CountDown's timer thread; cancelling it after each test keeps it
        // from ticking on into the next one.
        CountDown.cancleTimer();
    }

    /** the login screen as the launcher opens it without a saved login */
    private Activity loginScreen() {
        start(StartActivity.class);
        return next();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String hint(Activity a) {
        // The hint is only read after checking its panel is visible, so a stale text in a hidden
        // panel cannot pass.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hint).getVisibility());
        return ((TextView) a.findViewById(R.id.tv_hint)).getText().toString();
    }

    @Test
    public void startOpensLoginWithoutSavedLoginAndHomeWithIt() {
        start(StartActivity.class);
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        // With isLogin saved as true, the same launcher routes to MainActivity instead.
        SPUtils.put(app, "isLogin", true);
        start(StartActivity.class);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void codeButtonSendsTypeOneCodeShowsTheAnswerAndCountsDown() {
        final Activity login = loginScreen();
        type(login, R.id.et_phone, USER);
        click(login.findViewById(R.id.rl_yzm));
        waitUntil(() -> "验证码已发送".equals(((TextView) login.findViewById(R.id.tv_hint)).getText().toString()));
        assertEquals("验证码已发送", hint(login));
        // The server records the code it sent for the phone, which later tests type back in.
        assertTrue(server.store().lastCode(USER) != null);
        // the count comes from CountDown's timer thread, apart from the answer
        waitUntil(() -> ((TextView) login.findViewById(R.id.tv_yzm)).getText().toString().endsWith("秒"));
        String count = ((TextView) login.findViewById(R.id.tv_yzm)).getText().toString();
        // A value in the fifties shows that counting has begun and the label now reads in seconds.
        assertTrue(count, count.matches("5[0-9]秒"));
        // While counting, the code button cannot be clicked again.
        assertFalse(login.findViewById(R.id.rl_yzm).isClickable());
    }

    @Test
    public void codeButtonOnlyHintsAtAnEmptyOrMalformedPhone() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.rl_yzm));
        assertEquals("手机号码不能为空！", hint(login));
        // the hint fades 2 s after it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, login.findViewById(R.id.ll_hint).getVisibility());
        type(login, R.id.et_phone, "12800000000");
        click(login.findViewById(R.id.rl_yzm));
        assertEquals("手机格式不正确！", hint(login));
        // A malformed phone is refused locally: the server gets no request, so it records no code.
        assertNull(server.store().lastCode("12800000000"));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_yzm)).getText().toString());
        // The code button keeps its label and stays clickable, since no countdown was started.
        assertTrue(login.findViewById(R.id.rl_yzm).isClickable());
    }

    @Test
    public void loginWithTheCodeTheServerSentOpensHome() {
        Activity login = loginScreen();
        type(login, R.id.et_phone, USER);
        click(login.findViewById(R.id.rl_yzm));
        waitUntil(() -> server.store().lastCode(USER) != null);
        type(login, R.id.et_yzm, server.store().lastCode(USER));
        click(login.findViewById(R.id.btn_login));
        // UserInfo is only available once the login answer has been stored.
        waitUntil(() -> UserInfo.getInstance(app) != null);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue((boolean) SPUtils.get(app, "isLogin", false));
        assertTrue(login.isFinishing());
    }

    @Test
    public void loginRefusesAnEmptyCodeAWrongCodeAndAnUnknownPhone() {
        final Activity login = loginScreen();
        type(login, R.id.et_phone, USER);
        click(login.findViewById(R.id.btn_login));
        assertEquals("验证码不能为空", hint(login));
        type(login, R.id.et_yzm, "000000");
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> "验证码错误".equals(((TextView) login.findViewById(R.id.tv_hint)).getText().toString()));
        // The wrong code 000000 is kept while the phone changes, so this refusal comes from the
        // unknown number.
        type(login, R.id.et_phone, "13600000000");
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> "该手机号未注册".equals(((TextView) login.findViewById(R.id.tv_hint)).getText().toString()));
        // After all three refusals nothing is saved, no screen is requested and the login screen
        // stays open.
        assertNull(UserInfo.getInstance(app));
        assertNull(nextIntent());
        assertFalse(login.isFinishing());
    }
}
