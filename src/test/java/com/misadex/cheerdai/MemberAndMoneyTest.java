/*
 * Drives the member, recharge, account, invoice and invoice-history screens against the ApiServer
 * that AppTest resets before each test, and checks both what the screens show and what the server
 * stores. Most tests log a seeded user in first and pass the returned token as the "token" extra
 * when they start a screen directly. A screen change is followed by reading the intent the app
 * started and starting that intent through next() or waitNext(). Answers arrive on OkHttp threads,
 * so the tests wait for them with waitUntil. Payment results come from the testPaid flags, which
 * AppTest clears after each test.
 */
package com.misadex.cheerdai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.misadex.cheerdai.activity.AccountActivity;
import com.misadex.cheerdai.activity.MainActivity;
import com.misadex.cheerdai.activity.MemberRechargeActivity;
import com.misadex.cheerdai.activity.MembershipDiscountActivity;
import com.misadex.cheerdai.activity.NextReceiptActivity;
import com.misadex.cheerdai.activity.OpenPaperHistoryActivity;
import com.misadex.cheerdai.activity.OpenPaperHistoryDetailsActivity;
import com.misadex.cheerdai.activity.ReceiptActivity;
import com.misadex.cheerdai.activity.RechargeSuccessActivity;
import com.misadex.cheerdai.dialog.RechargeDialog;
import com.misadex.cheerdai.util.SPUtils;
import com.misadex.cheerdai.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Member tab, recharge, account details, invoice and invoice history. */
public class MemberAndMoneyTest extends AppTest {

