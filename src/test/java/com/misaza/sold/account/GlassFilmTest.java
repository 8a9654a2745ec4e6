/*
 * Drives the glass-film screens under Robolectric against the server that StandIn starts for each
 * test. There are two screens: the list, opened with a film type code, and the detail, opened with
 * a goodsId. The helpers list, film and detail build the same intents the app's links send and
 * return the activity created by StandIn.open; detail also waits until film 3001's name is shown,
 * so tests that use it begin on a loaded page. Server data arrives after the screen opens, so
 * every content check polls with StandIn.waitUntil and asserts the boolean it returns. Navigation
 * is checked through the intent Robolectric records as the next started activity, without opening
 * it.
 */
package com.misaza.sold.account;

import static com.misaza.sold.account.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.GlassFilmDetailActivity;
import com.misaza.sold.activity.GlassListActivity;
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

/** Glass film list (groups of films) → film detail (slider, stores, templates, steps, buy, share). */
@RunWith(RobolectricTestRunner.class)
public class GlassFilmTest {
    /**
     * Name the server returns for goods 3001; its appearance is the sign that the list group or
     * the detail page has rendered.
     */
    static final String FILM = "3M 晶锐70 全车膜";

    @Before
    public void setUp() {
        // Every test starts StandIn afresh and calls inBeijing on it before any screen opens, so
        // the store rows asserted below come from that setup.
        StandIn.start();
        StandIn.inBeijing();
    }

    @After
    public void tearDown() {
        // Sets the share result back to 40000 after every test, so the 200 set by
        // shareGoesToWeChat never carries over into the next test.
        UMSocialService.setShareResult(40000);
        StandIn.stop();
    }

    /** The film list as the home page's links open it: a CommonBean with the film type's code. */
    static Activity list(String code) {
        // The list reads isformhtml and a serializable CommonBean whose only field set is the
        // code; code 1 yields the groups 3M and 龙膜, and code 9 yields none.
        CommonBean bean = new CommonBean();
        bean.setCode(code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GlassListActivity.class);
        intent.putExtra("isformhtml", false);
        intent.putExtra("bean", bean);
        return StandIn.open(intent).get();
    }

    /** The film detail as the list opens it. */
    static Activity film(String goodsId) {
        // Only goodsId is passed; 3001, 3002 and 9999 cover a complete film, a film with few
        // sections and one the server does not know.
        return StandIn.open(new Intent(RuntimeEnvironment.getApplication(), GlassFilmDetailActivity.class)
                .putExtra("goodsId", goodsId)).get();
    }

