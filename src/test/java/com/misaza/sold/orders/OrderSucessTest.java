/*
 * Checks the payment success screen reached by paying the order on the pay screen. setUp creates
 * the member's order, pays it through Orders.paidWithAlipay with Alipay answering paid, checks
 * that the started intent is the success screen, opens it and waits for 支付成功. tearDown clears
 * PayTask's answer before stopping the server, since Orders leaves that to the caller. The tests
 * then tap the screen's buttons and check the intents, dialogs and popup they produce.
 */
package com.misaza.sold.orders;

import static com.misaza.sold.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.activity.OrderSucessActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.server.Ledger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The payment success screen, opened as the pay screen opens it after Alipay answered paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderSucessTest {
    static final String PHONE = "13900000003";
    Ledger.Order order;
    Activity screen;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
        StandIn.login(PHONE);
        order = Orders.order(PHONE, 1001, 1, "399");
        // The returned intent is the one the pay screen started after the paid answer, not yet a
        // running screen.
        Intent success = Orders.paidWithAlipay(order);
        assertEquals(OrderSucessActivity.class.getName(), success.getComponent().getClassName());
        screen = StandIn.open(success).get();
        final Activity a = screen;
        // The screen's own success text marks it as loaded; the wait is bounded at 5000.
        assertTrue(StandIn.waitUntil(5000, () -> StandIn.texts(a).contains("支付成功")));
    }

    @After
    public void tearDown() {
        // The Alipay answer is set statically by Orders.paidWithAlipay, so it is reset here.
        PayTask.setAnswer(null);
        StandIn.stop();
    }

    @Test
    public void showsThePaymentAndOpensTheOrderAndTheRecommendations() {
        // The amount and goods texts are checked as the success screen writes them.
        assertTrue(StandIn.texts(screen).contains("您已成功支付50元"));
        assertTrue(StandIn.texts(screen).contains("您已成功购买速腾小保养套餐"));
        assertEquals("附近加油站", text(screen.getWindow().getDecorView(), R.id.tv_oil_name));
        assertEquals("车型推荐", text(screen.getWindow().getDecorView(), R.id.tv_che_name));
        assertEquals("该商户的其他商品(适用于速腾)", text(screen.getWindow().getDecorView(), R.id.ordersucess_tv_tuijian));

        screen.findViewById(R.id.btn_goback_orderdetial).performClick();
        Intent detail = StandIn.nextStarted(0);
        assertEquals(OrderDetailPadActivity.class.getName(), detail.getComponent().getClassName());
        // The order detail is opened with the encrypted order id, as the order list does.
        assertEquals(order.encryptId, detail.getStringExtra("orderId"));

        screen.findViewById(R.id.ll_jiayou_go).performClick();
        Intent web = StandIn.nextStarted(0);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is passed as the assertion message, so a failure shows what was opened.
        assertTrue(web.getStringExtra("myUrl"), web.getStringExtra("myUrl").contains("/sold/page/oil.html"));
        assertEquals("附近加油站", web.getStringExtra("title"));

        // the store's other goods: 速腾大保养套餐 (1002) first
        Orders.tapRow((ListView) screen.findViewById(R.id.list_tuijian), 0);
        Intent goods = StandIn.nextStarted(0);
        // Row 0 of the recommendations opens goods 1002 of store 1 as the goods detail, with
        // isformhtml set.
        assertEquals(MainTainInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertTrue(goods.getBooleanExtra("isformhtml", false));
        CommonBean bean = (CommonBean) goods.getSerializableExtra("bean");
        assertEquals("1002", bean.getGoodsId());
        assertEquals("1", bean.getCustomerId());
        // Opening a recommendation leaves the success screen running.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void shareOffersTheGoodsOnWeChat() {
        screen.findViewById(R.id.share_rel).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // The share dialog's title and content describe the maintenance coupon.
        assertEquals("支付成功，消费后可获得保养券", text(share.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("保养券可在下次保养时抵扣现金", text(share.getWindow().getDecorView(), R.id.tv_content));
        share.findViewById(R.id.weixin).performClick();
        // Choosing WeChat opens a popup window rather than starting another screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void backKeyGoesToTheHomeTab() {
        // The back key is sent straight to onKeyDown, with a synthetic down event.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = StandIn.nextStarted(0);
        assertEquals(HomeBottomTabFragmentActivity.class.getName(), home.getComponent().getClassName());
        // Back starts the home screen on tab "0", passed as a string, and finishes the success
        // screen.
        assertEquals("0", home.getStringExtra("index"));
        assertTrue(screen.isFinishing());
    }
}
