/*
 * Walks the hour-voucher flow under Robolectric. BrandCarHourVouchers lists brands, HourVouchers
 * lists one brand's stores with their vouchers, and HourVouchersDetail shows one voucher with buy,
 * map, call, share and the store's other goods. The helper open sets the target class on an intent
 * of extras and starts it through StandIn. stores and detail build the extras in the shape the
 * previous screen sends, so a test can enter the flow at any step. Server data arrives
 * asynchronously, so checks poll with StandIn.waitUntil, and navigation is verified by the intent
 * Robolectric records as the next started activity.
 */
package com.misaza.sold.account;

import static com.misaza.sold.account.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.BrandCarHourVouchers;
import com.misaza.sold.activity.HourVouchers;
import com.misaza.sold.activity.HourVouchersDetail;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.MapActivity;
import com.misaza.sold.activity.SubmitOrder;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.dialog.CallServiceDialog;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Hour vouchers: brands → stores with their vouchers → voucher detail. */
@RunWith(RobolectricTestRunner.class)
public class HourVouchersTest {
    /**
     * Name of the store with business id 1; seeing it is the sign that a store list or a detail
     * has loaded.
     */
    static final String STORE = "北京博瑞祥云一汽大众4S店";

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
    }

    @After
    public void tearDown() {
        // Resets the share result after every test so the 200 set by mapCallAndShareOfTheStore
        // does not reach the next test.
        UMSocialService.setShareResult(40000);
        StandIn.stop();
    }

    static Activity open(Class<? extends Activity> cls, Intent extras) {
        // setClass only fills in the component and keeps the extras the caller put in.
        extras.setClass(RuntimeEnvironment.getApplication(), cls);
        return StandIn.open(extras).get();
    }

    static Intent stores(String brandName, String brandId) {
        Intent intent = new Intent();
        // brandId and goodsType are Strings, matching what the brand list sends as checked in
        // brandsWithVouchersOpenTheirStores.
        intent.putExtra("isLocalBool", true);
        intent.putExtra("brandName", brandName);
        intent.putExtra("brandId", brandId);
        intent.putExtra("goodsType", "2");
        return intent;
    }

    /** The voucher detail as the store list opens it. */
    static Activity detail(int goodsId, int storeId, String price) {
        // The detail reads everything from one Bundle under dataBundle; the key names and value
        // types match what the store list puts in, as
        // storesListTheirVouchersOpenTheDetailAndCallTheStore checks.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLocalBool", true);
        bundle.putInt("goodsId", goodsId);
        bundle.putInt("businessID", storeId);
        bundle.putString("secondKill", "0");
        bundle.putString("price", price);
        Intent intent = new Intent();
        intent.putExtra("dataBundle", bundle);
        Activity a = open(HourVouchersDetail.class, intent);
        // The result of this wait is not asserted. It returns once the store shows or any toast
        // appears, so voucherTheStoreDoesNotSellIsRefused can use the same helper and then check
        // the refusal toast.
        StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(STORE) || ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    @Test
    public void brandsWithVouchersOpenTheirStores() {
        CommonBean bean = new CommonBean();
        // With goodsType 2 and typeId 12 the screen lists brands that have vouchers; 奥迪 is absent
        // from that list.
        bean.setGoodsType(2);
        bean.setTypeId(12);
        Intent intent = new Intent();
        intent.putExtra("isformhtml", false);
        intent.putExtra("bean", bean);
        Activity a = open(BrandCarHourVouchers.class, intent);
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("大众")));
        assertEquals("选择品牌", text(a, R.id.tv_title));
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("本田", "丰田")));
        assertNull(Views.withText(a, "奥迪"));
        // The row tap forwards the brand's name, its id 1 as a String, goodsType 2 and isLocalBool
        // true to HourVouchers.
        Views.clickRow(a, "大众");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HourVouchers.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLocalBool", false));
        assertEquals("大众", next.getStringExtra("brandName"));
        assertEquals("1", next.getStringExtra("brandId"));
        assertEquals("2", next.getStringExtra("goodsType"));
    }

    @Test
    public void storesListTheirVouchersOpenTheDetailAndCallTheStore() {
        Activity a = open(HourVouchers.class, stores("大众", "1"));
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(STORE)));
        assertEquals("大众", text(a, R.id.tv_car_model));
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("北京市朝阳区东四环北路88号",
                "大众工时券100元", "￥50", "大众工时券200元", "￥90")));
        // Only stores of brand 1 are listed, so the other brand's store is absent.
        assertNull(Views.withText(a, "北京运通兴宝丰田4S店"));
        // Tapping a voucher sends goodsId 2002 and businessID 1 as ints and the price as the
        // String 90, without the ￥ shown on screen.
        Views.clickRow(a, "大众工时券200元");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HourVouchersDetail.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getBundleExtra("dataBundle");
        assertEquals(2002, b.getInt("goodsId"));
        assertEquals(1, b.getInt("businessID"));
        assertEquals("90", b.getString("price"));

        // The store phone in the list header opens the same CallServiceDialog used on the detail.
        a.findViewById(R.id.gongshiquan_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallServiceDialog && dialog.isShowing());
        assertEquals("010-84567890", ((TextView) dialog.findViewById(R.id.call_dialog_phone)).getText().toString());
    }

    @Test
    public void unknownBrandIsRefused() {
        Activity a = open(HourVouchers.class, stores("奇瑞", "99"));
        // Brand 99 is unknown: the toast is polled and no store row is created.
        assertTrue(StandIn.waitUntil(10000, () -> "未找到该品牌".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Views.withText(a, STORE));
    }

    @Test
    public void detailShowsTheVoucherAndCountsDown() {
        Activity a = detail(2001, 1, "50");
        assertEquals("商品详情", text(a, R.id.tvTitle));
        assertEquals("大众工时券100元", text(a, R.id.tv_content_title));
        assertEquals("￥50", text(a, R.id.tv_content_price1));
        // The market price is shown with its own prefix and no ￥ sign.
        assertEquals("市场价:100", text(a, R.id.tv_content_market_price1));
        assertEquals("北京市朝阳区东四环北路88号", text(a, R.id.businessAddress));
        assertEquals("4S店通用", text(a, R.id.tv_name1));
        assertEquals("过期自动退", text(a, R.id.tv_name2));
        assertEquals("该商户其他商品(适用大众)", text(a, R.id.otherProdectTitle));
        // end is captured once; within 3 s the countdown must change the text while keeping the
        // prefix, which shows the timer ticks.
        String end = text(a, R.id.tv_detial_endtime);
        assertTrue(end, end.startsWith("距离商品下架还有"));
        // The buy button is enabled while the goods are still on sale.
        assertTrue(a.findViewById(R.id.tv_go_pay2).isEnabled());
        assertTrue(StandIn.waitUntil(3000, () -> !end.equals(text(a, R.id.tv_detial_endtime))));
        assertTrue(text(a, R.id.tv_detial_endtime).startsWith("距离商品下架还有"));
    }

    @Test
    public void buyOpensTheOrderForm() {
        Activity a = detail(2001, 1, "50");
        a.findViewById(R.id.tv_go_pay2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLocalBool", false));
        assertEquals(2001, next.getIntExtra("goodsId", -1));
        assertEquals(1, next.getIntExtra("businessId", -1));
        // isAppointment and secondKill arrive as int 0, though secondKill went into the bundle as
        // the String 0; the -1 defaults catch a missing or mistyped extra.
        assertEquals(0, next.getIntExtra("isAppointment", -1));
        assertEquals(0, next.getIntExtra("secondKill", -1));
    }

    @Test
    public void mapCallAndShareOfTheStore() {
        // Set before the detail opens, so the WeChat share reports success.
        UMSocialService.setShareResult(200);
        Activity a = detail(2001, 1, "50");
        a.findViewById(R.id.business_map).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        // The map intent carries the store's coordinates and its name under businessName.
        assertEquals(39.962, next.getDoubleExtra("currentlat", 0), 1e-9);
        assertEquals(116.489, next.getDoubleExtra("currentlon", 0), 1e-9);
        assertEquals(STORE, next.getStringExtra("businessName"));
        a.findViewById(R.id.callPhone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallServiceDialog && dialog.isShowing());
        assertEquals("010-84567890", ((TextView) dialog.findViewById(R.id.call_dialog_phone)).getText().toString());
        dialog.dismiss();

        a.findViewById(R.id.ib_share).performClick();
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        board.getContentView().findViewById(R.id.wechat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherGoodsOfTheStoreOpenTheirDetail() {
        Activity a = detail(2001, 1, "50");
        // The other goods of the store mix kinds: a voucher opens another HourVouchersDetail with
        // its own goodsId.
        Views.clickRow(a, "大众工时券200元");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HourVouchersDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(2002, next.getBundleExtra("dataBundle").getInt("goodsId"));
        // A maintenance package opens MainTainInfoActivity with a CommonBean whose goodsId 1001
        // and customerId 1 are Strings, the latter matching business id 1.
        Views.clickRow(a, "速腾小保养套餐");
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTainInfoActivity.class.getName(), next.getComponent().getClassName());
        CommonBean bean = (CommonBean) next.getSerializableExtra("bean");
        assertEquals("1001", bean.getGoodsId());
        assertEquals("1", bean.getCustomerId());
    }

    @Test
    public void voucherTheStoreDoesNotSellIsRefused() {
        Activity a = detail(2003, 1, "55");
        // Goods 2003 is not sold by store 1. detail() already waited for the toast, so it is read
        // directly, and the title never shows the voucher's name.
        assertEquals("该商家暂不提供此商品", ShadowToast.getTextOfLatestToast());
        assertNotEquals("大众工时券100元", text(a, R.id.tv_content_title));
    }
}