    /** The 会员 tab and 我的 → 会员 show the level and price table; 充值 opens the recharge screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real text measuring, so that a row measured too narrow wraps
    public void memberTableAndRechargeButton() {
        login(USER);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_huiyuan));
        // texts() skips any view that is not VISIBLE, so these entries must really be shown in the
        // tab, not just present in its layout.
        List<String> tab = texts(main.memberFragment.getView());
        assertTrue(tab.toString(), tab.containsAll(Arrays.asList("会员等级", "钻石会员", "￥2990", "保养维修", "￥25")));
        ListView rows = main.memberFragment.getView().findViewById(R.id.listView);
        // The clock is paused, so the list is laid out only after frame() moves it on; before
        // that, its height and the bottoms of its rows are not final.
        frame();
        // The last row must end exactly at the list's height, with no space below it and nothing
        // cut off. getChildAt with the last position assumes every row is on screen at once, so
        // child index equals row position.
        assertEquals(rows.getHeight(), rows.getChildAt(rows.getCount() - 1).getBottom());   // rows as tall as drawn, no gap
        click(main.memberFragment.getView().findViewById(R.id.btn_recharge));
        // nextIntent() takes the intent off the queue without starting the screen, so the next()
        // calls below see only the intents started later.
        assertEquals(MemberRechargeActivity.class.getName(), nextIntent().getComponent().getClassName());

        click(main.findViewById(R.id.rb_mine));
        click(main.mineFragment.getView().findViewById(R.id.rl_huiYuan));
        Activity discount = next();
        assertTrue(discount instanceof MembershipDiscountActivity);
        frame();
        String table = screenText(discount);
        // The joined text must hold the three level names next to each other, in this order, with
        // nothing shown between them.
        assertTrue(table, table.contains("会员优惠套餐") && table.contains("银牌会员|金牌会员|钻石会员") && table.contains("￥1990"));
        click(discount.findViewById(R.id.btn_recharge));
        assertTrue(next() instanceof MemberRechargeActivity);
    }

    /** Recharge: amount rule, WeChat and Alipay orders, unpaid → failure, paid → success screen with the new balance. */
    @Test
    public void rechargeThroughWeChatAndAlipay() {
        login(USER);
        MainActivity main = start(MainActivity.class);
        // Waits until the server's balance has been saved under "account" as "500.0". The success
        // screens below show 500 plus the amount paid, so the recharge must not start before this.
        waitUntil(() -> "500.0".equals(SPUtils.get(app, "account", "")));
        click(main.findViewById(R.id.rb_huiyuan));
        click(main.memberFragment.getView().findViewById(R.id.btn_recharge));
        // The cast is needed because the pay dialog is a support fragment, which is found through
        // this activity's fragment manager.
        FragmentActivity recharge = (FragmentActivity) next();

        // iv_silver selects the 990 package and opens the pay dialog at once; the dialog's text
        // confirms the amount.
        click(recharge.findViewById(R.id.iv_silver));
        View pay = rechargeDialog(recharge);
        assertTrue(texts(pay).contains("支付990元"));
        // WXAPIFactory.testPaid is still false, so the WeChat payment comes back unpaid: the entry
        // screen shows the failure toast and finishes itself.
        click(pay.findViewById(R.id.rl_money));                       // 微信 is ticked at first
        Activity wx = waitNext();
        assertTrue(wx instanceof WXPayEntryActivity);
        assertEquals("充值失败！", toast());
        assertTrue(wx.isFinishing());

        // iv_gold selects the 1990 package. Ticking rb_zhifu sends it through Alipay, which ends
        // in the 支付失败 toast and opens no screen while PayTask.testPaid is false.
        click(recharge.findViewById(R.id.iv_gold));
        pay = rechargeDialog(recharge);
        click(pay.findViewById(R.id.rb_zhifu));
        click(pay.findViewById(R.id.rl_money));
        waitUntil(() -> "支付失败".equals(toast()));
        // Each unpaid attempt still created an order on the server, so the store holds two, with
        // the Alipay one first.
        List<?> orders = server.store().orders(USER);                   // newest first
        assertEquals(2, orders.size());
        // The regexes fix each order's amount, package key and channel: silver went as 990 with
        // payKey 1 over wxpay, gold as 1990 with payKey 2 over alipay.
        assertTrue(orders.toString(), orders.get(0).toString().matches(".*\"total_fee\":\"1990\",\"payKey\":\"2\",\"channel\":\"alipay\".*"));
        assertTrue(orders.toString(), orders.get(1).toString().matches(".*\"total_fee\":\"990\",\"payKey\":\"1\",\"channel\":\"wxpay\".*"));

        // tv_money switches to a free amount. An empty amount and a zero amount are each refused
        // with a toast before any order is made.
        click(recharge.findViewById(R.id.tv_money));                  // 其他金额
        EditText money = recharge.findViewById(R.id.et_money);
        click(recharge.findViewById(R.id.btn_charge));
        assertEquals("充值金额不能为空！", toast());
        money.setText("0");
        click(recharge.findViewById(R.id.btn_charge));
        assertEquals("金额必须大于0！", toast());
        money.setText("100");
        click(recharge.findViewById(R.id.btn_charge));
        // Set before the pay button is pressed, so this Alipay payment of 100 succeeds.
        PayTask.testPaid = true;
        pay = rechargeDialog(recharge);
        click(pay.findViewById(R.id.rb_zhifu));
        click(pay.findViewById(R.id.rl_money));
        // The paid order opens RechargeSuccessActivity. It shows 600.00, which is the stored 500.0
        // plus the 100 paid, with two decimals.
        Activity success = waitNext();
        assertTrue(success instanceof RechargeSuccessActivity);
        assertEquals("600.00", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());

        // Now WeChat pays: the entry screen stays open and shows 600 + 990 = 1590.00. The store
        // then holds four orders, because the two unpaid ones are counted too.
        WXAPIFactory.testPaid = true;
        click(recharge.findViewById(R.id.iv_silver));
        click(rechargeDialog(recharge).findViewById(R.id.rl_money));
        wx = waitNext();
        assertFalse(wx.isFinishing());
        assertEquals("1590.00", ((TextView) wx.findViewById(R.id.tv_money)).getText().toString());
        assertEquals(4, server.store().orders(USER).size());
    }

