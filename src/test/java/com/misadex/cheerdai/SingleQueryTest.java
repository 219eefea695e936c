/*
 * Drives the car-query screens end to end: each test logs in as a member level, opens a tile on
 * MainActivity's check-car fragment, types a plate on CarTypeDataActivity and follows the result
 * screen it starts. The test then waits on visible panels (ll_finish, ll_fail, rl_close and the
 * like) or on dialog fragments before reading texts, toasts and the server's stored balance. The
 * helpers below share one pattern: wait until a view or fragment exists, idle the looper so it is
 * laid out, then read or click it. Balances are checked to show which outcomes charge the member
 * and which do not.
 */
package com.misadex.cheerdai;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.misadex.cheerdai.activity.BGAPhotoPreviewActivity;
import com.misadex.cheerdai.activity.CarTypeDataActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.MemberRechargeActivity;
import com.misadex.cheerdai.dialog.BalanceDialog;
import com.misadex.cheerdai.dialog.ExpensiveDialog;
import com.misadex.cheerdai.dialog.ImportDialog;
import com.misadex.cheerdai.dialog.ReportDialog;
import com.misadex.cheerdai.dialog.SelectCarTypeDialog;
import com.misadex.cheerdai.dialog.ZDSGDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The 查车 tiles, CarTypeDataActivity and the seven single-query screens against the stand-in server. */
public class SingleQueryTest extends AppTest {

    @Test
    public void queryPageShowsLevelPricesAndShortBalanceOpensRecharge() {
        // A gold member's price on this page is 6, so a balance of 5 is too short and the check
        // must end in BalanceDialog rather than a result screen.
        server.store().setBalance(GOLD, 5);
        CarTypeDataActivity page = page(GOLD, R.id.rl_clxx);
        assertEquals("车辆信息", text(page, R.id.tv_title));
        // The four price labels are joined into one string so a single assertion covers both the
        // level names and both prices.
        assertEquals("金牌会员 6 钻石会员 5", text(page, R.id.tv_commend) + " " + text(page, R.id.tv_commendMoney) + " "
                + text(page, R.id.tv_diamond) + " " + text(page, R.id.tv_diamondMoney));
        typeAndCheck(page, "A12345");
        BalanceDialog balance = dialog(page, BalanceDialog.class);
        click(balance.getView().findViewById(R.id.btn_sure));
        assertEquals(MemberRechargeActivity.class.getName(), nextIntent().getComponent().getClassName());
        // The three-argument assertEquals is the double overload with a zero delta; the balance of
        // 5 being unchanged shows that a refused query charges nothing.
        assertEquals(5, server.store().balance(GOLD), 0);
    }

    @Test
    public void queryPageRefusesBadPlatesAndTopLevelHasNoNextPrice() {
        CarTypeDataActivity page = page(DIAMOND, R.id.rl_dyzt);
        // A diamond member is already at the top level, so the row offering the next level's price
        // is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.rl_diamond).getVisibility());
        // Each pair is a plate and the toast it must raise, covering empty input, wrong length,
        // all digits, all letters and a mix the app rejects.
        String[][] rules = {{"", "车牌不能为空"}, {"a1234", "车牌号为六位！"}, {"123456", "车牌号不能都为数字"},
                {"abcdef", "车牌号不能都为字母"}, {"abcd12", "车牌号码错误，请重新输入"}};
        for (String[] rule : rules) {
            typeAndCheck(page, rule[0]);
            // The plate is passed as the failure message so a mismatch names the rule that broke.
            assertEquals(rule[0], rule[1], toast());
        }
        // No result screen may have been requested by any of the rejected plates.
        assertNull(nextIntent());
    }

    @Test
    public void carFormChoosesModelThenShowsGroups() {
        Activity cxsj = check(page(USER, R.id.rl_cxsj), "B23456");
        // This plate asks for a model first; row 1 of the model dialog is chosen.
        pickModel(cxsj, 1);
        waitUntil(() -> shown(cxsj, R.id.ll_finish));
        // The loading panel must already be gone once the finish panel shows, not merely hidden
        // later.
        assertFalse(shown(cxsj, R.id.rl_loading));
        String screen = screenText(cxsj);
        assertTrue(screen, screen.contains("基本参数") && screen.contains("一汽大众 迈腾 2012款 1.8TSI 豪华型"));
        assertTrue(screen, screen.contains("厂商|一汽大众"));
        assertEquals(today(), text(cxsj, R.id.tv_time));
        // The user's balance drops from 500 to 499, so this query costs 1.
        assertEquals(499, server.store().balance(USER), 0);
    }

