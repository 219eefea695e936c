/*
 * Robolectric tests that drive the app's one-key car check, its item settings, the report tab with
 * its swipe-to-delete rows, the plate search and the per-section report viewer, all against the
 * fake server whose store they read and change through server.store(). Small helpers chain these
 * flows. checkPlate types a plate and presses check, awaitNext and runOneKey wait for the loading
 * screen and for its last query, and section opens one section of a plate's report view. Tests
 * that hold the store's monitor in a synchronized block keep the server from answering, so that
 * the app's timed retries go out first. A static field of the loading screen's network class is
 * cleared before each test.
 */
package com.misadex.cheerdai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.misadex.cheerdai.activity.CheckReportDetailsActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.OneKeyCheckCarActivity;
import com.misadex.cheerdai.activity.OneKeyCheckSettingActivity;
import com.misadex.cheerdai.activity.ReportDetailsActivity;
import com.misadex.cheerdai.customview.SwipeLayout;
import com.misadex.cheerdai.dialog.BalanceDialog;
import com.misadex.cheerdai.dialog.ExpensiveDialog;
import com.misadex.cheerdai.dialog.HintMessageDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.dialog.ZDSGDialog;
import com.misadex.cheerdai.entity.Result;
import com.misadex.cheerdai.entity.OneKeyCheckNextEntity;
import com.misadex.cheerdai.entity.Root;
import com.misadex.cheerdai.entity.UserInfo;
import com.misadex.cheerdai.fragment.BYWXFragment;
import com.misadex.cheerdai.fragment.CLWZFragment;
import com.misadex.cheerdai.fragment.CLXXFragment;
import com.misadex.cheerdai.fragment.DYZTFragment;
import com.misadex.cheerdai.interfaces.CallBack;
import com.misadex.cheerdai.net.BYWXActivityNet;
import com.misadex.cheerdai.net.CLGZActivityNet;
import com.misadex.cheerdai.net.CLXXActivityNet;
import com.misadex.cheerdai.net.OneKeyCheckLoadingNet;
import com.misadex.cheerdai.net.ReportFragmentNet;
import com.misadex.cheerdai.net.WZCXActivityNet;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import me.crosswall.lib.coverflow.core.LinkagePagerContainer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-key check and its settings, the report tab, search and report view. The grids start their queries or list their sections as cells are bound, so the screen is a common phone's. */
@Config(qualifiers = "w360dp-h640dp")
public class OneKeyAndReportTest extends AppTest {
    /**
     * The seven report kinds the store keeps per plate. A full one-key check must leave each of
     * them stored, and deleting a report row must remove every one of them.
     */
    private static final String[] KINDS = {"form", "info", "peccancy", "pledge", "accident", "compute", "maintain"};

    /**
     * The static field outlives a single test in the same JVM. Nulling it means no test inherits
     * the loading-network object left behind by the one before it.
     */
    @Before
    public void freshOneKeyNet() {
        OneKeyCheckLoadingNet.loadingNet = null;
    }