    /** A recharge paid before the balance was ever fetched, then the success screen recreated (e.g. a rotation). */
    @Test
    public void paidTopUpIsAddedOnceEvenWithNoBalanceStored() {
        login(USER);
        // Starts the recharge screen directly and skips MainActivity, which fetched the balance in
        // the test above, so no balance has been stored yet.
        FragmentActivity recharge = (FragmentActivity) start(MemberRechargeActivity.class);
        WXAPIFactory.testPaid = true;
        click(recharge.findViewById(R.id.iv_silver));
        click(rechargeDialog(recharge).findViewById(R.id.rl_money));
        // With nothing stored, the first paid 990 is counted from zero and shows 990.00.
        assertEquals("990.00", text(waitNext(), R.id.tv_money));
        PayTask.testPaid = true;
        click(recharge.findViewById(R.id.iv_gold));
        View pay = rechargeDialog(recharge);
        click(pay.findViewById(R.id.rb_zhifu));
        click(pay.findViewById(R.id.rl_money));
        // peek leaves the intent in the queue, so nextIntent() below can still take it to build
        // the controller.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<RechargeSuccessActivity> success = Robolectric.buildActivity(RechargeSuccessActivity.class, nextIntent()).setup();
        // recreate() builds the success screen again from the same intent. The gold top-up must
        // not be added a second time.
        success.recreate();
        // 990 + 1990 = 2980.00, both on screen and in the stored "account" value. Adding the 1990
        // twice would give 4970.00.
        assertEquals("2980.00", text(success.get(), R.id.tv_money));
        assertEquals("2980.00", SPUtils.get(app, "account", ""));
    }

