/*
 * Checks MainTainInfoActivity, which shows one goods item at one store. storeRow fetches a store
 * row from the server through AppApi.fourSStore. openStoreGoods passes that row as the "store"
 * extra and waits until the goods name appears, and every test but the last starts that way. The
 * tests then check the detail texts and the countdown, the intents that the order, map and
 * other-goods taps start, and the call dialog and share popup. The last test checks the screen's
 * answer when the store does not sell the goods.
 */
package com.misaza.sold.maintain;

import static com.misaza.sold.maintain.Screens.intent;
import static com.misaza.sold.maintain.Screens.open;
import static com.misaza.sold.maintain.Screens.waitShows;
import static com.misaza.sold.maintain.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.HourVouchersDetail;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.MapActivity;
import com.misaza.sold.activity.SubmitOrder;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.MainTainFourStore;
import com.misaza.sold.bean.MainTainFourStore.FourStoreInfo.FourStoreList.StoreListInfo;
import com.misaza.sold.core.AppApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A store's goods detail (MainTainInfoActivity): goods, store, notes, other goods and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainTainInfoActivityTest {

    @Before
    public void setUp() {
        Screens.start();
    }

    @After
    public void tearDown() {
        StandIn.waitUntil(300, () -> false);
        Screens.closeAll();
        StandIn.stop();
    }

    /** The first store the store list gives for 速腾's small maintenance, as the list's row hands it on. */
    private static StoreListInfo storeRow() {
        // StandIn.call turns the callback request into a returned answer, here the store list for
        // style 101 at level 1.4T.
        Object answer = StandIn.call(l -> AppApi.fourSStore(RuntimeEnvironment.getApplication(), 101, 1, 8, "1.4T 自动",
                399f, "小保养", "0", 10, 20, 1, -1, -1, "1", "0", l));
        MainTainFourStore.FourStoreInfo.FourStoreList list = ((MainTainFourStore) answer).getResult().getList();
        StoreListInfo store = list.getRecommentList().get(0);
        // The list carries secondKill once for all its stores, so it is copied onto the chosen row
        // before the row is handed on.
        store.setSecondKill(list.getSecondKill()); // StoreDetailClickListener
        return store;
    }

    private static MainTainInfoActivity openStoreGoods() {
        Intent intent = intent(MainTainInfoActivity.class);
        intent.putExtra("store", storeRow());
        MainTainInfoActivity a = open(intent);
        // Waiting for the goods name ensures the detail request has returned before any test
        // inspects the screen.
        waitShows(a, "速腾小保养套餐");
        return a;
    }

    @Test
    public void showsTheGoodsAtTheStoreWithItsNotesAndOtherGoods() {
        MainTainInfoActivity a = openStoreGoods();
        List<String> texts = StandIn.texts(a);
        assertTrue(texts.toString(), texts.contains("原厂配件"));
        assertTrue(texts.contains("随时退款"));
        assertTrue(texts.contains("原厂5W-40全合成机油 4L")); // contents
        assertTrue(texts.contains("建议每5000公里或6个月进行一次小保养")); // purchase notes
        assertTrue(texts.contains("北京博瑞祥云一汽大众4S店"));
        assertTrue(texts.contains("北京市朝阳区东四环北路88号"));
        assertTrue(texts.toString(), texts.contains("速腾大保养套餐")); // the store's other goods
        assertTrue(texts.contains("大众工时券100元"));
        assertFalse(texts.contains("3M 晶锐70 全车膜"));
        // The photo list holds two entries for this store.
        assertEquals(2, ((ListView) a.findViewById(R.id.business_photo_lv)).getAdapter().getCount()); // photos
        assertTrue(a.findViewById(R.id.tv_go_pay2).isEnabled());
        // the sale's end counts down by the second
        final TextView end = (TextView) a.findViewById(R.id.tv_detial_endtime);
        final String before = end.getText().toString();
        assertTrue(before, before.startsWith("距结束还剩："));
        // The end-time text must change within 3 seconds while keeping its prefix, which shows
        // that the countdown ticks on its own.
        assertTrue(StandIn.waitUntil(3000, () -> !end.getText().toString().equals(before)));
        assertTrue(end.getText().toString().startsWith("距结束还剩："));
    }

    @Test
    public void orderButtonOpensTheOrderOfThisGoodsAtThisStore() {
        StandIn.login("13812340003");
        MainTainInfoActivity a = openStoreGoods();
        a.findViewById(R.id.tv_go_pay2).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        // The order intent carries goods 1001 at business 1, with secondKill 0, the value copied
        // from the store list in storeRow.
        assertEquals(1001, b.getInt("goodsId"));
        assertEquals(1, b.getInt("businessId"));
        assertEquals(0, b.getInt("secondKill"));
        assertEquals(0, b.getInt("isAppointment"));
        assertTrue(b.getBoolean("isLocalBool"));
    }

    @Test
    public void mapCallAndShareOfTheStore() {
        MainTainInfoActivity a = openStoreGoods();
        a.findViewById(R.id.ll_jumpToMapPage).performClick();
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates are compared within 1e-6 because they travel as doubles.
        assertEquals(39.962, map.getDoubleExtra("currentlat", 0), 1e-6);
        assertEquals(116.489, map.getDoubleExtra("currentlon", 0), 1e-6);
        assertEquals("北京博瑞祥云一汽大众4S店", map.getStringExtra("businessName"));

        a.findViewById(R.id.ll_detial_phone).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        // The call dialog must show the store's phone number; it is dismissed before the share
        // tap.
        assertNotNull(StandIn.withText(call.getWindow().getDecorView(), "13800000001"));
        call.dismiss();

        a.findViewById(R.id.ib_share).performClick();
        // Sharing opens a popup window rather than a screen, so the application's latest popup is
        // checked.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void otherGoodsOpenTheirOwnDetail() {
        MainTainInfoActivity a = openStoreGoods();
        AdapterView<?> others = (AdapterView<?>) a.findViewById(R.id.other_project);
        // Tapping another package starts a second MainTainInfoActivity with a CommonBean for goods
        // 1002 and customer "1". That screen is then opened to show the package's own contents.
        tapRow(others, "速腾大保养套餐");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTainInfoActivity.class.getName(), next.getComponent().getClassName());
        CommonBean bean = (CommonBean) next.getSerializableExtra("bean");
        assertEquals("1002", bean.getGoodsId());
        assertEquals("1", bean.getCustomerId());
        MainTainInfoActivity other = open(next);
        waitShows(other, "原厂火花塞 4个");
        assertTrue(StandIn.texts(other).contains("速腾大保养套餐"));

        // A voucher row leads to HourVouchersDetail instead, with its ids in the "dataBundle"
        // bundle under "goodsId" and "businessID".
        tapRow(others, "大众工时券100元");
        Intent voucher = shadowOf(a).getNextStartedActivity();
        assertEquals(HourVouchersDetail.class.getName(), voucher.getComponent().getClassName());
        Bundle b = voucher.getBundleExtra("dataBundle");
        assertEquals(2001, b.getInt("goodsId"));
        assertEquals(1, b.getInt("businessID"));
    }

    @Test
    public void goodsTheStoreDoesNotSellShowsTheServersRefusal() {
        StoreListInfo store = storeRow();
        // Changing only the business id keeps the row's goods but points at a store the server
        // refuses them for. The refusal is toasted, and the screen shows its failure text without
        // the goods name.
        store.setBusinessId("2"); // 丰田's store does not sell 速腾's goods
        Intent intent = intent(MainTainInfoActivity.class);
        intent.putExtra("store", store);
        MainTainInfoActivity a = open(intent);
        assertTrue(Screens.toasted("该商家暂不提供此商品"));
        waitShows(a, "加载失败");
        assertFalse(StandIn.texts(a).contains("速腾小保养套餐"));
    }
}