    @Test
    public void carInfoKeepsTheOldReportOrQueriesAnew() {
        CarTypeDataActivity page = page(USER, R.id.rl_clxx);
        Activity old = check(page, "F67890");
        // Keeping the old report must not charge: the balance stays at 500 and the report keeps
        // its stored date rather than today's.
        click(reportDialog(old).getView().findViewById(R.id.btn_old));
        assertEquals("川F67890 2024-06-01", text(old, R.id.tv_plateNumber) + " " + text(old, R.id.tv_time));
        assertEquals(500, server.store().balance(USER), 0);
        click(old.findViewById(R.id.rl_back));
        assertTrue(old.isFinishing());
        // Leaving a kept old report raises the not_accept_data toast.
        assertEquals(app.getString(R.string.not_accept_data), toast());

        Activity anew = check(page, "F67890");
        click(reportDialog(anew).getView().findViewById(R.id.btn_new));
        waitUntil(() -> shown(anew, R.id.ll_finish));
        assertEquals(today(), text(anew, R.id.tv_time));
        // Asking anew charges 10 (500 to 490) and the report carries today's date.
        assertEquals(490, server.store().balance(USER), 0);
    }

    @Test
    public void carInfoWithoutOwnerShowsThePlaceholder() {
        Activity clxx = check(page(USER, R.id.rl_clxx), "H20001");
        waitUntil(() -> shown(clxx, R.id.ll_finish));
        // A car with no owner data shows the "--" placeholder instead of an empty label.
        assertEquals("--", text(clxx, R.id.tv_belong));
    }

    @Test
    public void violationsListedOrNone() {
        CarTypeDataActivity page = page(USER, R.id.rl_wzcx);
        Activity wzcx = check(page, "A12345");
        waitUntil(() -> !shown(wzcx, R.id.ll_loading));
        // The extra idle lets the list adapter fill after the loading panel disappears.
        idle();
        ListView list = wzcx.findViewById(R.id.listView);
        // Header rows are subtracted so only the two violation rows are counted.
        assertEquals(2, list.getCount() - list.getHeaderViewsCount());
        assertTrue(texts(list).contains("机动车违反禁止标线指示的"));
        assertEquals(499, server.store().balance(USER), 0);

        Activity none = check(page, "E56789");
        waitUntil(() -> shown(none, R.id.ll_finish));
        assertEquals("川E56789暂无违章!", text(none, R.id.tv_fail));
        // A plate without violations leaves the balance at 499, so an empty answer costs nothing.
        assertEquals(499, server.store().balance(USER), 0);
    }

    @Test
    public void pledgeStatusAtTheMembersPrice() {
        Activity dyzt = check(page(GOLD, R.id.rl_dyzt), "B23456");
        waitUntil(() -> shown(dyzt, R.id.ll_finish));
        assertEquals("已抵押 抵押", text(dyzt, R.id.tv_dyStatus) + " " + text(dyzt, R.id.tv_carStatus));
        // The gold member pays the member price, leaving 994.
        assertEquals(994, server.store().balance(GOLD), 0);
    }

    @Test
    public void pledgeAnsweredWithoutDataEndsOnTheFailPanel() {
        Activity dyzt = check(page(USER, R.id.rl_dyzt), "G10012");
        waitUntil(() -> shown(dyzt, R.id.ll_fail));
        // The retry button stays enabled on the fail panel so the user can query again.
        assertTrue(dyzt.findViewById(R.id.btn_queryAgain).isEnabled());
    }

    @Test
    public void accidentsListedOrNone() {
        CarTypeDataActivity page = page(USER, R.id.rl_zdsg);
        Activity zdsg = check(page, "A12345");
        waitUntil(() -> shown(zdsg, R.id.rl_finish));
        idle();
        String rows = String.join("|", texts(zdsg.findViewById(R.id.listView)));
        assertTrue(rows, rows.contains("与前车追尾，前保险杠、散热器框架更换，无人员伤亡"));
        assertEquals(490, server.store().balance(USER), 0);

        Activity none = check(page, "E56789");
        // This result is waited on through the fail text becoming non-empty rather than a panel's
        // visibility.
        waitUntil(() -> text(none, R.id.tv_fail).length() > 0);
        assertEquals("川E56789暂无重大事故!", text(none, R.id.tv_fail));
        // As with violations, no accidents means no charge beyond the earlier 10.
        assertEquals(490, server.store().balance(USER), 0);
    }

