/*
 * Drives the pay screen for a newly placed order through Robolectric and checks what each offer,
 * code and payment route does to the payable sum, the screens started and the server's ledger.
 * setUp logs a member in and places an unpaid order. Each test opens the pay screen with openPay,
 * works its views, then reads toasts, StandIn.nextStarted intents and StandIn.server records.
 * Alipay results come from PayTask's static answer and WeChat's from WXAPIFactory's static flags,
 * and tearDown puts all three back so one test's setting does not carry into the next.
 */
package com.misaza.sold.orders;

import static com.misaza.sold.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.OrderSucessActivity;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pay screen (offers, codes, the balance and red-packet dialog, Alipay or WeChat) and the
 * payment result. Goods 1001 速腾小保养套餐 (399) at store 1; a new member holds the bound 50元 maintenance coupon
 * (pay 50 for the package) and a 10元 red packet.
 */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {
    /**
     * One phone serves every test: setUp logs it in, the order is placed for it, and the
     * red-packet tests read its member record and wallet from the server.
     */
    static final String PHONE = "13900000002";
    /**
     * Placed afresh before each test, so each test starts from an unpaid order. Its id opens the
     * screen and queries the status, and its encryptId is matched against the success screen's
     * orderId extra.
     */
    Ledger.Order order;

    /**
     * The steps run in this order: start, pick the city, log the phone in, then place the order
     * for that same phone.
     */
    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
        StandIn.login(PHONE);
        order = Orders.order(PHONE, 1001, 1, "399");
    }

    /**
     * PayTask and WXAPIFactory keep their settings in statics that outlive a test. This puts back
     * the UNPAID Alipay answer, WeChat not installed and pay result -2. weChatNotInstalledIsTold
     * relies on the not-installed default and weChatCancelledStaysOnPayScreen relies on -2, since
     * neither sets that value.
     */
    @After
    public void tearDown() {
        PayTask.setAnswer(null);
        WXAPIFactory.setWXAppInstalled(false);
        WXAPIFactory.setPayResult(-2);
        StandIn.stop();
    }

    /**
     * Returns the screen only once its order details are shown, judged by the goods name appearing
     * among the window's texts; if it never appears within 10 s, assertTrue fails the test.
     */
    Activity openPay() {
        final Activity a = StandIn.open(Orders.pay(order.id)).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("速腾小保养套餐")));
        return a;
    }

    /** Taps 确认支付 and waits for the pay service's answer (Alipay's order string or WeChat's request). */
    static void submit(Activity a) {
        a.findViewById(R.id.btn_submit).performClick();
        // The wait's outcome is not checked, so this returns after at most 10 s whether or not the
        // dialog closed. Callers judge the result themselves from toasts or started screens.
        StandIn.waitUntil(10000, () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps 确认支付 with Alipay chosen; returns the order info the screen handed to Alipay (on its own thread). */
    static String payWithAlipay(Activity a) {
        final String before = PayTask.getLastOrderInfo(); // a new String per pay() call
        a.findViewById(R.id.btn_submit).performClick();
        // Compared by reference, not equals, so the wait ends once pay() has stored any new order
        // info, even text equal to the last. pay() runs on the screen's own thread, hence the
        // polling.
        assertTrue(StandIn.waitUntil(10000, () -> PayTask.getLastOrderInfo() != before));
        return PayTask.getLastOrderInfo();
    }

    /**
     * With the bound 50 coupon the payable is 50 against the listed 399, so Alipay gets total_fee
     * 50.00. No answer is set, so pay() returns UNPAID (resultStatus 4000). The screen then shows
     * the failure toast, starts nothing and stays open, and the order stays unpaid.
     */
    @Test
    public void payScreenOffersBoundCouponAndAlipayLeavesOrderUnpaid() {
        Activity a = openPay();
        assertEquals("399", text(a.getWindow().getDecorView(), R.id.pay_order_price_text));
        assertEquals("50", text(a.getWindow().getDecorView(), R.id.tv_mustBePay));

        assertTrue(payWithAlipay(a).contains("total_fee=\"50.00\""));
        assertTrue(StandIn.waitUntil(5000, () -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(StandIn.nextStarted(0));
        assertFalse(a.isFinishing());
        assertEquals(Ledger.UNPAID, StandIn.server.order(order.id).status);
    }

    @Test
    public void redPacketChosenInDialogIsPaidAndSpent() {
        Activity a = openPay();
        // The dialog opens with the amount prefilled at the member's 10. After the taps the
        // payable is 389, that is 399 less the 10 red packet, with the 50 coupon price no longer
        // in force.
        a.findViewById(R.id.pay_order_change).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("10", ((EditText) d.findViewById(R.id.amount)).getText().toString());
        d.findViewById(R.id.none_imge).performClick();
        d.findViewById(R.id.confirm_btn).performClick();
        assertEquals("389", text(a.getWindow().getDecorView(), R.id.tv_mustBePay));

        // The 9000 result string makes this payment succeed. It must be set before submit, since
        // pay() reads the answer at the moment it is called.
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        submit(a);
        // On success the screen starts OrderSucessActivity with the paid sum, the goods name, the
        // encrypted order id and the end-of-pay result, then finishes itself.
        Intent success = StandIn.nextStarted(5000);
        assertEquals(OrderSucessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("389", success.getStringExtra("price"));
        assertEquals("速腾小保养套餐", success.getStringExtra("goodName"));
        assertEquals(order.encryptId, success.getStringExtra("orderId"));
        assertNotNull(success.getSerializableExtra("endPayInfoResult"));
        assertTrue(a.isFinishing());
        assertTrue(PayTask.getLastOrderInfo().contains("total_fee=\"389.00\""));

        // Confirming on the server spends the red packet, so the member's balance goes from 10 to
        // 0.
        StandIn.server.confirmPayment(order.id);
        assertEquals(0, StandIn.server.member(PHONE).balance(), 0.001);
    }

    @Test
    public void redPacketAboveTheBalanceOrTheOrderIsRefused() {
        // 30 typed against a wallet of 10 is refused and cut down to the 10 held.
        assertAmountCut("30", "10"); // 10 in the wallet
        Ledger.Member member = StandIn.server.member(PHONE);
        // Adds the first wallet entry 40 more times, 41 entries in all; at 10 each that is the 410
        // noted below.
        for (int i = 0; i < 40; i++) member.wallet.add(member.wallet.get(0));
        // The wallet now allows 410, yet 405 is cut to 398.99, 0.01 under the 399 order total, so
        // here the order total is the limit that binds.
        assertAmountCut("405", "398.99"); // 410 in the wallet, 399 to pay
    }

    /** Types the amount into a new pay screen's balance and red-packet dialog; it is refused and cut. */
    void assertAmountCut(String typed, String cut) {
        // Opens a new pay screen on each call, so the second call in the test reads the enlarged
        // wallet afresh.
        Activity a = openPay();
        a.findViewById(R.id.pay_order_change).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.amount)).setText(typed);
        // The refusal fires on setText alone, with no confirm tap, so the toast and the rewritten
        // amount can be read straight away.
        assertEquals("输入红包金额不能大于总金额", ShadowToast.getTextOfLatestToast());
        assertEquals(cut, ((EditText) d.findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void deductionCodeLowersThePayment() {
        // The deduction code is checked by the server, so the note is polled. A 20 deduction gives
        // 399 − 20 = 379, which is also the total_fee sent to Alipay.
        Activity a = openPay();
        a.findViewById(R.id.pay_order_quan_lay).performClick();
        ((EditText) a.findViewById(R.id.et_mDeductible)).setText("DK20160501");
        a.findViewById(R.id.mValative_btn).performClick();
        final View root = a.getWindow().getDecorView();
        assertTrue(StandIn.waitUntil(10000, () -> text(root, R.id.tv_deductible_mark).startsWith("抵扣码有效")));
        assertEquals("抵扣码有效,可抵扣20元", text(root, R.id.tv_deductible_mark));
        assertEquals("379", text(root, R.id.tv_mustBePay));

        assertTrue(payWithAlipay(a).contains("total_fee=\"379.00\""));
    }

    @Test
    public void discountCodeSetsThePayment() {
        // YH88 is worth 47.88, so the payable is 399 − 47.88 = 351.12, shown with two decimals.
        Activity a = openPay();
        a.findViewById(R.id.pay_order_code_select_lay).performClick();
        ((EditText) a.findViewById(R.id.discount_code_edit)).setText("YH88");
        a.findViewById(R.id.discount_code_sure_use).performClick();
        final View root = a.getWindow().getDecorView();
        assertTrue(StandIn.waitUntil(10000, () -> text(root, R.id.tv_discount_code_mark).startsWith("优惠码有效")));
        assertEquals("优惠码有效,可抵扣47.88元", text(root, R.id.tv_discount_code_mark));
        assertEquals("351.12", text(root, R.id.tv_mustBePay));

        String info = payWithAlipay(a);
        // The order info doubles as the assertion message, so a mismatch shows exactly what Alipay
        // was sent.
        assertTrue(info, info.contains("total_fee=\"351.12\""));
    }

    @Test
    public void refusedEmptyOrEditedCodesLeaveTheFullPrice() {
        // Three refusals in turn. An empty code is rejected at once, with no wait and no server
        // answer. An expired code leaves 399. Editing an accepted code (payable 379) drops the
        // deduction before any new check.
        Activity a = openPay();
        final View root = a.getWindow().getDecorView();
        a.findViewById(R.id.pay_order_quan_lay).performClick();
        a.findViewById(R.id.mValative_btn).performClick();
        assertEquals("对不起，抵扣码不能为空，请输入正确的抵扣码", text(root, R.id.tv_deductible_mark));

        ((EditText) a.findViewById(R.id.et_mDeductible)).setText("OLD2015");
        a.findViewById(R.id.mValative_btn).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> text(root, R.id.tv_deductible_mark).equals("抵扣码已过期")));
        assertEquals("399", text(root, R.id.tv_mustBePay));

        ((EditText) a.findViewById(R.id.et_mDeductible)).setText("DK20160501");
        a.findViewById(R.id.mValative_btn).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> text(root, R.id.tv_mustBePay).equals("379")));
        ((EditText) a.findViewById(R.id.et_mDeductible)).setText("DK50BJ");
        assertEquals("修改后请点击“使用”验证抵扣码", text(root, R.id.tv_deductible_mark));
        // The edit alone restores 399; the new code is not checked until its button is tapped.
        assertEquals("399", text(root, R.id.tv_mustBePay));
    }

    @Test
    public void weChatNotInstalledIsTold() {
        // WeChat stays at the not-installed default. Row 1 of pay_order_select_lv is the WeChat
        // choice, so submitting gives only the not-installed toast and starts nothing.
        Activity a = openPay();
        Orders.tapRow((ListView) a.findViewById(R.id.pay_order_select_lv), 1);
        submit(a);
        assertEquals(a.getString(R.string.wxpay_not_install), ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.nextStarted(0));
    }

    @Test
    public void weChatPaymentBroadcastOpensSuccess() {
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.setPayResult(0);
        Activity a = openPay();
        Orders.tapRow((ListView) a.findViewById(R.id.pay_order_select_lv), 1);
        submit(a);
        Intent wx = StandIn.nextStarted(5000);
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        Activity entry = StandIn.open(wx).get();
        assertTrue(entry.isFinishing());
        Intent success = StandIn.nextStarted(5000);
        assertEquals(OrderSucessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("50", success.getStringExtra("price"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void weChatCancelledStaysOnPayScreen() {
        WXAPIFactory.setWXAppInstalled(true);
        Activity a = openPay();
        Orders.tapRow((ListView) a.findViewById(R.id.pay_order_select_lv), 1);
        submit(a);
        Activity entry = StandIn.open(StandIn.nextStarted(5000)).get();
        assertEquals(entry.getString(R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.nextStarted(500));
        assertFalse(a.isFinishing());
    }

    @Test
    public void seckillOrderCountsDownItsPayTime() {
        Ledger.Order seckill = Orders.order(PHONE, 1009, 1, "199");
        final Activity a = StandIn.open(Orders.pay(seckill.id)).get();
        final View root = a.getWindow().getDecorView();
        assertTrue(StandIn.waitUntil(5000, () -> text(root, R.id.hot_end_time_show).startsWith("支付倒计时：")));
        assertTrue(text(root, R.id.hot_end_time_show), text(root, R.id.hot_end_time_show).matches("支付倒计时：00:1[45]:\\d\\d"));
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void paidOrderIsNotPaidAgain() {
        StandIn.server.confirmPayment(order.id);
        StandIn.open(Orders.pay(order.id));
        assertTrue(StandIn.waitUntil(10000, () -> "该订单已支付，无需重复支付".equals(ShadowToast.getTextOfLatestToast())));
    }
}