    /**
     * The loading screen is started only after the server has answered, so this polls until
     * Robolectric records a started activity and then hands it to next().
     */
    private Activity awaitNext() {
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    /** for a query sent only so that its report is stored */
    private static final CallBack<Root> IGNORED = new CallBack<Root>() {
        // Both callbacks are empty. Callers then poll the store, not the callback, to know that
        // the report was saved.
        public void onSuccess(Root data) { }

        public void onError(int code, String msg) { }
    };

    /**
     * Searches only the fragments attached directly to the activity's support manager, not child
     * fragments, and returns the first one of the class. Null means not shown yet, which is why
     * tests call this inside waitUntil.
     */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    /**
     * texts gives a list of strings, so contains needs an element equal to the whole text, not a
     * substring. The loop ends as soon as one view in the tree shows exactly this text.
     */
    private static void waitFor(View root, String text) {
        waitUntil(() -> texts(root).contains(text));
    }

    /**
     * The plate is set before the click because the check reads the field on click. Local
     * validation toasts appear at once, but any server-dependent outcome must be waited for.
     */
    private static void checkPlate(Activity car, String plate) {
        ((EditText) car.findViewById(R.id.et_carCard)).setText(plate);
        click(car.findViewById(R.id.btn_check));
    }

    /** checks the plate, picks the second model that the loading screen asks for, and runs the check to its end */
    private FragmentActivity checkPickingModel(Activity car, String plate) {
        // The plate used here must make the loading screen ask for a car model, since the next
        // steps wait for SelectCarTypeDialog.
        checkPlate(car, plate);
        FragmentActivity loading = (FragmentActivity) awaitNext();
        waitUntil(() -> find(loading, SelectCarTypeDialog.class) != null);
        View dialog = find(loading, SelectCarTypeDialog.class).getView();
        // getChildAt counts visible rows, and the list starts at the top, so index 1 is the second
        // model. Its radio button has to be picked before the sure button, or no model is chosen.
        click(((ListView) dialog.findViewById(R.id.dialog_listView)).getChildAt(1).findViewById(R.id.rb_carType));
        click(dialog.findViewById(R.id.btn_sure));
        // After the model is confirmed the remaining queries run, and this waits for the whole
        // check to finish.
        runOneKey(loading);
        return loading;
    }

    /** the one-key loading screen's cells, once the last chosen query has finished */
    private RecyclerView runOneKey(Activity loading) {
        // The maintenance query is waited on as the last of the chosen queries, so its finished
        // text marks the end of the whole run.
        waitFor(loading.findViewById(R.id.tv_finish), "维修保养加载完成");
        return loading.findViewById(R.id.recyclerView);
    }

    /**
     * Opens the home screen and switches it to the report tab via the rb_baogao radio button.
     */
    private MainActivity reportTab() {
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_baogao));
        return main;
    }

    // ---------------------------------------------------------------- one-key check

    @Test
    public void oneKeyCheckRunsEachChosenQueryThenOpensTheReport() {
        // DIAMOND's saved settings select all seven items, which the grid assertion below checks
        // in display order.
        login(DIAMOND);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.home));
        Activity car = next();
        assertEquals(asList("信息", "车型", "违章", "抵押", "事故", "估值", "保养"), texts(car.findViewById(R.id.gridView)));
        // The lowercase plate is stored in uppercase, as the A12345 lookups below show.
        checkPlate(car, "a12345");
        Activity loading = awaitNext();
        RecyclerView cells = runOneKey(loading);
        for (String kind : KINDS) assertTrue(kind, server.store().hasReport(DIAMOND, "A12345", kind));
        // One full run charges 40 in total, so DIAMOND's balance goes from 3000 to 2960. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(3000 - 40, server.store().balance(DIAMOND), 0.01);
        // The third cell is the violation query, which the title 违章查询 confirms once the report
        // opens.
        click(cells.getChildAt(2));
        FragmentActivity report = (FragmentActivity) next();
        assertTrue(report instanceof CheckReportDetailsActivity);
        waitFor(report.findViewById(R.id.pager), "成都市人民南路四段");
        assertEquals("违章查询", ((TextView) report.findViewById(R.id.tv_changeTitle)).getText().toString());
        // no violations: the report keeps that answer
        checkPlate(car, "e56789");
        // The same car screen is reused for a second plate. Its third cell again opens the
        // violation report, which here holds only the no-violation message.
        click(runOneKey(awaitNext()).getChildAt(2));
        waitFor(next().findViewById(R.id.pager), "川E56789暂无违章！");
    }

    @Test
    public void oneKeyCheckRefusesBadPlatesUnknownCarsAndLowBalance() {
        // Each of the five plates below is rejected locally, so the toast is already there right
        // after the click and no waitUntil is needed.
        login(USER);
        Activity car = start(OneKeyCheckCarActivity.class);
        String[][] cases = {{"", "车牌不能为空"}, {"f678", "车牌号为六位！"}, {"123456", "车牌号不能都为数字"},
                {"abcdef", "车牌号不能都为字母"}, {"abcd12", "车牌号码错误，请重新输入"}};
        for (String[] c : cases) {
            checkPlate(car, c[0]);
            assertEquals(c[1], toast());
        }
        // z99999 passes the local format rules, but the server rejects it, so the toast only shows
        // up after its answer.
        checkPlate(car, "z99999");
        waitUntil(() -> "您输入的车牌号可能有误！".equals(toast()));
        // A balance of 1 is below the cost of the chosen items. The BalanceDialog then appears on
        // the car screen itself, and no loading screen is ever started.
        server.store().setBalance(USER, 1);
        checkPlate(car, "a12345");
        waitUntil(() -> find((FragmentActivity) car, BalanceDialog.class) != null);
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void oneKeyCheckAsksTheModelOnceAndConfirmsTheExtraFee() {
        login(DIAMOND);
        Activity car = start(OneKeyCheckCarActivity.class);
        // b23456 triggers the model question, and the valuation report is stored only after a
        // model has been picked.
        FragmentActivity loading = checkPickingModel(car, "b23456");
        assertTrue(server.store().hasReport(DIAMOND, "B23456", "compute"));
        click(loading.findViewById(R.id.rl_back));

        // c34567 instead leads to ExpensiveDialog, whose text names the 20元 extra. Nothing goes on
        // until btn_next confirms it.
        checkPlate(car, "c34567");
        FragmentActivity second = (FragmentActivity) awaitNext();
        waitUntil(() -> find(second, ExpensiveDialog.class) != null);
        assertTrue(texts(find(second, ExpensiveDialog.class).getView()).contains("20元"));
        float before = server.store().balance(DIAMOND);
        click(find(second, ExpensiveDialog.class).getView().findViewById(R.id.btn_next));
        runOneKey(second);
        assertTrue(server.store().hasReport(DIAMOND, "C34567", "maintain"));
        // Confirming and finishing the run costs 45 in total, taken from the balance read just
        // before the click.
        assertEquals(before - 45, server.store().balance(DIAMOND), 0.01);
    }

    @Test
    public void aNewCheckAfterTheBackKeyAsksTheModelAgain() {
        login(DIAMOND);
        Activity car = start(OneKeyCheckCarActivity.class);
        // Backing out of a finished check and checking the same plate again must show the model
        // dialog anew, not reuse the earlier choice.
        checkPickingModel(car, "b23456").onBackPressed();
        checkPlate(car, "b23456");
        FragmentActivity second = (FragmentActivity) awaitNext();
        waitUntil(() -> find(second, SelectCarTypeDialog.class) != null);
    }

    @Test
    public void noChosenItemIsRefused() {
        login(USER);
        UserInfo user = UserInfo.getInstance(app);
        // An empty JSON object as the saved settings leaves no item chosen. Saving it makes the
        // car screen read this state.
        user.setSetvalue("{}");
        user.saveUserInfo(app, user);
        Activity car = start(OneKeyCheckCarActivity.class);
        checkPlate(car, "a12345");
        // The refusal is a local toast. The check button stays enabled so that the user can press
        // it again after choosing items.
        assertEquals("您至少选中一项，才能查车！", toast());
        assertTrue(car.findViewById(R.id.btn_check).isEnabled());
    }

    // ---------------------------------------------------------------- one-key settings

    @Test
    public void settingsLoadPricesAndSavingChangesTheOneKeyItems() {
        login(USER);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.home));
        OneKeyCheckCarActivity car = (OneKeyCheckCarActivity) next();
        // USER's saved items do not include maintenance, so its grid lacks 保养 until the settings
        // are changed.
        assertFalse(texts(car.findViewById(R.id.gridView)).contains("保养"));
        click(car.findViewById(R.id.ll_choose));
        // The settings intent is caught and started by hand, so that its result can later be
        // delivered back to the car screen with the same intent.
        Intent toSettings = nextIntent();
        Activity settings = start(OneKeyCheckSettingActivity.class, toSettings);
        TextView total = settings.findViewById(R.id.tv_commendMoney);
        // Prices load from the server. The total starts at 33.0, and switching on bywx (￥30.0) and
        // cdfa (￥0.0) gives 33 + 30 + 0 = 63.0.
        waitUntil(() -> total.getText().toString().equals("33.0"));
        assertEquals("￥30.0", ((TextView) settings.findViewById(R.id.tv_bywx)).getText().toString());
        assertEquals("￥0.0", ((TextView) settings.findViewById(R.id.tv_cdfa)).getText().toString());
        assertFalse(((ToggleButton) settings.findViewById(R.id.tb_bywx)).isChecked());
        click(settings.findViewById(R.id.tb_bywx));
        click(settings.findViewById(R.id.tb_cdfa));
        assertEquals("63.0", total.getText().toString());
        click(settings.findViewById(R.id.btn_sure));
        waitUntil(settings::isFinishing);
        // Robolectric does not route a finished activity's result back on its own. It is passed in
        // here, and idle() lets the car screen rebuild its grid.
        shadowOf(car).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idle();
        assertTrue(texts(car.findViewById(R.id.gridView)).contains("保养"));

        // A fresh settings screen reads the saved choices, so both toggles are on and the total is
        // 63.0 again.
        Activity again = start(OneKeyCheckSettingActivity.class);
        waitUntil(() -> ((TextView) again.findViewById(R.id.tv_commendMoney)).getText().toString().equals("63.0"));
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_bywx)).isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.tb_cdfa)).isChecked());
    }

    // ---------------------------------------------------------------- report tab

    @Test
    public void reportTabListsReportsAndASwipedRowIsDeletedAfterConfirming() {
        login(MANY);
        MainActivity main = reportTab();
        ListView list = main.findViewById(R.id.listView);
        loadSecondPage(list, 10, 11);
        View row = list.getChildAt(0);
        assertTrue(texts(row).containsAll(asList("川G10011", "奇瑞 艾瑞泽5 2016款 1.5L")));
        // After the swipe the row's SwipeLayout is open and its delete area can be clicked.
        swipeLeft(list, row);
        assertTrue(((SwipeLayout) row).isOpen());
        click(row.findViewById(R.id.rl_delete));
        // Deleting asks for confirmation first, and nothing is removed until btn_sure in the
        // HintMessageDialog is pressed.
        HintMessageDialog confirm = find(main, HintMessageDialog.class);
        assertTrue(texts(confirm.getView()).contains("您确定删除川G10011的查车报告？"));
        click(confirm.getView().findViewById(R.id.btn_sure));
        waitUntil(() -> "删除成功！".equals(toast()));
        assertEquals(10, rows(list));
        // The delete removes every kind of report for the plate on the server, not only the row.
        for (String kind : KINDS) assertFalse(server.store().hasReport(MANY, "G10011", kind));
    }

    @Test
    public void theRowAfterADeletedOneDoesNotKeepItsPicture() {
        String token = login(MANY);
        // A violation query is sent first, so that A12345 has a report with a downloaded picture
        // and is listed first.
        WZCXActivityNet.getWZCXRequest(app, token, "A12345", 1, IGNORED);
        waitUntil(() -> server.store().hasReport(MANY, "A12345", "peccancy"));
        MainActivity main = reportTab();
        ListView list = main.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() > 1 && picture(list.getChildAt(0)) == -1);   // -1: not from a resource, the downloaded picture
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("川A12345"));
        swipeLeft(list, row);
        click(row.findViewById(R.id.rl_delete));
        click(find(main, HintMessageDialog.class).getView().findViewById(R.id.btn_sure));
        waitUntil(() -> "删除成功！".equals(toast()));
        // The next row moves into the first position, and its view is reused from the deleted row.
        assertTrue(texts(list.getChildAt(0)).contains("川G10011"));
        // The row must show the icon_nodata resource, not the picture left in the reused view.
        assertEquals(R.drawable.icon_nodata, picture(list.getChildAt(0)));
    }

    /** the resource the row's picture was made from (0 while it has none) */
    private static int picture(View row) {
        Drawable d = ((ImageView) row.findViewById(R.id.imageView)).getDrawable();
        // A missing drawable maps to 0. Otherwise Robolectric's shadow reports the resource id the
        // drawable was created from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    @Test
    public void aFirstPageAnsweredAfterTheRetryIsListedOnce() {
        String token = login(USER);
        MainActivity main;
        synchronized (server.store()) { // the server answers nothing until the app's 5 s retry has gone out
            main = reportTab();
            // The main looper advances 6 s while the server is held, which passes the 5 s retry,
            // so two page-1 requests are waiting when the lock is released.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        }
        ListView list = main.findViewById(R.id.listView);
        waitUntil(() -> rows(list) > 0);
        boolean[] later = {false}; // answered after both page-1 answers
        // The test sends a third page-1 request of its own. Its callback flips the flag, which
        // tells the test that the earlier answers are in.
        ReportFragmentNet.getReportRequest(app, token, 1, new CallBack<Result>() {
            public void onSuccess(Result data) { later[0] = true; }

            public void onError(int code, String msg) { }
        });
        waitUntil(() -> later[0]);
        // Both page-1 answers arrived, yet the list shows each report once.
        assertEquals(1, rows(list));
    }

    private static void swipeLeft(ListView list, View row) {
        // Every event shares the down time t. Event times step by 30 ms, and y stays at the row's
        // vertical middle.
        long t = SystemClock.uptimeMillis();
        // The swipe starts 20 px from the list's right edge and moves 25 px left per step. After
        // ten moves it ends 250 px to the left, and the up event follows at 330 ms.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 330, MotionEvent.ACTION_UP, x - 250, y, 0));
        // idle() lets the swipe layout settle in its open state before the caller checks it.
        idle();
    }

    // ---------------------------------------------------------------- search

    @Test
    public void searchFindsTheReportsOfAPlateAndOpensOne() {
        login(USER);
        MainActivity main = reportTab();
        click(main.findViewById(R.id.rl_search));
        Activity search = next();
        // The label says 搜索 while there is text to search and 取消 after a search has run. rl_cancel
        // searches in the first state and closes the screen in the second.
        TextView label = search.findViewById(R.id.tv_search);
        ((EditText) search.findViewById(R.id.et_carCard)).setText("f678");
        assertEquals("搜索", label.getText().toString());
        click(search.findViewById(R.id.rl_cancel));
        ListView list = search.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() == 1);
        assertTrue(texts(list.getChildAt(0)).contains("川F67890"));
        assertEquals("取消", label.getText().toString());
        ((EditText) search.findViewById(R.id.et_carCard)).setText("f6789");
        synchronized (server.store()) { // while the second search is answered, the old rows are gone
            click(search.findViewById(R.id.rl_cancel));
            // One frame is drawn while the server is held, which shows that the old rows are
            // cleared before the new answer arrives.
            frame();
            assertEquals(0, list.getChildCount());
        }
        waitUntil(() -> list.getChildCount() == 1);
        // Opening a row passes the plate without its province prefix to ReportDetailsActivity, and
        // it finishes the search screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent details = nextIntent();
        assertEquals(ReportDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("F67890", details.getStringExtra("carCard"));
        assertTrue(search.isFinishing());
    }

    @Test
    public void emptyListReloadsOnReturnAndAnUnknownPlateIsNotFound() {
        String token = login(DIAMOND);
        // A controller is used here so that the activity can be paused and resumed later, as when
        // coming back to the tab.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        click(main.findViewById(R.id.rb_baogao));
        // DIAMOND has no reports yet, so the no-data panel shows instead of rows.
        waitUntil(() -> main.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容", ((TextView) main.findViewById(R.id.tv_noData)).getText().toString());
        // A report is stored behind the tab's back. Only the reload on resume can bring it into
        // the list.
        WZCXActivityNet.getWZCXRequest(app, token, "A12345", 1, IGNORED);
        waitUntil(() -> server.store().hasReport(DIAMOND, "A12345", "peccancy"));
        home.pause().resume(); // back on the tab: the list reloads from page 1
        ListView list = main.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() > 1);
        assertTrue(texts(list.getChildAt(0)).contains("川A12345"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_noData).getVisibility());

        click(main.findViewById(R.id.rl_search));
        Activity search = next();
        ((EditText) search.findViewById(R.id.et_carCard)).setText("z9");
        click(search.findViewById(R.id.rl_cancel));
        waitUntil(() -> "未找到该车牌的报告".equals(toast()));
        assertEquals(0, ((ListView) search.findViewById(R.id.listView)).getChildCount());
        click(search.findViewById(R.id.rl_cancel));
        assertTrue(search.isFinishing());
    }

    // ---------------------------------------------------------------- report view

    @Test
    public void reportViewShowsEachSectionAndItsPagesShowBuyAndRenewReports() {
        login(USER);
        MainActivity main = reportTab();
        ListView list = main.findViewById(R.id.listView);
        waitUntil(() -> list.getChildCount() > 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = next();
        RecyclerView cells = details.findViewById(R.id.recyclerView);
        // The report view has nine cells. Sections that have a stored report show their price, and
        // 车贷方案 shows 未开放 instead.
        waitUntil(() -> cells.getChildCount() == 9);
        assertEquals(asList("车型数据", "￥1.0"), texts(cells.getChildAt(0)));
        assertEquals(asList("保养维修", "￥30.0"), texts(cells.getChildAt(6)));
        assertEquals(asList("车贷方案", "未开放"), texts(cells.getChildAt(7)));
        // The first two cells show their section icons from the listed drawables, read through the
        // iv_status image.
        assertEquals(R.drawable.icon_jiazai_cxsj_re, resId(cells.getChildAt(0)));
        assertEquals(R.drawable.icon_clxx_re, resId(cells.getChildAt(1)));

        click(cells.getChildAt(2));
        FragmentActivity report = (FragmentActivity) next();
        ViewPager pager = report.findViewById(R.id.pager);
        // The cover-flow pager is linked to the main pager, so both hold the same seven sections.
        ViewPager cover = ((LinkagePagerContainer) report.findViewById(R.id.pager_container)).getViewPager();
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(7, cover.getAdapter().getCount());
        // 违章查询: the stored report, renewed with its footer's 更新报告
        View clwz = find(report, CLWZFragment.class).getView();
        waitFor(clwz, "南充市滨江大道");
        click(clwz.findViewById(R.id.btn_newReport));
        // Renewing costs money, so the balance reaching 499 shows the renewal was charged. The old
        // address is still shown afterwards.
        waitUntil(() -> server.store().balance(USER) == 499);
        waitFor(clwz, "南充市滨江大道");
        // 抵押状态: the stored report
        pager.setCurrentItem(3);
        idle();
        assertEquals(3, cover.getCurrentItem());
        waitFor(find(report, DYZTFragment.class).getView(), "未抵押");
        // 保养维修: not stored yet, bought with 获取报告
        pager.setCurrentItem(6);
        idle();
        View bywx = find(report, BYWXFragment.class).getView();
        // An unbought section shows its price, 30.00元, and offers btn_getReport instead of a
        // stored report.
        waitFor(bywx, "30.00元");
        click(bywx.findViewById(R.id.btn_getReport));
        waitFor(bywx, "常规保养记录齐全。");
        assertEquals(View.GONE, bywx.findViewById(R.id.recyclerView).getVisibility());
        assertTrue(server.store().hasReport(USER, "F67890", "maintain"));
        // Buying the maintenance report takes 30 more, so the balance goes from 499 to 469.
        assertEquals(469, server.store().balance(USER), 0.01);
        assertEquals("保养维修", ((TextView) report.findViewById(R.id.tv_changeTitle)).getText().toString());
    }

    @Test
    public void renewedMaintenanceReportOpensItsOwnPhotos() {
        String token = login(USER);
        // A maintenance report for A12345 is stored first through the network class directly, so
        // the section below opens with its two photos.
        BYWXActivityNet.getBYWXRequest(app, token, "a12345", "1", "", 0, "", "0", IGNORED);
        waitUntil(() -> server.store().hasReport(USER, "A12345", "maintain"));
        // Cell 6 of the report view is the 保养维修 section.
        View bywx = find(section(token, "A12345", 6), BYWXFragment.class).getView();
        RecyclerView photos = bywx.findViewById(R.id.recyclerView);
        waitUntil(() -> photos.getChildCount() == 2);
        click(bywx.findViewById(R.id.btn_newReport));
        // After renewing, the wait covers both the charge and the photo list being bound again
        // with two photos.
        waitUntil(() -> server.store().balance(USER) == 440 && photos.getChildCount() == 2);
        // Tapping the second photo opens a preview that gets both photo paths and starts at
        // position 1.
        click(photos.getChildAt(1).findViewById(R.id.imageView));
        Intent preview = nextIntent();
        assertEquals(2, preview.getStringArrayListExtra("paths").size());
        assertEquals(1, preview.getIntExtra("position", -1));
    }

    @Test
    public void aPledgeQueryAnsweredWithoutDataShowsTheWarning() {
        // Cell 3 is the pledge section. For G10012 the server answers without data.
        View dyzt = find(section(login(USER), "G10012", 3), DYZTFragment.class).getView();
        waitFor(dyzt, "10.00元");
        click(dyzt.findViewById(R.id.btn_getReport));
        // An answer without data ends in the fail_hint toast and hides the loading view.
        waitUntil(() -> app.getString(R.string.fail_hint).equals(toast()));
        assertEquals(View.GONE, dyzt.findViewById(R.id.ll_loading).getVisibility());
    }

    @Test
    public void carInfoSectionWithoutOwnerShowsThePlaceholder() {
        String token = login(USER);
        // H20001's stored info report has no owner, so the owner field shows the "--" placeholder.
        CLXXActivityNet.getCLXXRequest(app, token, "H20001", "1", IGNORED);
        waitUntil(() -> server.store().hasReport(USER, "H20001", "info"));
        View clxx = find(section(token, "H20001", 1), CLXXFragment.class).getView();
        TextView owner = clxx.findViewById(R.id.tv_belong);
        waitUntil(() -> "--".equals(owner.getText().toString()));
    }

    @Test
    public void valuationSectionWithABrokenFirstPriceShowsTheHint() {
        String token = login(USER);
        // H20002's stored valuation has a broken first price. Cell 5 of its report view then shows
        // ZDSGDialog.
        CLGZActivityNet.getCLGZRequest(app, token, "H20002", "h2", 0, "2015-07", "6", "成都", IGNORED);
        waitUntil(() -> server.store().hasReport(USER, "H20002", "compute"));
        FragmentActivity clgz = section(token, "H20002", 5);
        waitUntil(() -> find(clgz, ZDSGDialog.class) != null);
        // The dialog is found before its view is bound, so idle() runs first and the hint text is
        // then present.
        idle();
        assertTrue(texts(find(clgz, ZDSGDialog.class).getView()).contains("估值异常，请您重新查询！"));
    }

    /** the report view of a plate, and there the section at the given cell */
    private FragmentActivity section(String token, String plate, int cell) {
        // ReportDetailsActivity reads the plate and the token from these extras. The nine cells
        // must be bound before one is clicked.
        Activity details = start(ReportDetailsActivity.class, new Intent().putExtra("carCard", plate).putExtra("token", token));
        RecyclerView cells = details.findViewById(R.id.recyclerView);
        waitUntil(() -> cells.getChildCount() == 9);
        click(cells.getChildAt(cell));
        return (FragmentActivity) next();
    }

    @Test
    public void slowReportIsAskedAgainButListedOnce() {
        Intent intent = new Intent(app, ReportDetailsActivity.class).putExtra("carCard", "F67890").putExtra("token", login(USER));
        Activity details;
        synchronized (server.store()) { // the first answer takes longer than the 5 s after which the list is asked again
            details = start(ReportDetailsActivity.class, intent);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        // Waiting until OkHttp has no running calls ensures that both the first answer and the
        // retried one have arrived.
        waitUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
        // Both answers were received, yet the adapter holds nine cells, not eighteen.
        assertEquals(9, ((RecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void aSectionOpensItselfAfterScrollingAndComingBack() {
        Intent intent = new Intent(app, ReportDetailsActivity.class).putExtra("carCard", "F67890").putExtra("token", login(USER));
        // The landscape qualifiers give a wide, short grid, so the last cells scroll in and the
        // first scroll out.
        ActivityController<ReportDetailsActivity> details = Robolectric.buildActivity(ReportDetailsActivity.class, intent).setup();
        RecyclerView cells = details.get().findViewById(R.id.recyclerView);
        waitUntil(() -> cells.getChildCount() > 0);
        // Scrolling to cell 8 means the reload on resume binds rows from the end of the grid.
        cells.scrollToPosition(8);
        frame();
        details.pause().resume(); // back from a section: the rows are asked anew and bound from where the grid stands
        waitUntil(() -> cells.getChildCount() > 0 && cells.getVisibility() == View.VISIBLE);
        frame();
        // After scrolling back to cell 0, the first cell is clicked, and its intent's "report"
        // extra lists the sections in order.
        cells.scrollToPosition(0);
        frame();
        click(cells.getChildAt(0));
        @SuppressWarnings("unchecked")
        List<OneKeyCheckNextEntity> report = (List<OneKeyCheckNextEntity>) nextIntent().getSerializableExtra("report");
        assertEquals(asList("车型数据", "车辆信息", "违章查询", "抵押状态", "重大事故", "车辆估值", "保养维修"),
                report.subList(0, 7).stream().map(OneKeyCheckNextEntity::getName).collect(Collectors.toList()));
    }

    private static int resId(View cell) {
        // The status icon's resource id, read through the drawable's shadow, as in picture.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }
}