    @Test
    public void valuationByModelCityMonthAndMileage() {
        final Activity clgz = check(page(USER, R.id.rl_clgz), "B23456");
        pickModel(clgz, 0);
        // rl_close showing marks the valuation as loaded; it is waited on again after each change
        // below.
        waitUntil(() -> shown(clgz, R.id.rl_close));
        String screen = screenText(clgz);
        assertTrue(screen, screen.contains("车况优秀") && screen.contains("车况良好") && screen.contains("车况一般"));
        // One charge of 1 covers the valuation; the later changes of city, month and mileage leave
        // it at 499.
        assertEquals(499, server.store().balance(USER), 0);

        click(clgz.findViewById(R.id.rl_city));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Wheel 1 of the city picker is set to index 1 and confirmed.
        pick(ShadowDialog.getLatestDialog(), 1, 1);
        waitUntil(() -> shown(clgz, R.id.rl_close));
        assertEquals("绵阳", text(clgz, R.id.tv_city));

        click(clgz.findViewById(R.id.rl_time));
        Dialog time = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(time.getWindow().getDecorView(), NumberPicker.class).get(0)).setValue(2015);
        pick(time, 1, 6);
        waitUntil(() -> shown(clgz, R.id.rl_close));
        assertEquals("2015-06", text(clgz, R.id.tv_carTime));

