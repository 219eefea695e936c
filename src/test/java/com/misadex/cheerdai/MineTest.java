/*
 * Exercises the 我的 tab of MainActivity and the screens its rows open: balance, messages, feedback,
 * settings with the cache and the app update, the customer-service call, the report examples and
 * about. mine() logs a seeded user in, builds MainActivity through a controller kept in home so a
 * test can pause and resume it, and waits until the tab shows the user's phone. open() then clicks
 * a row and starts the screen the app asked for. Server state is set through server.store() before
 * or during a test. Screen results and permission answers are passed back by hand with
 * receiveResult.
 */
package com.misadex.cheerdai;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misadex.cheerdai.activity.FeedbackActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.MessageCenterActivity;
import com.misadex.cheerdai.activity.MessageDetailsActivity;
import com.misadex.cheerdai.activity.SettingActivity;
import com.misadex.cheerdai.dialog.ProtocolDialog;
import com.misadex.cheerdai.entity.MessageCenterEntity;
import com.misadex.cheerdai.fragment.MineFragment;
import com.misadex.cheerdai.net.BaseNet;
import com.misadex.cheerdai.update.AppAutoUpdateService;
import com.misadex.cheerdai.util.ACache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and the screens its rows open. */
public class MineTest extends AppTest {
    /**
     * Kept so that a test can pause and resume the home screen, which makes the tab ask the server
     * again.
     */
    private ActivityController<MainActivity> home;
    /**
     * Receives the permission results in answerPermission, and hosts the tab that is reopened
     * later in a test.
     */
    private MainActivity main;

