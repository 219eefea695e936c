/*
 * Drives the app end to end under Robolectric against a test server whose store the tests both
 * read and change. Each test starts real screens, clicks views, waits for answers that arrive
 * later, then checks which screen starts next, the stored login flag and the server's records.
 * home logs in and builds the home screen from the intent the start screen sends, as the app
 * itself would. After each test the static countdown is cancelled so one left running does not
 * reach into the next test.
 */
package com.misadex.cheerdai;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misadex.cheerdai.activity.LoginActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.StartActivity;
import com.misadex.cheerdai.dialog.ProtocolDialog;
import com.misadex.cheerdai.dialog.ZDSGDialog;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.util.CountDown;
import com.misadex.cheerdai.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, log out, change phone, forced logout, the home tabs and the unread dots. */
public class AccountAndHomeTest extends AppTest {
    /**
     * A number that registration and phone binding accept here; USER and GOLD serve as numbers
     * already in use.
     */
    private static final String NEW = "13600000000";

    @After
    public void stopCountDown() {
        // CountDown is static, so a countdown started by a send-code click in one test would
        // otherwise keep running into the next one.
        CountDown.cancleTimer();
    }

    /** logs the user in and opens the home screen the way the launcher does */
    private ActivityController<MainActivity> home(String phone) {
        login(phone);
        start(StartActivity.class);
        // Building from nextIntent gives the home screen the same intent the start screen just
        // sent.
        return Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
    }