        click(clgz.findViewById(R.id.rl_length));
        ImportDialog mileage = dialog(clgz, ImportDialog.class);
        ((EditText) mileage.getView().findViewById(R.id.et_length)).setText("120");
        click(mileage.getView().findViewById(R.id.rl_sure));
        // Mileage is entered in units of ten thousand kilometres, so 120 exceeds the limit of 99.
        assertEquals("不能超过99万公里", toast());
        ((EditText) mileage.getView().findViewById(R.id.et_length)).setText(".");
        click(mileage.getView().findViewById(R.id.rl_sure));
        // A lone "." is not a number, so it is refused with a different toast.
        assertEquals("请输入正确的公里数", toast());
        ((EditText) mileage.getView().findViewById(R.id.et_length)).setText("3.5");
        click(mileage.getView().findViewById(R.id.rl_sure));
        // The wait also checks the label, since rl_close may already be visible from the previous
        // step.
        waitUntil(() -> shown(clgz, R.id.rl_close) && "3.5".equals(text(clgz, R.id.tv_length)));
        assertEquals(499, server.store().balance(USER), 0);
    }

    @Test
    public void valuationWithoutPricesOrWithABrokenOneEndsLoading() {
        CarTypeDataActivity page = page(USER, R.id.rl_clgz);
        Activity none = check(page, "H20001");
        waitUntil(() -> shown(none, R.id.rl_close));
        assertFalse(shown(none, R.id.ll_loading));
        Activity broken = check(page, "H20002");
        // A broken valuation answer ends in ZDSGDialog; idling afterwards lets its view hold its
        // texts before they are read.
        waitUntil(() -> dialog(broken, ZDSGDialog.class) != null);
        idle();
        assertTrue(texts(dialog(broken, ZDSGDialog.class).getView()).contains("估值异常，请您重新查询！"));
    }

    @Test
    public void maintenanceFeeConfirmedThenPhotoPreview() {
        Activity bxwx = check(page(USER, R.id.rl_bxwx), "C34567");
        waitUntil(() -> dialog(bxwx, ExpensiveDialog.class) != null);
        idle();
        View fee = dialog(bxwx, ExpensiveDialog.class).getView();
        // The fee dialog shows the model and price before anything is charged.
        assertEquals("宝马5系 2013款 525Li 豪华型 20元", text(fee, R.id.tv_carType) + " " + text(fee, R.id.tv_money));
        click(fee.findViewById(R.id.btn_next));
        waitUntil(() -> shown(bxwx, R.id.ll_finish));
        idle();
        assertTrue(screenText(bxwx).contains("51000公里"));
        // After the confirm, the balance is 450.
        assertEquals(450, server.store().balance(USER), 0);

        RecyclerView images = bxwx.findViewById(R.id.recyclerView);
        click(images.getChildAt(0).findViewById(R.id.imageView));
        Activity preview = next();
        assertTrue(preview instanceof BGAPhotoPreviewActivity);
        // "1/1" means the preview opened on the only image of the report.
        assertEquals("1/1", text(preview, R.id.tv_title));
    }

    @Test
    public void maintenanceAsksTheModelOrIsNotReady() {
        CarTypeDataActivity page = page(USER, R.id.rl_bxwx);
        Activity model = check(page, "B23456");
        pickModel(model, 1);
        waitUntil(() -> shown(model, R.id.ll_finish));
        // The model-first path ends at 470, 30 below the starting balance.
        assertEquals(470, server.store().balance(USER), 0);

        Activity later = check(page, "D45678");
        waitUntil(() -> shown(later, R.id.ll_loadNoFinish));
        assertFalse(shown(later, R.id.ll_loading));
        // A report that is not ready yet shows ll_loadNoFinish and charges nothing.
        assertEquals(470, server.store().balance(USER), 0);
    }

    @Test
    public void failPanelRetriesAndShortBalanceOpensBalanceDialog() {
        Activity dyzt = check(page(USER, R.id.rl_dyzt), "G11111");
        waitUntil(() -> shown(dyzt, R.id.ll_fail));
        dyzt.findViewById(R.id.btn_queryAgain).performClick();
        // The retry swaps the fail panel for the loading panel at once, before the server answers.
        assertTrue(shown(dyzt, R.id.ll_loading) && !shown(dyzt, R.id.ll_fail));
        waitUntil(() -> shown(dyzt, R.id.ll_fail));

        CarTypeDataActivity page = page(USER, R.id.rl_clxx);
        // The balance is lowered only after the page has loaded its prices, so the page itself
        // opens normally.
        server.store().setBalance(USER, 5);
        Activity clxx = check(page, "A12345");
        waitUntil(() -> dialog(clxx, BalanceDialog.class) != null);
        idle();
        // With a short balance, the fail panel shows behind BalanceDialog.
        assertTrue(shown(clxx, R.id.ll_fail));
        click(dialog(clxx, BalanceDialog.class).getView().findViewById(R.id.btn_sure));
        assertEquals(MemberRechargeActivity.class.getName(), nextIntent().getComponent().getClassName());
        // Earlier toasts are cleared so the null check below sees only what btn_notTry raises.
        ShadowToast.reset();
        click(clxx.findViewById(R.id.btn_notTry));
        assertTrue(clxx.isFinishing());
        assertNull(toast());
        // Neither the recharge nor the give-up path changed the balance of 5.
        assertEquals(5, server.store().balance(USER), 0);
    }

    /** MainActivity's 查车 tile (a real touch) → CarTypeDataActivity, its prices loaded */
    private CarTypeDataActivity page(String phone, int tile) {
        login(phone);
        // checkCarFragment is read straight from the activity started after login.
        View v = start(MainActivity.class).checkCarFragment.getView().findViewById(tile);
        // Down and up events are dispatched so touch listeners on the tile run, which performClick
        // alone would skip.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
        CarTypeDataActivity page = (CarTypeDataActivity) next();
        // btn_check becomes enabled only once the page has its prices.
        waitUntil(() -> page.findViewById(R.id.btn_check).isEnabled());
        return page;
    }

    private static void typeAndCheck(CarTypeDataActivity page, String plate) {
        ((EditText) page.findViewById(R.id.et_carCard)).setText(plate);
        click(page.findViewById(R.id.btn_check));
    }

    /** types the plate, taps 立即查询 and starts the result screen it opens */
    private Activity check(CarTypeDataActivity page, String plate) {
        typeAndCheck(page, plate);
        return next();
    }

    /** SelectCarTypeDialog (202): ticks the row and confirms */
    private static void pickModel(Activity a, int row) {
        // The dialog is a fragment that appears after the server answers, so it is polled for
        // before use.
        waitUntil(() -> dialog(a, SelectCarTypeDialog.class) != null);
        idle();
        View v = dialog(a, SelectCarTypeDialog.class).getView();
        // getChildAt only reaches rows already laid out, which is why the idle above comes first;
        // row must be within the visible rows.
        click(((ListView) v.findViewById(R.id.dialog_listView)).getChildAt(row).findViewById(R.id.rb_carType));
        click(v.findViewById(R.id.btn_sure));
    }

    private static ReportDialog reportDialog(Activity a) {
        waitUntil(() -> dialog(a, ReportDialog.class) != null);
        idle();
        return dialog(a, ReportDialog.class);
    }

    /** a picker: sets its wheel to value and taps 确定 */
    private static void pick(Dialog picker, int wheel, int value) {
        View root = picker.getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class).get(wheel)).setValue(value);
        // Every TextView whose text is 确定 is clicked, which includes buttons, since Button extends
        // TextView.
        for (View b : find(root, TextView.class)) if ("确定".equals(((TextView) b).getText().toString())) click(b);
    }

    private static List<View> find(View v, Class<?> cls) {
        List<View> out = new ArrayList<>();
        // A depth-first walk collects matches in layout order, so the wheel index counts wheels
        // from the left in a single row.
        if (cls.isInstance(v)) out.add(v);
        // A NumberPicker's own children are not searched, so its inner input field is never
        // returned as a TextView match.
        if (v instanceof ViewGroup && !(v instanceof NumberPicker))
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), cls));
        return out;
    }

    private static <T extends DialogFragment> T dialog(Activity a, Class<T> cls) {
        // The activity must be a FragmentActivity, or the cast throws; the first fragment of the
        // class is returned, and null when none is attached yet.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        return null;
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing view counts as not shown, as do INVISIBLE and GONE.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String today() {
        // The date uses the device's default time zone, like the app's own stamp it is compared
        // with.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
