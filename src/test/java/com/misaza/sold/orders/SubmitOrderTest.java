/*
 * Drives the order-confirmation screen through Robolectric from intents like those a goods screen
 * or a web link builds, then checks the order StandIn.server records and the pay-screen intent
 * that follows. A logged-in member confirms directly, while a logged-out buyer enters a phone and
 * an SMS or voice code on the same screen and the login is kept in SPUtils. Phone and code pass
 * local checks before any server call, the store can be swapped in a dialog, and seckill goods
 * show a note first. tearDown also zeroes App.startupCountC, which one test sets.
 */
package com.misaza.sold.orders;

import static com.misaza.sold.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.PayOrderActivity;
import com.misaza.sold.activity.SubmitOrder;
import com.misaza.sold.app.App;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order (SubmitOrder), its store choice, the seckill note and the phone check. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    /**
     * This phone has no member until a test logs it in or signs it up by code; the phone-check
     * test counts on no member existing.
     */
    static final String PHONE = "13900000001";

    /**
     * No login here: each test either logs in itself or goes through the code login on the screen.
     */
    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
    }

    @After
    public void tearDown() {
        // startupCountC is static and set by the store-choice test, so it is zeroed to keep later
        // tests from seeing that value.
        App.startupCountC = 0;
        StandIn.stop();
    }

    /** A goods screen's extras (HourVouchersDetail / MainTainInfoActivity): buy now. */
    static Intent submit(int goodsId, int businessId, int secondKill) {
        // isLocalBool true and isAppointment 0 are fixed. goodsId, businessId and secondKill vary,
        // and businessId -1 is passed where the test expects the screen to choose the store
        // itself.
        return new Intent(Orders.app(), SubmitOrder.class).putExtra("isLocalBool", true)
                .putExtra("goodsId", goodsId).putExtra("businessId", businessId).putExtra("isAppointment", 0)
                .putExtra("secondKill", secondKill);
    }

    /** Opens the screen for goods 1001 (速腾小保养套餐, 399) at store 1 and waits for the server's answer. */
    static Activity open(Intent intent, final String goodsName) {
        // The goods name among the window's texts marks the server's answer as shown; if it is
        // missing after 10 s the test fails.
        final Activity a = StandIn.open(intent).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(goodsName)));
        return a;
    }

    /**
     * Taps confirm and returns the first screen started within 10 s; callers check it is
     * PayOrderActivity or read the order from the server.
     */
    static Intent submitAndWait(Activity a) {
        a.findViewById(R.id.btn_submit_order).performClick();
        return StandIn.nextStarted(10000);
    }

    @Test
    public void loggedInMemberConfirmsOrderAndGoesToPay() {
        Ledger.Member m = StandIn.login(PHONE);
        Activity a = open(submit(1001, 1, 0), "速腾小保养套餐");
        assertTrue(StandIn.texts(a).contains("支付金额：399"));
        assertTrue(StandIn.texts(a).contains("北京博瑞祥云一汽大众4S店"));
        assertTrue(StandIn.texts(a).contains(PHONE));

        Intent pay = submitAndWait(a);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1, StandIn.server.orders().size());
        Ledger.Order o = StandIn.server.orders().get(0);
        assertEquals(o.id, pay.getIntExtra("orderId", 0));
        assertTrue(pay.getBooleanExtra("isLocalBool", false));
        assertEquals(m.id, o.memberId);
        assertEquals(1, o.storeId);
        assertEquals(399, o.orderMoney, 0.001);
        assertEquals(Ledger.UNPAID, o.status);
        assertTrue(a.isFinishing());
    }

    @Test
    public void loggedOutBuyerLogsInWithCodeAndOrders() {
        Activity a = open(submit(1001, 1, 0), "速腾小保养套餐");
        ((EditText) a.findViewById(R.id.login_phone)).setText(PHONE);
        a.findViewById(R.id.get_code).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> "验证码已发送，请注意查收短信".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) a.findViewById(R.id.code_edit_text)).setText(StandIn.server.lastCodeSentTo(PHONE));

        Intent pay = submitAndWait(a);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        Ledger.Member m = StandIn.server.member(PHONE);
        assertEquals(m.id + "", SPUtils.getUserId());
        assertEquals(PHONE, SPUtils.getUserPhone());
        assertEquals(m.soldIdentify, SPUtils.getUserIdenty());
        Ledger.Order o = StandIn.server.orders().get(0);
        assertEquals(m.id, o.memberId);
        assertEquals(o.id, pay.getIntExtra("orderId", 0));
    }

    @Test
    public void voiceCodeIsSentAndAWrongCodeIsRefused() {
        Activity a = open(submit(1001, 1, 0), "速腾小保养套餐");
        ((EditText) a.findViewById(R.id.login_phone)).setText(PHONE);
        // A voice code also shows the telephone hint view.
        a.findViewById(R.id.login_ll_voice).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> "语音验证码已发出，请留意来电".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(a.findViewById(R.id.telphoneHint).isShown());

        String sent = StandIn.server.lastCodeSentTo(PHONE);
        ((EditText) a.findViewById(R.id.code_edit_text)).setText(sent.equals("1234") ? "4321" : "1234");
        a.findViewById(R.id.btn_submit_order).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast())));
        // A refused code leaves no started screen, no order and no stored user id.
        assertNull(StandIn.nextStarted(0));
        assertTrue(StandIn.server.orders().isEmpty());
        assertNull(SPUtils.getUserId());
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyCall() {
        Activity a = open(submit(1001, 1, 0), "速腾小保养套餐");
        EditText phone = (EditText) a.findViewById(R.id.login_phone);
        EditText code = (EditText) a.findViewById(R.id.code_edit_text);
        View submit = a.findViewById(R.id.btn_submit_order);

        // Each tap meets the next local check in order: empty phone, a 7-digit phone on get code,
        // an 11-digit number of bad format, an empty code, then a 2-digit code.
        submit.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        phone.setText("1390000");
        a.findViewById(R.id.get_code).performClick();
        assertEquals("手机号码应为11位，请修改", ShadowToast.getTextOfLatestToast());
        phone.setText("12345678901");
        submit.performClick();
        assertEquals("手机号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        phone.setText(PHONE);
        submit.performClick();
        assertEquals("验证码不能为空，请输入", ShadowToast.getTextOfLatestToast());
        code.setText("12");
        submit.performClick();
        assertEquals("验证码位数应是4位，请修改", ShadowToast.getTextOfLatestToast());

        // A condition that never holds turns waitUntil into a 300 ms pause, giving any stray
        // server call time to land before the server is checked for a sent code or a new member.
        StandIn.waitUntil(300, () -> false);
        assertNull(StandIn.server.lastCodeSentTo("1390000"));
        assertTrue(StandIn.server.members().isEmpty());
    }

    @Test
    public void anotherStoreIsChosenInTheDialogAndOrdered() {
        // Login, a position and startupCountC are all set before the screen opens. With businessId
        // -1 the first store is shown with a distance in km to one decimal.
        StandIn.login(PHONE);
        App.startupCountC = 161;
        App.latitude = 39.904;
        App.longitude = 116.407;
        // 3M 晶锐70 全车膜 (2980) is sold by stores 1 and 2 in 北京
        Activity a = open(submit(3001, -1, 0), "3M 晶锐70 全车膜");
        final View root = a.getWindow().getDecorView();
        assertEquals("北京博瑞祥云一汽大众4S店", text(root, R.id.saller_name));
        String firstDistance = text(root, R.id.distance_tv);
        assertTrue(firstDistance, firstDistance.matches("距您\\d+\\.\\dkm"));

        // Tapping row 1 of the store list closes the dialog. After a short pause the second
        // store's name and a different distance show, and the order is placed at store 2.
        a.findViewById(R.id.saller_change_lay).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        Orders.tapRow((ListView) d.findViewById(R.id.business_list), 1);
        assertFalse(d.isShowing());
        StandIn.waitUntil(100, () -> false);
        assertEquals("北京运通兴宝丰田4S店", text(root, R.id.saller_name));
        assertTrue(a.findViewById(R.id.distance_ll).isShown());
        assertFalse(firstDistance.equals(text(root, R.id.distance_tv)));

        submitAndWait(a);
        assertEquals(2, StandIn.server.orders().get(0).storeId);
    }

    @Test
    public void seckillGoodsShowsItsNoteAndIsOrderedAtTheSeckillPrice() {
        // With goods 1009 and secondKill 1 the screen shows payable 199 and opens a note dialog,
        // closed with its button before submitting. The order records 199 and secondKill 1.
        StandIn.login(PHONE);
        Activity a = open(submit(1009, 1, 1), "速腾小保养秒杀");
        assertTrue(StandIn.texts(a).contains("支付金额：199"));
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertEquals("秒杀商品仅剩20份，请在15分钟内完成支付", text(note.getWindow().getDecorView(), R.id.tv_title));
        note.findViewById(R.id.sure_button).performClick();
        assertFalse(note.isShowing());

        submitAndWait(a);
        Ledger.Order o = StandIn.server.orders().get(0);
        assertEquals(199, o.orderMoney, 0.001);
        assertEquals(1, o.secondKill);
    }

    @Test
    public void pageLinkWithoutAppointmentOpensTheOrder() {
        StandIn.login(PHONE);
        // a page in the app's web view links to ordering (appbiztype 8); WebViewActivity hands its own context
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // The link's query carries appbiztype 8, goodsId 1001 and businessId 1. The start is
        // synchronous, so nextStarted(0) already returns the SubmitOrder intent.
        Tools.parseUrlAndGoActivity("http://h5.example/buy?appbiztype=8&goodsId=1001&businessId=1", web);
        Intent link = StandIn.nextStarted(0);
        assertEquals(SubmitOrder.class.getName(), link.getComponent().getClassName());
        Activity a = open(link, "速腾小保养套餐");
        submitAndWait(a);
        // The ordered goods comes from the link's goodsId, and isAppointment is 0 because the link
        // names no appointment.
        Ledger.Order o = StandIn.server.orders().get(0);
        assertEquals(1001, o.goodsId);
        assertEquals(0, o.isAppointment);
    }

    @Test
    public void goodsNotSoldInTheCityIsRefused() {
        // City 30 is stored before the screen opens. Goods 1002 with no fixed store has no seller
        // there, so the screen only shows the toast that the test waits for.
        SPUtils.putString("myCityId", "30");
        StandIn.open(submit(1002, -1, 0));
        assertTrue(StandIn.waitUntil(10000, () -> "当前城市暂无商家提供该商品".equals(ShadowToast.getTextOfLatestToast())));
    }
}