    /** waits until the app starts a screen, then starts it */
    private Activity awaitNext() {
        // Polling with peek leaves the started intent in place, so next() can still take it.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static <T extends Fragment> T dialog(Activity a, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Only dialogs whose window is showing count, so a dismissed dialog fragment that is
            // still attached yields null.
            if (cls.isInstance(f) && ((DialogFragment) f).getDialog().isShowing()) return cls.cast(f);
        }
        return null;
    }

    private static int dot(Fragment f) {
        // Gives VISIBLE, INVISIBLE or GONE for the unread marker inside the fragment's view.
        return f.getView().findViewById(R.id.red_circle).getVisibility();
    }

    @Test
    public void registerANewPhoneOpensHome() {
        start(StartActivity.class);
        Activity login = next();
        click(login.findViewById(R.id.tv_register));
        final Activity register = next();
        // The protocol link opens its dialog on top of the register screen without leaving it.
        click(register.findViewById(R.id.tv_protocol));
        assertNotNull(dialog(register, ProtocolDialog.class));
        type(register, R.id.et_phone, NEW);
        click(register.findViewById(R.id.rl_yzm));
        waitUntil(() -> "验证码已发送".equals(text(register, R.id.tv_hint)));
        // The code is read from the server store, where the send request just placed it.
        type(register, R.id.et_yzm, server.store().lastCode(NEW));
        click(register.findViewById(R.id.btn_login));
        // The cached user appearing marks a finished registration; home must then be the next
        // screen, with both account screens closing.
        waitUntil(() -> UserInfo.getInstance(app) != null);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue((boolean) SPUtils.get(app, "isLogin", false));
        assertTrue(register.isFinishing() && login.isFinishing());
        // A newly registered account starts at the ordinary rank on the server.
        assertEquals("普通用户", server.store().rank(NEW));
    }

    @Test
    public void registerRefusesAPhoneAlreadyRegistered() {
        start(StartActivity.class);
        click(next().findViewById(R.id.tv_register));
        final Activity register = next();
        type(register, R.id.et_phone, USER);
        click(register.findViewById(R.id.rl_yzm));
        waitUntil(() -> "该手机号已注册".equals(text(register, R.id.tv_hint)));
        // No code is stored for a number already registered, so the refusal happens before any
        // sending.
        assertNull(server.store().lastCode(USER));
        // Even a made-up code gets the already-registered answer, and nobody ends up logged in.
        type(register, R.id.et_yzm, "123456");
        click(register.findViewById(R.id.btn_login));
        waitUntil(() -> "该手机号已注册，请直接登录".equals(text(register, R.id.tv_hint)));
        assertNull(UserInfo.getInstance(app));
        assertFalse(register.isFinishing());
    }

    @Test
    public void logoutFromSettingsOpensLoginAndForgetsTheUser() {
        MainActivity home = home(USER).get();
        click(home.findViewById(R.id.rb_mine));
        click(home.mineFragment.getView().findViewById(R.id.rl_setting));
        Activity settings = next();
        click(settings.findViewById(R.id.btn_exit));
        // Logout starts login, closes both settings and home, drops the cached user and clears the
        // login flag.
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(settings.isFinishing() && home.isFinishing());
        assertNull(UserInfo.getInstance(app));
        // Reading with default true shows the flag was written as false, not merely left absent.
        assertFalse((boolean) SPUtils.get(app, "isLogin", true));
    }

    @Test
    public void changePhoneVerifiesTheOldOneBindsTheNewOneAndMineShowsIt() {
        ActivityController<MainActivity> controller = home(USER);
        final MainActivity home = controller.get();
        click(home.findViewById(R.id.rb_mine));
        final View mine = home.mineFragment.getView();
        // Waiting for mine to show the old number first makes the later change observable.
        waitUntil(() -> USER.equals(text(mine, R.id.tv_phone)));
        click(mine.findViewById(R.id.rl_setting));
        Activity settings = next();
        click(settings.findViewById(R.id.rl_alterPhone));
        Activity verify = next();
        // The verify screen shows the current number of the logged-in user.
        assertEquals(USER, text(verify, R.id.tv_phone));
        click(verify.findViewById(R.id.rl_yzm));
        waitUntil(() -> "验证码已发送".equals(toast()));
        type(verify, R.id.et_yzm, server.store().lastCode(USER));
        click(verify.findViewById(R.id.btn_verification));
        // The bind screen starts only after the server accepts the old code, hence awaitNext
        // rather than next.
        final Activity bind = awaitNext();
        // binding a phone in use is refused with the dialog
        type(bind, R.id.et_phone, GOLD);
        type(bind, R.id.et_yzm, "123456");
        click(bind.findViewById(R.id.btn_bind));
        waitUntil(() -> dialog(bind, ZDSGDialog.class) != null);
        assertEquals("绑定失败", text(dialog(bind, ZDSGDialog.class).getView(), R.id.tv_title));
        click(dialog(bind, ZDSGDialog.class).getView().findViewById(R.id.btn_close));
        type(bind, R.id.et_phone, NEW);
        click(bind.findViewById(R.id.rl_yzm));
        // The earlier verify already showed the same toast, so the stored code for NEW proves this
        // send finished.
        waitUntil(() -> server.store().lastCode(NEW) != null && "验证码已发送".equals(toast()));
        type(bind, R.id.et_yzm, server.store().lastCode(NEW));
        click(bind.findViewById(R.id.btn_bind));
        waitUntil(bind::isFinishing);
        // Binding closes the bind, verify and settings screens but keeps home open.
        assertTrue(verify.isFinishing() && settings.isFinishing() && !home.isFinishing());
        // Pausing and resuming home makes mine load the user again, which must now show the new
        // number.
        controller.pause().resume();
        waitUntil(() -> NEW.equals(text(mine, R.id.tv_phone)));
        // The server holds the account under the new number, still at the ordinary rank.
        assertEquals("普通用户", server.store().rank(NEW));
    }

    @Test
    public void anAnswer303ClosesTheScreensAndOpensLogin() {
        final MainActivity home = home(USER).get();
        // Waiting for both the dot and the phone means the first requests have already finished
        // with the old token.
        waitUntil(() -> dot(home.checkCarFragment) == View.VISIBLE && USER.equals(text(home.mineFragment.getView(), R.id.tv_phone)));
        // the same account logs in on another device: the app's token is old now
        server.store().login(USER);
        // Opening messages sends a request with the stale token; its answer closes every screen
        // and opens login.
        click(home.checkCarFragment.getView().findViewById(R.id.rl_message));
        Activity messages = next();
        waitUntil(messages::isFinishing);
        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("账号在其他设备登录！", toast());
        // Default true again shows the flag was written as false.
        assertFalse((boolean) SPUtils.get(app, "isLogin", true));
    }

    @Test
    public void tabsSwitchMineDotStaysHiddenOnceOpenedAndBackTwiceLeaves() {
        MainActivity home = home(USER).get();
        // The mine tab dot shows until the mine tab has been opened once.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_redCircle).getVisibility());
        assertFalse(home.checkCarFragment.isHidden());
        click(home.findViewById(R.id.rb_baogao));
        assertTrue(!home.reportFragment.isHidden() && home.checkCarFragment.isHidden());
        // The selected tab uses the title colour while the others use the black text colour.
        assertEquals(app.getColor(R.color.main_title), ((TextView) home.findViewById(R.id.rb_baogao)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.title_black_color), ((TextView) home.findViewById(R.id.rb_chache)).getCurrentTextColor());
        click(home.findViewById(R.id.rb_huiyuan));
        assertTrue(!home.memberFragment.isHidden() && home.reportFragment.isHidden());
        click(home.findViewById(R.id.rb_mine));
        assertTrue(!home.mineFragment.isHidden() && home.memberFragment.isHidden());
        assertEquals(View.GONE, home.findViewById(R.id.rl_redCircle).getVisibility());
        click(home.findViewById(R.id.rb_chache));
        assertTrue(!home.checkCarFragment.isHidden() && home.mineFragment.isHidden());
        // the next start keeps the dot hidden
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.rl_redCircle).getVisibility());
        // back twice: 4 s apart only warns, within 3 s leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        home.onBackPressed();
        assertEquals("再按一次，退出应用", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // 4 s after the warning this counts as a new first press, so it warns again and home stays
        // open.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 2 s after the previous press falls inside the window and finishes home.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void tabsStillSwitchAfterTheHomeScreenIsRecreated() {
        ActivityController<MainActivity> controller = home(USER);
        controller.recreate();                                         // e.g. turned sideways
        MainActivity home = controller.get();
        click(home.findViewById(R.id.rb_baogao));
        // Exactly one fragment in the tab container may be visible after recreation, and it must
        // be the one home now holds as its report tab.
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.ll_biglayout && !f.isHidden()) shown.add(f);
        assertEquals(Arrays.asList(home.reportFragment), shown);
    }

    @Test
    public void unreadDotsFollowTheMessageCount() {
        ActivityController<MainActivity> controller = home(GOLD);
        final MainActivity home = controller.get();
        // GOLD starts with an unread message, so both the 查车 and mine dots show.
        waitUntil(() -> dot(home.checkCarFragment) == View.VISIBLE && dot(home.mineFragment) == View.VISIBLE);
        // read the one unread message through 查车's message icon
        click(home.checkCarFragment.getView().findViewById(R.id.rl_message));
        Activity center = next();
        final ListView list = center.findViewById(R.id.listView);
        // More rows than header and footer views means the message list has loaded.
        waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first message row comes right after the header views, so its position equals their
        // count.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, list.getAdapter().getItemId(first));
        final Activity details = next();
        // The details layout turns visible once the message content has loaded.
        waitUntil(() -> details.findViewById(R.id.ll_biglayout).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.rl_close));
        // Closing details also finishes the message centre underneath it.
        assertTrue(details.isFinishing() && center.isFinishing());
        // Resuming makes home fetch the unread count again; with none left both dots become
        // INVISIBLE, not GONE.
        controller.pause().resume();
        waitUntil(() -> dot(home.checkCarFragment) == View.INVISIBLE && dot(home.mineFragment) == View.INVISIBLE);
        // a new message shows both dots again
        server.store().addMessage(GOLD, "通知", "新消息");
        // Resuming once more picks up the message added on the server and shows both dots again.
        controller.pause().resume();
        waitUntil(() -> dot(home.checkCarFragment) == View.VISIBLE && dot(home.mineFragment) == View.VISIBLE);
    }
}
