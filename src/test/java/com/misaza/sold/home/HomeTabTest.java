/*
 * Robolectric tests that open the home tabs activity through the Home helpers and StandIn, then
 * check what the home tab shows and starts: texts, dialogs, toasts, the intents it launches, and
 * the values it keeps in SPUtils. Home.open always sets the chosen city to 北京 (id 10) first, so
 * tests that need another chosen city write SPUtils themselves and build the activity directly.
 * Two tests destroy the first activity and start a second one to check what carries over between
 * starts. The send helper posts messages to the fragment's handler, the way other screens tell the
 * home tab to reload.
 */
package com.misaza.sold.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.activity.BrandCarHourVouchers;
import com.misaza.sold.activity.GlassListActivity;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.activity.PositioningSelectCityActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.dialog.CutCityDialog;
import com.misaza.sold.dialog.GiftDialog;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The home tab (city label, located-city prompt, the user's cars, the maintenance and other grids,
 * reloads on city / login / car changes), the switch-city prompt and the gift popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Before
    public void setUp() {
        // Every test starts StandIn here and stops it in tearDown, so each test gets its own
        // server state.
        StandIn.start();
    }

    @After
    public void tearDown() {
        // App.getInstance() is a shared object, and some tests put a city name in deviceId to
        // steer the located city. Clearing it keeps one test's located city from leaking into the
        // next.
        App.getInstance().deviceId = "";
        StandIn.stop();
    }

    @Test
    public void homeTabShowsCityLocalCarAndGrids() {
        // One car is kept on the phone and deviceId is still empty. The home tab is expected to
        // label the car as brand plus style, show the chosen city and both grids, and toast that
        // location failed.
        Home.keepCar(1, "大众", 101, "速腾", "1.4T 自动");
        Activity home = Home.homeShowing("大众 速腾");
        assertEquals("定位失败\n请检查网络", ShadowToast.getTextOfLatestToast());
        List<String> texts = StandIn.texts(home);
        assertTrue(texts.toString(), texts.contains("北京"));
        assertTrue(texts.contains("为您的爱车推荐以下保养项目"));
        assertTrue(texts.contains("小保养"));
        assertTrue(texts.contains("汽车贴膜"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.gift_fl).getVisibility());
        // the answer is kept for the next start, the sell-car tab and the gift popup
        List<HomeDataBean> cache = SPUtils.readAllObjectPre("home_data");
        // One load should leave exactly one HomeDataBean under "home_data", with a sell-car URL
        // and a non-empty comerList.
        assertEquals(1, cache.size());
        assertNotNull(cache.get(0).getSellcarUrl());
        assertFalse(cache.get(0).getComerList().isEmpty());
    }

    @Test
    public void locatedCityOtherThanChosenOffersSwitchAndHomeFollows() {
        // The located city 上海 differs from the chosen 北京, so the switch-city prompt is expected.
        // The message shows the name without its 市 suffix.
        App.getInstance().deviceId = "上海市";
        Activity home = Home.homeShowing(Home.NO_CAR_WORDS);
        assertTrue(StandIn.waitUntil(5000, () -> Home.shown(CutCityDialog.class) != null));
        Dialog prompt = Home.shown(CutCityDialog.class);
        assertEquals("当前定位城市为：上海，是否切换为定位城市",
                ((TextView) prompt.findViewById(R.id.call_dialog_message)).getText().toString());

        // call_dialog_01 accepts the switch: the dialog closes, and myCity/myCityId become 上海/"20"
        // at once. tv_city is updated later, hence the wait.
        prompt.findViewById(R.id.call_dialog_01).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("上海", SPUtils.getString("myCity", ""));
        assertEquals("20", SPUtils.getString("myCityId", ""));
        final TextView city = (TextView) home.findViewById(R.id.tv_city);
        assertTrue(StandIn.waitUntil(5000, () -> "上海".equals(city.getText().toString())));
    }

    @Test
    public void giftPopupShowsOnFirstStartOnlyAndOpensTheGiftPage() {
        // Home.open marks this as a first start, and the gift popup should appear without any tap.
        // dot_view is visible because 北京 has two gifts.
        ActivityController<HomeBottomTabFragmentActivity> first = Home.open();
        assertTrue(StandIn.waitUntil(15000, () -> Home.shown(GiftDialog.class) != null));
        Dialog gift = Home.shown(GiftDialog.class);
        assertEquals(View.VISIBLE, gift.findViewById(R.id.dot_view).getVisibility()); // two gifts in 北京

        // Tapping the gift image closes the popup and starts WebViewActivity with the first
        // activity's title and its URL, which carries platform=android.
        gift.findViewById(R.id.gift_iv).performClick();
        assertFalse(gift.isShowing());
        Intent page = StandIn.nextStarted(0);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("春季保养节 全场8折起", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("myUrl"), page.getStringExtra("myUrl").contains("page/activity/1.html?platform=android"));
        // The first activity is destroyed before the second start, so only one home instance is
        // alive.
        first.pause().stop().destroy();

        // the next start: the gift time is the same, no popup until the gift icon is tapped
        ShadowDialog.reset();
        Activity home = Home.homeShowing(Home.NO_CAR_WORDS);
        // The result is not asserted: the call only gives a popup 1.5 s to appear, so the
        // assertNull that follows shows none did.
        StandIn.waitUntil(1500, () -> Home.shown(GiftDialog.class) != null);
        assertNull(Home.shown(GiftDialog.class));
        home.findViewById(R.id.gift_fl).performClick();
        assertNotNull(Home.shown(GiftDialog.class));
    }

    @Test
    public void maintainGridOpensSeckillPageGoodsAndAllItemsOfTheCar() {
        // The maintenance grid is only checked with a car kept, since the all-items cell passes
        // the car to MainTainForCars as "carInfos".
        Home.keepCar(1, "大众", 101, "速腾", "1.4T 自动");
        Activity home = Home.homeShowing("大众 速腾");

        // The seckill cell opens a web page: title, a reload URL ending in page/seckill.html, and
        // a share bean.
        clickCell(home, "99元秒杀");
        Intent seckill = StandIn.nextStarted(0);
        assertEquals(WebViewActivity.class.getName(), seckill.getComponent().getClassName());
        assertEquals("99元秒杀", seckill.getStringExtra("title"));
        assertTrue(seckill.getStringExtra("urlforReLoad").endsWith("page/seckill.html"));
        assertNotNull(seckill.getSerializableExtra("shareBean"));

        clickCell(home, "小保养");
        Intent goods = StandIn.nextStarted(0);
        assertEquals(GoodsAndShopActivity.class.getName(), goods.getComponent().getClassName());

        clickCell(home, "全部保养项目");
        Intent all = StandIn.nextStarted(0);
        assertEquals(MainTainForCars.class.getName(), all.getComponent().getClassName());
        assertNotNull(all.getSerializableExtra("carInfos"));
    }

    @Test
    public void otherGridLinksOpenTheFilmListHourVouchersAndBrands() {
        Activity home = Home.homeShowing(Home.NO_CAR_WORDS);

        // The film cell passes bean code "1". The intent is then opened to check that the film
        // list loads its brands (3M).
        Intent film = clickOther(home, "汽车贴膜");
        assertEquals(GlassListActivity.class.getName(), film.getComponent().getClassName());
        assertEquals("1", ((CommonBean) film.getSerializableExtra("bean")).getCode());
        Activity films = StandIn.open(film).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(films).contains("3M")));

        // Hour vouchers go out as typeId 12 with goodsType 2. Brand maintenance, below, goes out
        // as typeId 8, goodsType 1, secondKill 0.
        Intent vouchers = clickOther(home, "工时券");
        assertEquals(BrandCarHourVouchers.class.getName(), vouchers.getComponent().getClassName());
        CommonBean bean = (CommonBean) vouchers.getSerializableExtra("bean");
        assertEquals(12, bean.getTypeId());
        assertEquals(2, bean.getGoodsType());
        Activity brands = StandIn.open(vouchers).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(brands).contains("大众")));

        Intent maintain = clickOther(home, "品牌保养");
        assertEquals(BrandCarActivtiy.class.getName(), maintain.getComponent().getClassName());
        bean = (CommonBean) maintain.getSerializableExtra("bean");
        assertEquals(8, bean.getTypeId());
        assertEquals(1, bean.getGoodsType());
        assertEquals(0, bean.getSecondKill());
    }

    @Test
    public void carButtonsEditTheShownCarAndRefuseASixthCar() {
        // A located 北京市 matches the chosen 北京, so no switch prompt may appear.
        App.getInstance().deviceId = "北京市"; // located in the chosen city: nothing to ask
        Home.keepCar(1, "大众", 101, "速腾", "1.4T 自动");
        Activity home = Home.homeShowing("大众 速腾");
        assertNull(Home.shown(CutCityDialog.class));
        // modification_iv edits the shown car: type 1 and the KeepCarType with styleId 101.
        home.findViewById(R.id.modification_iv).performClick();
        Intent edit = StandIn.nextStarted(0);
        assertEquals(AddMotorcycleTypeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("type", -1));
        assertEquals(101, ((KeepCarType) edit.getSerializableExtra("car")).getStyleId());

        // Four more cars on top of the one kept above make five, the count checked next. With five
        // kept, add_iv only toasts upperlimit and starts nothing.
        Home.keepCar(1, "大众", 102, "朗逸", "1.6L 自动");
        Home.keepCar(2, "丰田", 201, "卡罗拉", "1.2T 自动");
        Home.keepCar(2, "丰田", 202, "凯美瑞", "2.0L 自动");
        Home.keepCar(3, "本田", 301, "雅阁", "2.0L 自动");
        assertEquals(5, new KeepCarTypeUtils(home).getCarTypesNum());
        home.findViewById(R.id.add_iv).performClick();
        assertEquals(home.getString(R.string.upperlimit), ShadowToast.getTextOfLatestToast());
        assertNull(StandIn.nextStarted(0));
    }

    @Test
    public void carsAddedAndLoginReloadTheHomeTab() {
        Activity home = Home.homeShowing(Home.NO_CAR_WORDS);

        // a car added (AddMotorcycleTypeActivity keeps it and tells the home tab: message 3)
        Home.keepCar(2, "丰田", 201, "卡罗拉", "1.2T 自动");
        // After the car is kept, message 3 makes the home tab reload and show the new car label.
        send(3);
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(home).contains("丰田 卡罗拉")));

        // login: the phone's cars go to the member, the phone forgets them (LoginByPhone), message 2
        StandIn.login("13800005555");
        // Clearing the phone's cars before message 2 means a car label can only come back from the
        // logged-in member's cars.
        new KeepCarTypeUtils(home).clean();
        send(2);
        // The id of the member's first car on the server. The edit intent carries it as a String
        // "id" once the home tab shows member cars.
        String carId = "" + StandIn.server.member("13800005555").cars.get(0).id;
        // The reload is asynchronous, so the edit button is clicked on every poll until the
        // started intent carries the member car's id.
        assertTrue(StandIn.waitUntil(10000, () -> {
            home.findViewById(R.id.modification_iv).performClick();
            Intent e = StandIn.nextStarted(0);
            return e != null && carId.equals(e.getStringExtra("id"));
        }));
        assertTrue(StandIn.texts(home).contains("丰田 卡罗拉"));
    }

    @Test
    public void serverDownShowsErrorAndCityBarThenRetryLoads() {
        // The server is stopped before the activity opens, so the home data request fails with the
        // net_failue toast.
        StandIn.server.stop();
        Activity home = Home.open().get();
        assertTrue(StandIn.waitUntil(20000, () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().equals(home.getString(R.string.net_failue))));
        // Even without data, the top city bar shows 北京 and opens PositioningSelectCityActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.top_city_ll).getVisibility());
        assertTrue(StandIn.texts(home).contains("北京"));
        home.findViewById(R.id.top_city_ll).performClick();
        assertEquals(PositioningSelectCityActivity.class.getName(), StandIn.nextStarted(0).getComponent().getClassName());

        // the server is back: the retry button loads the home tab
        Home.retryShows(home, Home.NO_CAR_WORDS);
        // Once the retry loads the data, the top city bar is hidden again.
        assertEquals(View.GONE, home.findViewById(R.id.top_city_ll).getVisibility());
    }

    @Test
    public void newActivitiesInAnotherCityBringBackTheBadge() {
        ActivityController<HomeBottomTabFragmentActivity> first = Home.open();
        final Activity home = first.get();
        assertTrue(StandIn.waitUntil(15000, () -> Home.shown(GiftDialog.class) != null));
        // On a first start, the activities badge taoyouhui_new is shown. Opening the activities
        // tab sets isFirstShowtaoyouhui to true.
        assertEquals(View.VISIBLE, home.findViewById(R.id.taoyouhui_new).getVisibility());
        home.findViewById(R.id.home_activities).performClick(); // seen: no badge any more
        first.pause().stop().destroy();
        assertTrue(SPUtils.getBoolean("isFirstShowtaoyouhui", false));

        // next start in 上海, whose latest activity is another: the badge is back
        ShadowDialog.reset();
        // Home.open would reset the city to 北京, so 上海 is written directly and the activity is
        // built without it.
        SPUtils.putString("myCity", "上海");
        SPUtils.putString("myCityId", "20");
        final Activity again = Robolectric.buildActivity(HomeBottomTabFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class)).setup().get();
        assertTrue(StandIn.waitUntil(15000, () -> again.findViewById(R.id.taoyouhui_new).getVisibility() == View.VISIBLE));
        // The badge comes back because 上海's latest activity differs, yet the gift popup does not
        // reappear.
        assertNull(Home.shown(GiftDialog.class));
    }

    /** Sends the home tab's message as the other screens do. */
    static void send(int what) {
        Message msg = new Message();
        msg.what = what;
        // homeFargment is a static field, so a home tab must already be created before this is
        // called; every caller opens one first.
        TabHomeFragment.homeFargment.handler.sendMessage(msg);
    }

    /** Clicks the other grid's cell with the title; the Activity it starts. */
    static Intent clickOther(Activity home, String title) {
        // Each cell is built anew with getView(i, null, grid) just to read its title. The item
        // click then uses position i and id i, and the started intent is returned.
        android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.other_gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) cell.findViewById(R.id.other_title_text)).getText().toString())) {
                grid.performItemClick(cell, i, i);
                return StandIn.nextStarted(0);
            }
        }
        // No cell matched the title, so the test fails here instead of asserting on a null intent.
        throw new AssertionError("no cell " + title);
    }

    /** Clicks the maintenance grid cell with the title. */
    public static void clickCell(Activity home, String title) {
        android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.maintain_gv);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) cell.findViewById(R.id.maintain_title_text)).getText().toString())) {
                // The click goes to maintain_item_ll inside a freshly built view, not one on
                // screen, so it only works if getView sets that view's listener.
                cell.findViewById(R.id.maintain_item_ll).performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }
}