    /** 我的 → 余额 shows the balance and the records in three tabs, 10 a page. */
    @Test
    public void accountDetailsInThreeTabsPaged() {
        // Five recharges of 10 on top of the seeded 500.0 give 550.0. Together with the seeded
        // recharges, the recharge tab then has 8 rows.
        for (int i = 0; i < 5; i++) server.store().addRecharge(USER, 10);
        login(USER);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.rb_mine));
        TextView balance = main.mineFragment.getView().findViewById(R.id.tv_money);
        // Waits for the 我的 tab to show the server's balance before 余额 is opened, because that
        // screen takes the balance it shows from this tab.
        waitUntil(() -> "550.0".equals(balance.getText().toString()));
        click(main.mineFragment.getView().findViewById(R.id.rl_yuE));
        FragmentActivity account = (FragmentActivity) next();
        assertTrue(account instanceof AccountActivity);
        assertEquals("550.0", ((TextView) account.findViewById(R.id.tv_money)).getText().toString());

        // The fragment manager's order is relied on: index 0 is all, 1 is charges, 2 is recharges.
        List<Fragment> tabs = account.getSupportFragmentManager().getFragments();   // all, charges, recharges
        ListView all = tabs.get(0).getView().findViewById(R.id.listView);
        // The all tab holds the 8 recharges plus 3 charges: 10 rows on page 1, and 11 after page
        // 2.
        loadSecondPage(all, 10, 11);

        click(account.findViewById(R.id.rb_recharge));
        View recharges = tabs.get(2).getView();
        ListView rechargeList = recharges.findViewById(R.id.listView);
        waitUntil(() -> rows(rechargeList) == 8);
        // texts() reads only rows that exist as child views, so the oldest rows must be scrolled
        // on screen before they can be checked.
        rechargeList.setSelection(7);                                    // scroll to the oldest
        frame();
        assertTrue(texts(recharges).toString(), texts(recharges).containsAll(Arrays.asList("+200.0", "支付宝充值", "+300.0")));
        // Text from the charge rows, such as the plate shown in the charges tab below, must not
        // appear in the recharge tab.
        assertFalse(texts(recharges).toString(), texts(recharges).toString().contains("川"));
        click(account.findViewById(R.id.rb_consume));
        View charges = tabs.get(1).getView();
        waitUntil(() -> rows(charges.findViewById(R.id.listView)) == 3);
        // USER's three seeded charges, shown with their negative amounts, the plate and the kind
        // of query.
        assertTrue(texts(charges).toString(), texts(charges).containsAll(Arrays.asList("-10.0", "-1.0", "川F67890", "违章查询")));
    }

    /** The account details after a recreation (e.g. a rotation): still three tabs, the shown one loaded, and the tabs switch. */
    @Test
    public void tabsStillSwitchAfterTheScreenIsRecreated() {
        // Token and balance are passed as extras, as 我的 does when it opens 余额.
        Intent intent = new Intent(app, AccountActivity.class).putExtra("token", login(USER)).putExtra("money", "500.0");
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        // After recreate() the manager holds the restored tabs. Exactly three means none of them
        // was added twice.
        controller.recreate();
        AccountActivity account = controller.get();
        List<Fragment> tabs = account.getSupportFragmentManager().getFragments();
        assertEquals(3, tabs.size());
        // With nothing added, the all tab shows USER's 3 seeded recharges plus 3 charges.
        waitUntil(() -> rows(tabs.get(0).getView().findViewById(R.id.listView)) == 6);
        click(account.findViewById(R.id.rb_recharge));
        // rb_recharge must show the third restored tab and hide the other two.
        assertTrue(tabs.get(0).isHidden() && tabs.get(1).isHidden() && !tabs.get(2).isHidden());
        waitUntil(() -> rows(tabs.get(2).getView().findViewById(R.id.listView)) == 3);
    }

    /** Invoice: tick rows, 下一步, fill the form with the place picker, 提交 → the ticked rows are invoiced and gone. */
    @Test
    public void invoiceTickedRecharges() {
        // With the added 50, the recharges not yet invoiced are 50, 100 and 200.
        server.store().addRecharge(USER, 50);
        ReceiptActivity receipt = openReceipts(login(USER));
        ListView list = receipt.findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 3);                              // 50, 100, 200; the 300 is invoiced
        View bottom = receipt.findViewById(R.id.ll_bottom);
        click(bottom.findViewById(R.id.cb_allChoose));
        // Select-all ticks all three rows: 50 + 100 + 200 = 350.00.
        assertEquals("350.00", total(receipt));
        click(bottom.findViewById(R.id.btn_next));
        NextReceiptActivity form = (NextReceiptActivity) next();
        Intent toForm = form.getIntent();
        // split with limit -1 keeps empty strings at the end, so ids written as "a,b,c," would
        // give 4 parts and fail here.
        assertEquals(3, toForm.getStringExtra("id").split(",", -1).length);   // no comma after the last id
        assertEquals("350.00", text(form, R.id.tv_money));
        ((EditText) form.findViewById(R.id.et_companyName)).setText("示例公司");
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) form.findViewById(R.id.et_address)).setText("人民路1号");
        // rl_down is clicked again on each pass until a dialog is showing, because the picker may
        // not open on the first click.
        waitUntil(() -> {
            click(form.findViewById(R.id.rl_down));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming the picker's starting choice fills in the three place fields.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("四川成都锦江区", text(form, R.id.tv_province) + text(form, R.id.tv_city) + text(form, R.id.tv_district));
        click(form.findViewById(R.id.btn_commit));
        waitUntil(form::isFinishing);
        assertEquals("提交成功，请耐心等待", toast());

        // Hands the form's result back to the receipt list, as Android would. The list then drops
        // the invoiced rows and resets the total.
        shadowOf(receipt).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        idle();
        assertEquals(0, rows(list));
        assertEquals("0.00", total(receipt));
        // A new screen loads from the server and shows the empty hint. This shows the rows were
        // invoiced on the server, not only removed from the list.
        ReceiptActivity again = start(ReceiptActivity.class);           // the server keeps them invoiced
        waitUntil(() -> again.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
    }

    /** Invoice form: a city without districts (东莞) leaves the district empty instead of showing another city's. */
    @Test
    public void cityWithoutDistrictsHasNoneToShow() {
        // The form is started on its own, with the extras it reads: token, amount and the ids to
        // invoice.
        Intent intent = new Intent().putExtra("token", login(USER)).putExtra("money", "100.00").putExtra("id", "2");
        Activity form = start(NextReceiptActivity.class, intent);
        waitUntil(() -> {
            click(form.findViewById(R.id.rl_down));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        // The wheels are found by layout position: the second child of the content view's first
        // child holds the NumberPickers. A different picker layout breaks this lookup.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(3);               // 广东
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);               // 东莞
        // The district must stay empty, so the three joined texts are just province plus city.
        clickText(picker, "确定");
        assertEquals("广东东莞", text(form, R.id.tv_province) + text(form, R.id.tv_city) + text(form, R.id.tv_district));
    }

    /** Invoice rules: at least one row, the minimum amount, and every form field filled. */
    @Test
    public void invoiceRefusesTooLittleAndEmptyFields() {
        ReceiptActivity receipt = openReceipts(login(MANY));
        ListView list = receipt.findViewById(R.id.listView);
        // MANY has 12 recharges not yet invoiced: 10 on page 1, and 12 once page 2 is loaded.
        loadSecondPage(list, 10, 12);
        View next = receipt.findViewById(R.id.btn_next);
        click(next);
        assertEquals("请您至少勾选一项！", toast());
        // performItemClick ticks row 0; idle() lets the total update.
        list.performItemClick(list.getChildAt(0), 0, 0);               // the 50 row
        idle();
        assertEquals("50.00", total(receipt));
        click(next);
        // 50.00 is below the 100 minimum, so the form is not opened.
        assertEquals("抱歉，满100元才可申领发票!", toast());
        list.performItemClick(list.getChildAt(1), 1, 0);               // + 200
        idle();
        // 50 + 200 = 250.00 reaches the minimum, so the form opens with that amount.
        click(next);
        Activity form = next();
        assertEquals("250.00", text(form, R.id.tv_money));
        View commit = form.findViewById(R.id.btn_commit);
        // Empty fields are refused in form order: company, recipient, phone, then place. Place is
        // never set, so the last refusal keeps the form open.
        click(commit);
        assertEquals("公司抬头不能为空", toast());
        ((EditText) form.findViewById(R.id.et_companyName)).setText("示例公司");
        click(commit);
        assertEquals("收件人不能为空", toast());
        ((EditText) form.findViewById(R.id.et_name)).setText("王五");
        click(commit);
        assertEquals("联系电话不能为空", toast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        click(commit);
        assertEquals("所在地不能为空", toast());
        assertFalse(form.isFinishing());
    }

    /** Invoice: rows ticked, then pulled to refresh and scrolled before the answer: rows, total and select-all start again. */
    @Test
    public void refreshStartsTheTicksAndTheTotalAgain() {
        ReceiptActivity receipt = openReceipts(login(MANY));
        ListView list = receipt.findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 10);
        CheckBox all = receipt.findViewById(R.id.ll_bottom).findViewById(R.id.cb_allChoose);
        click(all);
        ((PtrFrameLayout) receipt.findViewById(R.id.ptrFrameLayout)).autoRefresh(true, 0);   // pulled down, without the animation
        list.scrollListBy(list.getHeight());
        // The 10 rows are back, and the earlier ticks are gone: the total is 0.00 and select-all
        // is cleared.
        waitUntil(() -> rows(list) == 10);
        assertEquals("0.00", total(receipt));
        assertFalse(all.isChecked());
    }

    /** 开票历史 lists the invoices; a row opens its details. */
    @Test
    public void invoiceHistoryAndDetails() {
        ReceiptActivity receipt = openReceipts(login(MANY));
        // rl_right on the receipt screen opens 开票历史.
        click(receipt.findViewById(R.id.rl_right));
        Activity history = next();
        ListView list = history.findViewById(R.id.listView);
        // MANY has 11 invoices: 10 on page 1 and 1 on page 2.
        loadSecondPage(list, 10, 11);
        assertTrue(texts(list.getChildAt(0)).containsAll(Arrays.asList("150.0", "已寄出")));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = next();
        assertTrue(details instanceof OpenPaperHistoryDetailsActivity);
        // ll_biglayout turns visible once the details have loaded. Before that, the screen text
        // would not hold the invoice fields.
        waitUntil(() -> details.findViewById(R.id.ll_biglayout).getVisibility() == View.VISIBLE);
        String shown = screenText(details);
        for (String s : new String[]{"绵阳示例商贸有限公司", "张伟", "13500000000", "四川绵阳涪城区临园路11号", "信息费", "150.0", "已寄出"})
            assertTrue(shown, shown.contains(s));
    }

    /** 开票历史 with no invoice yet: the answer's record is empty, the loading stops and the hint shows. */
    @Test
    public void emptyHistoryShowsItsHint() {
        // GOLD has no invoices, so the server's answer holds an empty record.
        Activity history = start(OpenPaperHistoryActivity.class, new Intent().putExtra("token", login(GOLD)));
        waitUntil(() -> history.findViewById(R.id.ll_noData).getVisibility() == View.VISIBLE);
        assertEquals("暂无开票记录", text(history, R.id.tv_noData));
        // The loading view is GONE rather than left spinning next to the hint.
        assertEquals(View.GONE, history.findViewById(R.id.rl_loading).getVisibility());
    }

    /** 开票历史 pulled to refresh and scrolled before the answer, the history comes back. */
    @Test
    public void historyRefreshedWhileScrolled() {
        Activity history = start(OpenPaperHistoryActivity.class, new Intent().putExtra("token", login(MANY)));
        ListView list = history.findViewById(R.id.listView);
        waitUntil(() -> rows(list) == 10);
        ((PtrFrameLayout) history.findViewById(R.id.ptrFrameLayout)).autoRefresh(true, 0);   // pulled down, without the animation
        list.scrollListBy(list.getHeight());
        waitUntil(() -> rows(list) == 10);
    }

    // ---------------------------------------------------------------- helpers

    /** 我的 → 余额 → 开票 */
    private ReceiptActivity openReceipts(String token) {
        // The balance extra is required by AccountActivity even though these tests check only its
        // 开票 button.
        Intent intent = new Intent(app, AccountActivity.class).putExtra("token", token).putExtra("money", "500.0");
        click(start(AccountActivity.class, intent).findViewById(R.id.btn_fp));
        return (ReceiptActivity) next();
    }

    /** starts the screen the app asks for next, waiting for the server's answer */
    private Activity waitNext() {
        // peek leaves the intent in the queue for next() to take and start.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next();
    }

    /**
     * Earlier RechargeDialog instances can stay in the manager while they are being removed. Only
     * one that is added and not being removed is the dialog now shown.
     */
    private static View rechargeDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof RechargeDialog && f.isAdded() && !f.isRemoving()) return f.getView();
        throw new AssertionError("no RechargeDialog");
    }

    private static String total(Activity receipt) {
        // Looks for tv_money only inside ll_bottom, where the running total is shown.
        return text(receipt.findViewById(R.id.ll_bottom), R.id.tv_money);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case. The first
     * match is clicked, and the assert fails with the label as its message when nothing matches.
     */
    private static void clickText(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertNotNull(label, found.isEmpty() ? null : found.get(0));
        click(found.get(0));
    }
}