    /** The detail of 3M 晶锐70 全车膜 (3001), shown. */
    static Activity detail() {
        Activity a = film("3001");
        // The 10 s limit bounds the server round trip; if the name never shows, the failure
        // surfaces here and not in a later, less telling assertion.
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(FILM)));
        return a;
    }

    @Test
    public void listGroupsTheFilmsOneOpenAtATimeAndOpensTheDetail() {
        Activity a = list("1");
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).containsAll(Arrays.asList("3M", "龙膜"))));
        // The header R.id.tv carries the film type's name for code 1.
        assertEquals("汽车贴膜", text(a, R.id.tv));
        // Tapping a group row expands it; the shorter 2 s wait is only for its child rows to
        // appear.
        Views.clickRow(a, "3M");
        assertTrue(StandIn.waitUntil(2000, () -> StandIn.texts(a).contains(FILM)));
        // Each film row shows its price with the ￥ sign, its tags and its name, for both films of
        // the 3M group.
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("￥2980", "￥3980", "隔热", "3M 朗清 全车膜", "防爆")));
        // No visible text may begin with http, so link fields of the data never end up rendered as
        // text.
        for (String t : StandIn.texts(a)) assertFalse(t, t.startsWith("http"));
        Views.clickRow(a, FILM);
        // getNextStartedActivity removes and returns the intent the row tap started; here goodsId
        // travels as a String, while the order form later receives it as an int.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GlassFilmDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3001", next.getStringExtra("goodsId"));

        // opening a group closes the other; a second tap closes it
        Views.clickRow(a, "龙膜");
        assertTrue(StandIn.waitUntil(2000, () -> StandIn.texts(a).contains("龙膜 畅悦 全车膜")));
        // FILM is gone because opening the 龙膜 group collapsed the 3M group.
        assertFalse(StandIn.texts(a).contains(FILM));
        Views.clickRow(a, "龙膜");
        // The negated condition passes once the group's child row has disappeared after the second
        // tap.
        assertTrue(StandIn.waitUntil(2000, () -> !StandIn.texts(a).contains("龙膜 畅悦 全车膜")));
    }

    @Test
    public void unknownFilmTypeIsRefused() {
        Activity a = list("9");
        // The toast comes after the server replies, so it is polled; no group rows are rendered
        // for the unknown code.
        assertTrue(StandIn.waitUntil(10000, () -> "暂无该类商品".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(Views.withText(a, "3M"));
    }

    @Test
    public void detailShowsSliderPricesTemplatesAndSteps() {
        Activity a = detail();
        ViewGroup slider = (ViewGroup) a.findViewById(R.id.slider_banner_three);
        assertTrue(slider.isShown());
        // With a slider shown, the single-image view my_img stays GONE; the slider's ViewPager
        // adapter holds the film's 2 images.
        assertEquals(View.GONE, a.findViewById(R.id.my_img).getVisibility());
        assertEquals(2, ((ViewPager) slider.getChildAt(0)).getAdapter().getCount());
        assertEquals("￥2980", text(a, R.id.tv_content_price));
        // The price appears twice, in the content block and in the top bar, and both must match.
        assertEquals("￥2980", text(a, R.id.tv_content_price_top));
        assertEquals("市场价：3980", text(a, R.id.tv_content_market_price));
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("原厂正品", "质保5年", "免费上门")));
        assertEquals("请提前1天电话预约施工时间", text(a, R.id.reserve_information_tv));
        assertEquals("约3小时", text(a, R.id.construction_time_tv));
        assertEquals("购买后90天内到店施工，过期自动退款", text(a, R.id.tv_notice_content));
        // construction_time_view is visible for 3001, which has every section;
        // sectionsTheFilmLacksAreHidden shows it GONE for 3002.
        assertTrue(a.findViewById(R.id.construction_time_view).isShown());
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("清洁玻璃", "裁膜烤膜", "贴膜验收", "贴膜后检查无气泡再交车")));
    }

    @Test
    public void sectionsTheFilmLacksAreHidden() {
        Activity a = film("3002");
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("3M 朗清 全车膜")));
        // 3002 has only the construction time
        assertEquals("约2.5小时", text(a, R.id.construction_time_tv));
        assertTrue(a.findViewById(R.id.ll_construction_time_process).isShown());
        // Each container whose data 3002 lacks is GONE, while ll_construction_time_process stays
        // shown for its one filled field.
        assertEquals(View.GONE, a.findViewById(R.id.view_reserve_information).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.view_noticeforuse).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.construction_process_ll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.construction_time_view).getVisibility());
    }

    @Test
    public void unknownFilmShowsTheErrorPageWithBack() {
        // The server does not know goods 9999, so the activity shows its reload page instead of
        // the detail.
        Activity a = film("9999");
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("重新加载")));
        assertTrue(a.findViewById(R.id.back_iv1).isShown());
        // back_iv1 belongs to the reload page, and tapping it must finish the activity.
        a.findViewById(R.id.back_iv1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedLoadIsRetried() {
        // With the server stopped before the screen opens, the first load fails and the reload
        // page appears.
        StandIn.server.stop();
        Activity a = film("3001");
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("重新加载")));
        // The server is restarted before the reload tap, so the retry reaches it.
        StandIn.restart();
        Views.withText(a, "重新加载").performClick();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(FILM)));
        // The reload text must be gone, showing the error page was replaced by the detail and not
        // left beside it.
        assertFalse(StandIn.texts(a).contains("重新加载"));
    }

    @Test
    public void storesUnfoldAndFold() {
        Activity a = detail();
        ListView stores = (ListView) a.findViewById(R.id.glassfilm_lv);
        // Folded, the store adapter holds 1 of the 2 stores, and the footer names the total of 2.
        assertEquals(1, stores.getAdapter().getCount());
        assertEquals("展开全部2家商铺", text(a, R.id.tv_totle_store));
        // Each tap on ll_unfold toggles between 1 and 2 adapter rows and swaps the footer wording.
        a.findViewById(R.id.ll_unfold).performClick();
        assertEquals(2, stores.getAdapter().getCount());
        assertEquals("收起全部2家商铺", text(a, R.id.tv_totle_store));
        // The second store's name only shows once the list is unfolded.
        assertTrue(StandIn.waitUntil(2000, () -> StandIn.texts(a).contains("北京运通兴宝丰田4S店")));
        a.findViewById(R.id.ll_unfold).performClick();
        assertEquals(1, stores.getAdapter().getCount());
        assertEquals("展开全部2家商铺", text(a, R.id.tv_totle_store));
    }

    @Test
    public void storeRowsShowTheMapAndCallTheStore() {
        Activity a = detail();
        // getChildAt(0) is the first rendered row, the store with the Chaoyang address.
        View row = ((ListView) a.findViewById(R.id.glassfilm_lv)).getChildAt(0);
        assertEquals("北京博瑞祥云一汽大众4S店", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("营业时间：08:30-18:00", ((TextView) row.findViewById(R.id.tv_store_time)).getText().toString());
        // A tap on the row and a tap on its address both open MapActivity with the store's
        // coordinates and address.
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(39.962, next.getDoubleExtra("currentlat", 0), 1e-9);
        assertEquals("北京市朝阳区东四环北路88号", next.getStringExtra("businessAddress"));
        // The earlier getNextStartedActivity already consumed the row tap's intent, so the next
        // call returns the one from the address tap.
        row.findViewById(R.id.ll_store_address).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(116.489, next.getDoubleExtra("currentlon", 0), 1e-9);
        // The phone button opens CallServiceDialog with the store's number, read from its
        // call_dialog_phone view.
        row.findViewById(R.id.fl_store_call).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CallServiceDialog && dialog.isShowing());
        assertEquals("010-84567890", ((TextView) dialog.findViewById(R.id.call_dialog_phone)).getText().toString());
    }

    @Test
    public void buyOpensTheOrderForm() {
        Activity a = detail();
        a.findViewById(R.id.tv_go_pay).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitOrder.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLocalBool", false));
        // getIntExtra with a default of -1 fails visibly if goodsId were missing or put as a
        // String.
        assertEquals(3001, next.getIntExtra("goodsId", -1));
    }

    @Test
    public void shareGoesToWeChat() {
        // Set before the detail opens, so the share on this screen reports success; tearDown
        // resets it.
        UMSocialService.setShareResult(200);
        Activity a = detail();
        a.findViewById(R.id.share_iv).performClick();
        // The share board is a PopupWindow, found through the application's shadow and not the
        // activity's.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        board.getContentView().findViewById(R.id.wechat_circle).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