    /** logs in, opens home and its 我的 tab, and waits for Personal/userInfo */
    private MineFragment mine(String phone) {
        login(phone);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        click(main.findViewById(R.id.rb_mine));
        MineFragment mine = main.mineFragment;
        // The phone appears only after the server's user info has arrived, so balance, level and
        // dots are filled in by then.
        waitUntil(() -> text(mine, R.id.tv_phone).equals(phone));
        return mine;
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static int visibility(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility();
    }

    /** clicks a row of the 我的 tab and starts the screen it asked for */
    private Activity open(MineFragment mine, int row) {
        click(mine.getView().findViewById(row));
        return next();
    }

    /**
     * Returns the first attached fragment of the class, or null when there is none, so a test can
     * also check that a dialog was closed.
     */
    private static <T extends DialogFragment> T dialog(Activity a, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        return null;
    }

    @Test
    public void mineShowsBalancePhoneLevelAndUnreadDot() {
        MineFragment mine = mine(USER);
        // USER's seeded balance of 500.0 is shown; it is not zero, so its row is visible.
        assertEquals("500.0", text(mine, R.id.tv_money));
        assertEquals(View.VISIBLE, visibility(mine, R.id.ll_money));
        assertEquals("普通用户", text(mine, R.id.tv_type));
        // USER has unread messages, so the unread dot shows.
        assertEquals(View.VISIBLE, visibility(mine, R.id.red_circle));
    }

    @Test
    public void aBalanceSpentToZeroIsShownAndPassedOnAsZero() {
        MineFragment mine = mine(USER);
        // Changed only on the server; the tab still shows 500.0 until it asks again.
        server.store().setBalance(USER, 0);
        home.pause().resume(); // back on 我的: Personal/userInfo again
        // A zero balance hides ll_money.
        waitUntil(() -> visibility(mine, R.id.ll_money) == View.GONE);
        click(mine.getView().findViewById(R.id.rl_yuE));
        // 余額 receives the balance as the string "0", not as an empty or earlier value.
        assertEquals("0", nextIntent().getStringExtra("money"));
    }

    @Test
    public void withoutMessagesTheDotIsHiddenAndTheCenterEmpty() {
        MineFragment mine = mine(DIAMOND);
        assertEquals("钻石会员", text(mine, R.id.tv_type));
        // With no unread messages the dot is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, visibility(mine, R.id.red_circle));
        Activity center = open(mine, R.id.rl_message);
        // DIAMOND has no messages, so the center ends with its empty hint.
        waitUntil(() -> center.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertTrue(screenText(center).contains("暂无消息"));
        assertEquals(View.GONE, center.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void messagesPageOpenReadAndDelete() {
        // Eight added to USER's three seeded messages make 11: ten on page 1 and one on page 2.
        // Newest come first, so 通知7 is row 0 and the oldest seeded message is row 10.
        for (int i = 0; i < 8; i++) server.store().addMessage(USER, "通知" + i, "内容" + i);
        MessageCenterActivity center = (MessageCenterActivity) open(mine(USER), R.id.rl_message);
        ListView list = center.findViewById(R.id.listView);
        loadSecondPage(list, 10, 11);   // scrolled to the end, the next page comes
        assertEquals("欢迎使用查车", title(list, 10));
        // 报告已生成 (row 8) is unread
        list.setSelection(8);
        frame();
        View row = rowAt(list, 8);
        assertEquals(View.VISIBLE, row.findViewById(R.id.red_circle).getVisibility());
        // The click only queues the details intent; the test starts that screen itself below.
        list.performItemClick(row, 8, 8);
        idle();
        Intent toDetails = nextIntent();
        MessageDetailsActivity details = start(MessageDetailsActivity.class, toDetails);
        waitUntil(() -> ((TextView) details.findViewById(R.id.tv_message)).getText().length() > 0);
        assertTrue(screenText(details).contains("报告已生成"));
        assertTrue(screenText(details).contains("您查询的川F67890车辆信息报告已生成，请在报告中查看。"));
        click(details.findViewById(R.id.rl_back));
        ShadowActivity done = shadowOf(details);
        assertTrue(details.isFinishing());
        // Gives the details screen's result back to the center, which marks the row as read;
        // frame() redraws the row.
        shadowOf(center).receiveResult(toDetails, done.getResultCode(), done.getResultIntent());
        frame();
        assertEquals(View.INVISIBLE, rowAt(list, 8).findViewById(R.id.red_circle).getVisibility());
        // delete the first row
        list.setSelection(0);
        frame();
        // The delete button sits in the row itself, and the server confirms with 删除成功.
        click(rowAt(list, 0).findViewById(R.id.tv_delete));
        waitUntil(() -> "删除成功".equals(toast()));
        // The ListView's adapter counts the footer, so 10 messages remain plus 1.
        assertEquals(10 + 1, list.getAdapter().getCount());
        assertEquals("通知6", title(list, 0));
        // the server kept both: reopened, 10 messages, 报告已生成 read
        MessageCenterActivity again = (MessageCenterActivity) open(main.mineFragment, R.id.rl_message);
        ListView list2 = again.findViewById(R.id.listView);
        waitUntil(() -> list2.getAdapter().getCount() == 10 + 1);
        assertEquals("报告已生成", title(list2, 7));
        list2.setSelection(7);
        frame();
        assertEquals(View.INVISIBLE, rowAt(list2, 7).findViewById(R.id.red_circle).getVisibility());
    }

    @Test
    public void aFullLastPageEndsLoadingMore() {
        // 7 + 3 seeded = 10, exactly one full page, so loading page 2 adds no rows.
        for (int i = 0; i < 7; i++) server.store().addMessage(USER, "通知" + i, "内容" + i);
        ListView list = open(mine(USER), R.id.rl_message).findViewById(R.id.listView);
        loadSecondPage(list, 10, 10);   // page 2 is past the last one
        // A hidden footer means the list stops asking for more pages.
        waitUntil(() -> list.findViewById(R.id.ll_footer).getVisibility() == View.GONE);
    }

    private static String title(ListView list, int position) {
        return ((MessageCenterEntity) list.getItemAtPosition(position)).getName();
    }

    private static View rowAt(ListView list, int position) {
        // The ListView has child views only for the rows on screen, so the position is offset by
        // the first visible row.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsIt() {
        SettingActivity setting = (SettingActivity) open(mine(USER), R.id.rl_setting);
        click(setting.findViewById(R.id.rl_feedback));
        FeedbackActivity feedback = (FeedbackActivity) next();
        EditText text = feedback.findViewById(R.id.et_message);
        View send = feedback.findViewById(R.id.btn_send);
        // The send button follows the text and is disabled while the text is empty.
        assertFalse(send.isEnabled());
        text.setText("希望");
        assertTrue(send.isEnabled());
        text.setText("");
        assertFalse(send.isEnabled());
        // performClick runs the listener even while the button is disabled, so the screen's own
        // empty-text refusal is reached.
        click(send);
        assertEquals("建议或意见不能为空哦~", toast());
        // only spaces pass the screen; the server refuses them and the text stays for another try
        text.setText("   ");
        click(send);
        // This refusal comes from the server, so the test has to wait for its answer.
        waitUntil(() -> "反馈内容不能为空".equals(toast()));
        assertFalse(feedback.isFinishing());
        assertEquals("   ", text.getText().toString());
        text.setText("希望能查更多城市");
        // the server is down: the failure is shown and the text stays
        server.store().down = true;
        click(send);
        // While the server is down the request fails, and the app shows its net_err text.
        waitUntil(() -> app.getString(R.string.net_err).equals(toast()));
        assertFalse(feedback.isFinishing());
        server.store().down = false;
        click(send);
        waitUntil(feedback::isFinishing);
        assertEquals("感谢您提交的反馈，我们会做得更好！", toast());
        // Only the last text reached the server: the spaces were refused and the try while it was
        // down stored nothing.
        assertEquals(Arrays.asList("希望能查更多城市"), server.store().feedback(USER));
    }

    @Test
    public void settingsShowsAndClearsTheCacheAndOpensTheProtocol() {
        // Puts 2500 one-character entries under the MessageCenter key; the settings screen reports
        // this as 2KB.
        char[] data = new char[2500];
        Arrays.fill(data, 'x');
        ACache.get(app, BaseNet.MAX_SIZE, BaseNet.MAX_COUNT).put("MessageCenter", new String(data));
        SettingActivity setting = (SettingActivity) open(mine(USER), R.id.rl_setting);
        TextView clean = setting.findViewById(R.id.tv_clean);
        waitUntil(() -> clean.getText().length() > 0);
        assertEquals("2KB", clean.getText().toString());
        click(setting.findViewById(R.id.rl_clean));
        // Clearing shows the amount removed, then empties the label and leaves a cache size of 0.
        assertEquals("清除2KB缓存！", toast());
        assertEquals("", clean.getText().toString());
        assertEquals(0, ACache.get(app, BaseNet.MAX_SIZE, BaseNet.MAX_COUNT).getAcacheSize());
        click(setting.findViewById(R.id.rl_protocol));
        ProtocolDialog protocol = dialog(setting, ProtocolDialog.class);
        assertTrue(protocol.getDialog().isShowing());
        assertTrue(texts(protocol.getDialog().getWindow().getDecorView()).contains("用户协议"));
        click(protocol.getDialog().findViewById(R.id.btn_close));
        // Closing the protocol removes its dialog fragment, so dialog() finds none.
        assertNull(dialog(setting, ProtocolDialog.class));
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndRefusedUnsigned() {
        MineFragment mine = mine(USER);
        // Waits for the update dot on the tab; SettingActivity then shows it too.
        waitUntil(() -> visibility(mine, R.id.setting_red_circle) == View.VISIBLE);
        SettingActivity setting = (SettingActivity) open(mine, R.id.rl_setting);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_red_circle).getVisibility());
        click(setting.findViewById(R.id.rl_update));
        Activity update = next();
        TextView button = update.findViewById(R.id.btn_update);
        assertEquals("立即更新", button.getText().toString());
        click(button);
        assertEquals("车二贷更新中...", toast());
        // The update runs as a service, so the test takes the started service intent, not an
        // activity.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(AppAutoUpdateService.class.getName(), intent.getComponent().getClassName());

        ServiceController<AppAutoUpdateService> service = Robolectric.buildService(AppAutoUpdateService.class, intent).create();
        service.get().onStartCommand(intent, 0, 1);   // without the controller's idle, which may run the whole download
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> shown = new ArrayList<>();
        shown.add(content(nm));
        // each progress step is its own task on the main looper: run them one by one, noting the notification
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        // Runs until the service stops itself or 10 s pass. It sleeps while the looper is empty so
        // the download can post more steps.
        while (!shadowOf(service.get()).isStoppedBySelf() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                sleep();
            } else {
                looper.runOneTask();
                // Only changes are recorded, so shown holds each distinct text once, in order.
                if (content(nm) != null && !content(nm).equals(shown.get(shown.size() - 1))) shown.add(content(nm));
            }
        }
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals("0%", shown.get(0));
        // Starting at 0% and holding more than three distinct texts shows that progress was
        // reported step by step.
        assertTrue(shown.toString(), shown.size() > 3);
        // the stand-in file is not signed like the app: no notification left, file removed, nothing installed
        assertNull(shadowOf(nm).getNotification(1000));
        File dir = new File(Environment.getExternalStorageDirectory(), "CHE_ER_DAI");
        assertTrue(dir.isDirectory());
        assertFalse(new File(dir, "cheerdai.apk").exists());
        // No install screen was asked for.
        assertNull(nextIntent());
    }

    @Test
    public void updateServiceRestartedWithoutItsIntentStops() {
        AppAutoUpdateService service = Robolectric.buildService(AppAutoUpdateService.class).create().get();
        service.onStartCommand(null, 0, 2);   // as Android restarts a sticky service
        // Started with a null intent, the service has no update to fetch and must stop itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /**
     * Returns null once notification 1000 is gone; otherwise it returns the notification's text.
     */
    private static String content(NotificationManager nm) {
        Notification n = shadowOf(nm).getNotification(1000);
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void customerServiceAsksForTheCallPermissionThenDials() {
        MineFragment mine = mine(USER);
        // refused: a toast, no call
        click(mine.getView().findViewById(R.id.rl_kefu));
        answerPermission(false);
        assertEquals("您拒绝了访问电话所需要的相关权限!", toast());
        // answerPermission already took the request intent, so any later intent would be a call.
        // There is none.
        assertNull(nextIntent());
        // granted: the number is dialled
        click(mine.getView().findViewById(R.id.rl_kefu));
        answerPermission(true);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getData().toString());
    }

    /** answers the permission request the app made last, as Android's permission screen would */
    private void answerPermission(boolean grant) {
        // The request the runtime permission call became, taken off the queue here.
        Intent request = nextIntent();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
        String[] perms = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(perms));
        // Granting or denying in the shadow also decides what later permission checks return.
        if (grant) shadowOf(app).grantPermissions(perms);
        else shadowOf(app).denyPermissions(perms);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Delivered to main, the activity that hosts the tab; idle() then runs the code that shows
        // the toast or dials.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    @Test
    public void reportExamplesShowTheirSamples() {
        MineFragment mine = mine(USER);
        Activity examples = open(mine, R.id.rl_report);
        // Opening the examples clears the report dot on the tab.
        assertEquals(View.INVISIBLE, visibility(mine, R.id.report_red_circle));
        int[] rows = {R.id.rl_cxsj, R.id.rl_clxx, R.id.rl_wzcx, R.id.rl_dyzt, R.id.rl_zdsg, R.id.rl_clgz, R.id.rl_bywx};
        String[] samples = {"基本参数", "小型轿车", "机动车违反禁令标志指示的", "未抵押", "前保险杠及大灯受损", "车况优秀", "此车无4s店事故记录"};
        for (int i = 0; i < rows.length; i++) {
            // The label is the row's first shown text.
            String label = texts(examples.findViewById(rows[i])).get(0);
            click(examples.findViewById(rows[i]));
            Activity example = next();
            frame();
            String screen = screenText(example);
            // In the joined screen text, the sample plate comes right before the label. Each
            // screen must also hold its own sample text, which is paired with its row by index.
            assertTrue(label + ": " + screen, screen.contains("川A2K8**|" + label) && screen.contains(samples[i]));
        }
    }

    @Test
    public void about() {
        Activity about = open(mine(USER), R.id.rl_about);
        // The about screen must show its title and the app's tagline.
        assertTrue(screenText(about).contains("关于"));
        assertTrue(screenText(about).contains("车辆数据查询，一键查车"));
    }
}
