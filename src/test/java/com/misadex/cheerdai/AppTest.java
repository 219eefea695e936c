package com.misadex.cheerdai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.BaseNet;
import com.misadex.cheerdai.net.LoginAndRegisterNet;
import com.misadex.cheerdai.util.SPUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stand-in API server for the JVM (the app is pointed at it through the
 * "cheerdai.api" property before Contant loads), reset before each test, and small helpers to drive screens.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    /** seeded users of the stand-in server */
    protected static final String USER = "13800000000", GOLD = "13900000000", DIAMOND = "13700000000";
    /** seeded user whose reports, invoices, recharges not yet invoiced and messages each fill more than a page */
    protected static final String MANY = "13500000000";
    protected static ApiServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new ApiServer(0);
            System.setProperty("cheerdai.api", server.baseUrl());
        }
    }

    @Before
    public void resetState() {
        server.store().reset();
        app = RuntimeEnvironment.getApplication();
        UserInfo.remove(app);
    }

    @After
    public void stopCalls() {
        OkHttpUtils.getInstance().cancelTag(BaseNet.TAG);
        WXAPIFactory.testPaid = false;
        PayTask.testPaid = false;
    }

    /** runs what is due on the main looper */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** idles the main looper until the condition holds (answers come from OkHttp's threads), at most 10 s */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in 10 s");
    }

    /** logs the user in through the app's own net classes, as LoginActivity does */
    protected String login(String phone) {
        final String[] answer = new String[1];
        LoginAndRegisterNet.getVerification(app, 1, phone, callBack(answer));
        waitUntil(() -> answer[0] != null);
        answer[0] = null;
        LoginAndRegisterNet.loginRequest(app, true, phone, server.store().lastCode(phone), callBack(answer));
        waitUntil(() -> answer[0] != null);
        SPUtils.put(app, "isLogin", true);
        return UserInfo.getInstance(app).getUser_Token();
    }

    private static CallBack<String> callBack(final String[] answer) {
        return new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                answer[0] = "error " + code + " " + msg;
            }
        };
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** the intent of the screen started last (null if none) */
    protected Intent nextIntent() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** starts the screen that the app asked for last, as Android would */
    @SuppressWarnings("unchecked")
    protected Activity next() {
        Intent intent = nextIntent();
        assertNotNull("no screen was started", intent);
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** the shown texts of every TextView below root */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** lets the next frame lay out the screen (the paused clock does not move by itself) */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** data rows of a LoadMoreListView (without its footer) */
    protected static int rows(ListView list) {
        return list.getCount() - list.getFooterViewsCount();
    }

    /** waits for page 1, scrolls to its end, waits for page 2 to come, and scrolls back to the top */
    protected static void loadSecondPage(ListView list, int first, int all) {
        waitUntil(() -> rows(list) == first);
        list.setSelection(first - 1);
        frame();
        waitUntil(() -> rows(list) == all);
        list.setSelection(0);
        frame();
    }

    protected static String screenText(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }
}
