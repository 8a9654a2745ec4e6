package com.misaza.sold.orders;

import static com.misaza.sold.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.MapActivity;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.activity.PayOrderActivity;
import com.misaza.sold.dialog.SeeLargePic;
import com.misaza.sold.fragmentactivity.MyOrderActivity;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order detail (codes, pay again, refund, map, calls, share) and the refund dialog; the
 * code rows (views/HourVourcherView) and QR code seen large (dialog/SeeLargePic). Goods 1001 速腾小保养套餐 (399) at
 * store 1 北京博瑞祥云一汽大众4S店.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    static final String PHONE = "13900000004";
    Ledger.Order order;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
        StandIn.login(PHONE);
        order = Orders.order(PHONE, 1001, 1, "399");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The order's detail as the order list opens it (the order's encrypted id). */
    static Activity openDetail(final Ledger.Order o) {
        Intent intent = new Intent(Orders.app(), OrderDetailPadActivity.class).putExtra("orderId", o.encryptId)
                .putExtra("index_value", 0).putExtra("status", o.status);
        final Activity a = StandIn.open(intent).get();
        // The order number line is the sign that the server's answer has been shown; the wait is
        // bounded at 10000.
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("订单号：" + o.orderCode)));
        return a;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    @Test
    public void unpaidOrderShowsItsDetailAndIsPaidAgain() {
        Activity a = openDetail(order);
        // The amount line has a space after ￥, while the to-be-paid line at the bottom has none.
        assertEquals("订单金额：￥ 399", text(root(a), R.id.tv_order_amount));
        assertEquals("订单状态：待支付", text(root(a), R.id.tv_pay_states));
        assertEquals("订单号：" + order.orderCode, text(root(a), R.id.tv_order_num));
        assertTrue(text(root(a), R.id.tv_use_delay_date).startsWith("支付截止时间："));
        assertEquals("待支付：￥399", text(root(a), R.id.tv_toBePay));
        // The same button reads 去支付 for an unpaid order and 申请退款 once the order is paid.
        assertEquals("去支付", text(root(a), R.id.btn_refund));
        // The gift share is hidden while the order is unpaid, unlike in mapCallAndShareOpen, where
        // the order is paid.
        assertFalse(a.findViewById(R.id.tv_send_gift).isShown());

        a.findViewById(R.id.btn_refund).performClick();
        Intent pay = StandIn.nextStarted(0);
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the numeric order id, while the detail screen was opened with the
        // encrypted one.
        assertEquals(order.id, pay.getIntExtra("orderId", 0));
        assertTrue(pay.getBooleanExtra("isLocalBool", false));
    }

    @Test
    public void paidOrderShowsItsCodeAndIsRefunded() {
        // confirmPayment returns the paid order, which is what carries the product code checked
        // below.
        Ledger.Order paid = StandIn.server.confirmPayment(order.id);
        Activity a = openDetail(order);
        assertEquals("订单状态：待消费", text(root(a), R.id.tv_pay_states));
        assertTrue(StandIn.texts(a).contains("实际支付金额：￥399"));
        // The code is shown in groups of four digits: "12345678" becomes "1234 5678 " after the
        // replace, and trim drops the trailing space.
        assertTrue(StandIn.texts(a).contains(paid.productCode.replaceAll("(\\d{4})", "$1 ").trim()));
        TextView unused = StandIn.withText(root(a), "未使用"); // the code's row (views/HourVourcherView)
        // A code that has not been used is drawn in the tc_line colour in its row.
        assertEquals(a.getResources().getColor(R.color.tc_line), unused.getCurrentTextColor());
        assertEquals("申请退款", text(root(a), R.id.btn_refund));

        a.findViewById(R.id.btn_refund).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms the refund application.
        refund.findViewById(R.id.textViewRightButton).performClick();
        // The refund goes through the server before My orders is started, so this waits up to
        // 10000 for the intent.
        Intent orders = StandIn.nextStarted(10000);
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // Index 3 is the refund page of My orders, and the server must now hold the order as
        // REFUNDING.
        assertEquals(3, orders.getIntExtra("index", 0));
        assertEquals(Ledger.REFUNDING, StandIn.server.order(order.id).status);

        // the refund page lists it
        ListView refunds = MyOrdersTest.loadedList(StandIn.open(orders).get());
        assertEquals(1, MyOrdersTest.rows(refunds));
        // Opening the started intent shows the order on the refund page with the status 退款中.
        assertEquals("退款中", MyOrdersTest.status(refunds, 0));
    }

    @Test
    public void paidFilmOrderShowsItsQrCodeLarge() {
        // Goods 3001 at price 2980 is created and paid in one step; the returned order carries the
        // code used to build the QR address.
        Ledger.Order film = StandIn.server.confirmPayment(Orders.order(PHONE, 3001, 1, "2980").id);
        Activity a = openDetail(film);
        assertTrue(StandIn.texts(a).contains("到店消费时，请向商家出示二维码（点击查看大图）"));
        // Tapping the QR icon must show the large-picture dialog.
        a.findViewById(R.id.iv_scanner_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SeeLargePic && dialog.isShowing());
        // the picture shown is the one at this order's QR code address (codePic: img/qr/<productCode>.png)
        ImageView pic = (ImageView) dialog.findViewById(R.id.imgSeelargePic);
        // The image loads without blocking, so this waits until the view holds a bitmap.
        assertTrue(StandIn.waitUntil(10000, () -> pic.getDrawable() instanceof BitmapDrawable));
        // The QR address is derived from the server's base URL by replacing its nativeApp/ part
        // with img/qr/<productCode>.png.
        String qr = StandIn.server.baseUrl().replace("nativeApp/", "img/qr/" + film.productCode + ".png");
        Bitmap shown = ((BitmapDrawable) pic.getDrawable()).getBitmap();
        // The shown bitmap must be one of the cached bitmaps for that address, compared by
        // identity, so a placeholder would not pass.
        boolean fromQr = false;
        // the loader's memory cache keys are <uri>_<width>x<height>
        for (Bitmap b : MemoryCacheUtils.findCachedBitmapsForImageUri(qr + "_", ImageLoader.getInstance().getMemoryCache())) fromQr |= b == shown;
        assertTrue(fromQr);
    }

    @Test
    public void refusedRefundOffersTheServicePhoneOnItsConfirmButton() {
        StandIn.server.confirmPayment(order.id);
        Activity a = openDetail(order);
        a.findViewById(R.id.btn_refund).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.textViewRightButton).performClick();
        // The first application succeeds and starts My orders; that intent is taken here so it
        // does not answer the later check.
        StandIn.nextStarted(10000);
        // the screen still offers the refund: a second application is refused
        a.findViewById(R.id.btn_refund).performClick();
        // The second confirm dialog is held so the wait below can tell it apart from the refusal
        // dialog that follows.
        final Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.textViewRightButton).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> ShadowDialog.getLatestDialog() != second));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("该订单已在退款中", text(refused.getWindow().getDecorView(), R.id.textViewTitle));
        // The refused application starts no screen.
        assertNull(StandIn.nextStarted(0));

        String dialLabel = text(refused.getWindow().getDecorView(), R.id.textViewRightButton);
        // The right button of the refusal dialog must offer something other than 取消, and tapping
        // it dials the service number.
        assertNotEquals("取消", dialLabel);
        refused.findViewById(R.id.textViewRightButton).performClick();
        Intent call = StandIn.nextStarted(0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void mapCallAndShareOpen() {
        StandIn.server.confirmPayment(order.id);
        Activity a = openDetail(order);
        a.findViewById(R.id.ll_jumpToMapView).performClick();
        Intent map = StandIn.nextStarted(0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // The map gets the store's coordinates; they are compared within 1e-6.
        assertEquals(39.962, map.getDoubleExtra("currentlat", 0), 1e-6);
        assertEquals(116.489, map.getDoubleExtra("currentlon", 0), 1e-6);
        assertEquals("北京博瑞祥云一汽大众4S店", map.getStringExtra("businessName"));

        a.findViewById(R.id.ll_service_consultant).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        // The first entry of the call dialog dials the store's service consultant.
        call.findViewById(R.id.call_dialog_01).performClick();
        Intent dial = StandIn.nextStarted(0);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // Once the order is paid, the gift share is shown, and tapping it opens a popup window.
        assertTrue(a.findViewById(R.id.tv_send_gift).isShown());
        a.findViewById(R.id.tv_send_gift).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void pageLinkOpensTheOrder() {
        // a page shown in the app's web view links to the order (WebViewActivity hands its own context)
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        // Order type 7 in the page address, with the encrypted order id, must start the order
        // detail from a plain Activity context.
        Tools.parseUrlAndGoActivity("http://h5.example/order?appbiztype=7&orderId=" + order.encryptId, web);
        Intent link = StandIn.nextStarted(0);
        final Activity a = StandIn.open(link).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("速腾小保养套餐")));
        // The linked detail loads the same order as opening it from the list does.
        assertEquals("订单号：" + order.orderCode, text(root(a), R.id.tv_order_num));
    }

    @Test
    public void unknownOrderShowsTheErrorState() {
        // An order id the server does not know must end in the screen's load-failed text rather
        // than a crash.
        Intent intent = new Intent(Orders.app(), OrderDetailPadActivity.class).putExtra("orderId", "nosuchorder");
        final Activity a = StandIn.open(intent).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("加载失败")));
    }
}
