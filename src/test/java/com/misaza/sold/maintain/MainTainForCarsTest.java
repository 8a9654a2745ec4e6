/*
 * Checks MainTainForCars: a slider of the user's cars above a ViewPager of two goods tabs, each
 * tab holding a pull-to-refresh list. Cars are seeded with Screens.keepCar for a guest or
 * Screens.serverCar for a member. The tests then assert which car's goods each tab shows, how
 * paging and refresh change the list, and how the slider, a reminder intent or the flag extra
 * choose the car and tab. They also check where a tapped goods row leads. The private helpers find
 * the tab page currently in view and read its texts, its distinct goods count and its sale badges,
 * so assertions ignore pages that are laid out but not shown.
 */
package com.misaza.sold.maintain;

import static com.misaza.sold.maintain.Screens.intent;
import static com.misaza.sold.maintain.Screens.keepCar;
import static com.misaza.sold.maintain.Screens.open;
import static com.misaza.sold.maintain.Screens.waitShows;
import static com.misaza.sold.maintain.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.account.RedPacketTest;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.adapter.MainTainHomeAdapter;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.RecommendMainTain;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.core.AppService;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.home.HomeTabTest;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.views.TcSaleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Issue 6, "all goods for the user's cars" (MainTainForCars with its car slider and the two goods tabs of
 * MainTainHomeFragment), for a guest whose cars are kept on the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTainForCarsTest {
    /** The hot-goods tab title as the tab strip shows it (RecommendMainTain.getTitles, without its commas). */
    private static final String HOT_TAB = "为您爱车提供爆品";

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

    /** The screen as the home grid's "全部" item opens it (flag 1 when there are hot goods). */
    private static MainTainForCars openForCars(int flag) {
        Intent intent = intent(MainTainForCars.class);
        // Flag 0 means the extra is left out entirely rather than sent as 0.
        if (flag == 1) intent.putExtra("flag", 1);
        intent.putExtra("lastIndex", 0);
        return open(intent);
    }

    private static ViewPager carPager(MainTainForCars a) {
        return findPager((ViewGroup) a.findViewById(R.id.sliderViewPager));
    }

    /**
     * Searches depth-first and returns the first ViewPager nested anywhere under the given group,
     * or null when there is none.
     */
    private static ViewPager findPager(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof ViewPager) return (ViewPager) c;
            if (c instanceof ViewGroup && findPager((ViewGroup) c) != null) return findPager((ViewGroup) c);
        }
        return null;
    }

    @Test
    public void guestsCarShowsItsMatchedMaintenanceWhoseGoodsOpenTheirStores() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        MainTainForCars a = openForCars(0);
        waitShows(a, "速腾小保养套餐");
        List<String> texts = StandIn.texts(a);
        assertTrue(texts.toString(), texts.contains("速腾大保养套餐"));
        assertTrue(texts.contains("￥399"));
        // Mileage is shown in units of ten thousand with one decimal, so 12000 appears as 1.2;
        // later, 30000 appears as 3.0.
        assertTrue(texts.toString(), texts.contains("已行驶1.2万公里"));
        assertFalse(texts.contains("朗逸小保养套餐"));

        tap(a, "速腾大保养套餐");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GoodsAndShopActivity.class.getName(), next.getComponent().getClassName());
        SecondBrandCarBean.StyleCar car = (SecondBrandCarBean.StyleCar) next.getSerializableExtra("carstyle2");
        assertEquals("101", car.getStyleId());
        assertEquals("1", car.getBrandId());
        assertEquals("1.4T 自动", car.getSelectLevel());
        // Besides the car's brand, style and level, the StyleCar carries typeId "8" and goodsType
        // "1" for the tapped goods.
        assertEquals("8", car.getTypeId());
        assertEquals("1", car.getGoodsType());
    }

    @Test
    public void fromTheHomeGridPullingUpPagesTheCarsGoodsAndARefreshPagesAgain() {
        keepCar(2, "丰田", 202, "凯美瑞", "2.5L 自动", 5000); // 45 goods for this car: 20 a page
        StandIn.guideSeen();
        Activity home = open(intent(HomeBottomTabFragmentActivity.class));
        waitShows(home, "丰田 凯美瑞");
        HomeTabTest.clickCell(home, "全部保养项目");
        MainTainForCars a = open(StandIn.nextStarted(0));
        // With 45 goods at 20 a page, the first load must show exactly 20 distinct goods.
        assertTrue(StandIn.waitUntil(8000, () -> distinctGoods(a) == 20));
        assertTrue(StandIn.texts(a).containsAll(Arrays.asList("为您爱车匹配专属保养", HOT_TAB)));

        // Each entry is the distinct count expected after one pull: positive pulls up for the next
        // page, negative pulls down to refresh. 20 plus a page gives 40, and the third page adds
        // only the last 5 for 45. A refresh resets to the first 20, and the next pull up reaches
        // 40 again.
        int[] pulls = {40, 45, -20, 40}; // up, up, down (refresh), up
        for (int rows : pulls) {
            RedPacketTest.pull(((PullToRefreshListView) tabPage(a).findViewById(R.id.main_tain_ListView))
                    .getRefreshableView(), rows > 0);
            // The rows value is the failure message, naming the pull that did not reach its count
            // within 8 seconds.
            assertTrue("" + rows, StandIn.waitUntil(8000, () -> distinctGoods(a) == Math.abs(rows)));
        }
    }

    /** The goods the list on screen holds, when all are distinct; else -1. */
    private static int distinctGoods(MainTainForCars a) {
        // Before the page holds its list, list or adapter is null, and -1 keeps waitUntil polling.
        PullToRefreshListView list = (PullToRefreshListView) tabPage(a).findViewById(R.id.main_tain_ListView);
        ListAdapter adapter = list == null ? null : list.getRefreshableView().getAdapter();
        // A header wraps the list's adapter, so it is unwrapped to reach MainTainHomeAdapter's
        // goodsList.
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        if (adapter == null) return -1;
        Set<String> names = new HashSet<>();
        for (RecommendMainTain.GoodsMainTainInfo g : ((MainTainHomeAdapter) adapter).goodsList) names.add(g.goodsTypeName);
        // Comparing the name count with the row count catches repeats. For example, 40 rows that
        // hold the first page twice give 20 names, so the result is -1 and a wait for 40 does not
        // pass.
        return names.size() == adapter.getCount() ? names.size() : -1;
    }

    @Test
    public void maintenanceReminderShowsTheRemindedCarsGoods() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        Intent intent = intent(MainTainForCars.class); // as PushManager.launchMainTainForCars
        // The keepCarType extra names a car the phone does not keep, and the screen shows that car
        // instead of the kept one.
        intent.putExtra("keepCarType", new KeepCarType(3, "本田", 0, "2.0L 自动", 301, "雅阁", 0));
        intent.putExtra("isPush", true);
        MainTainForCars a = open(intent);
        waitShows(a, "雅阁小保养套餐");
        assertTrue(StandIn.texts(a).contains("本田 雅阁 2.0L 自动"));
        assertFalse(StandIn.texts(a).toString().contains("速腾"));
    }

    @Test
    public void slidingToAnotherCarShowsThatCarsGoods() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        keepCar(2, "丰田", 201, "卡罗拉", "1.2T 自动", 3000);
        MainTainForCars a = openForCars(0);
        // the car kept last comes first
        waitShows(a, "卡罗拉小保养套餐");
        assertFalse(StandIn.texts(a).contains("速腾小保养套餐"));
        // Moving the slider to its second page switches the goods to that car's.
        carPager(a).setCurrentItem(1);
        waitShows(a, "速腾小保养套餐");
        assertFalse(StandIn.texts(a).contains("卡罗拉小保养套餐"));
    }

    @Test
    public void hotTabShowsTheCarsSeckillGoodsAndOpensTheirStores() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        MainTainForCars a = openForCars(0);
        assertTrue(StandIn.waitUntil(8000, () -> tabTexts(a).contains("速腾小保养套餐")));
        // The first tab holds the packages, not the seckill goods.
        assertFalse(tabTexts(a).contains("速腾小保养秒杀"));
        tap(a, HOT_TAB);
        // Waiting on the tab index and the text together ensures the seckill goods are read from
        // tab 1.
        assertTrue(StandIn.waitUntil(8000, () -> currentTab(a) == 1 && tabTexts(a).contains("速腾小保养秒杀")));
        assertFalse(tabTexts(a).contains("速腾小保养套餐"));
        assertTrue(tabTexts(a).toString(), tabTexts(a).contains("￥199"));
        // Only badges that are shown are collected, so exactly one visible badge with this
        // discount text is expected.
        assertEquals("[3.4折]", sales(tabPage(a)).toString());

        tap(a, "速腾小保养秒杀");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsAndShopActivity.class.getName(), next.getComponent().getClassName());
        SecondBrandCarBean.StyleCar car = (SecondBrandCarBean.StyleCar) next.getSerializableExtra("carstyle2");
        assertEquals("101", car.getStyleId());
        // A goods row from the hot tab hands on secondKill 1 and goodsFlag 1.
        assertEquals(1, car.getSecondKill());
        assertEquals(1, car.goodsFlag);
    }

    @Test
    public void openedForHotGoodsShowsTheHotTab() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        MainTainForCars a = openForCars(1);
        // Opening with flag 1 lands on the hot tab without any tap.
        assertTrue(StandIn.waitUntil(8000, () -> currentTab(a) == 1 && tabTexts(a).contains("速腾小保养秒杀")));
        assertFalse(tabTexts(a).contains("速腾小保养套餐"));
    }

    private static int currentTab(MainTainForCars a) {
        return ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The page of the goods tabs that is on screen. */
    private static View tabPage(MainTainForCars a) {
        ViewPager pager = (ViewPager) a.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages sit side by side one pager width apart, so the page whose left edge equals the
            // current index times the width is the one in view. If no child matches, the pager
            // itself is returned, and texts then come from every page it holds.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        return pager;
    }

    private static List<String> tabTexts(MainTainForCars a) {
        List<String> texts = new ArrayList<>();
        StandIn.collect(tabPage(a), texts);
        return texts;
    }

    /** The discounts the hot rows' sale badges show. */
    private static List<String> sales(View v) {
        List<String> sales = new ArrayList<>();
        // Recursion reaches badges nested inside rows; a badge that is not shown adds nothing.
        if (v instanceof TcSaleView && v.isShown()) sales.add(((TcSaleView) v).getsSale());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sales.addAll(sales(((ViewGroup) v).getChildAt(i)));
        }
        return sales;
    }

    @Test
    public void membersServerCarIsShownAndItsEditShowsAtOnce() {
        Ledger.Member m = StandIn.login("13812340002");
        // serverCar returns the server id, which the edit intent must carry as its "id" extra.
        int id = Screens.serverCar(m, 1, 101, "1.4T 自动", 12000);
        Screens.homeCache(); // the home tab has shown his car
        MainTainForCars a = openForCars(0);
        waitShows(a, "速腾小保养套餐");
        assertTrue(StandIn.texts(a).contains("大众 速腾 1.4T 自动"));
        assertTrue(StandIn.texts(a).contains("已行驶1.2万公里"));

        // Child 0 is the slider's first page, and its pic view is the car's edit icon.
        carPager(a).getChildAt(0).findViewById(R.id.pic).performClick(); // the car's edit icon
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddMotorcycleTypeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("" + id, edit.getStringExtra("id"));
        AddMotorcycleTypeActivity add = open(edit);
        EditText mileage = (EditText) add.findViewById(R.id.et_mileage);
        assertEquals("12000", mileage.getText().toString());
        mileage.setText("30000");
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(Screens.toasted("修改车型成功"));
        assertTrue(StandIn.waitUntil(5000, add::isFinishing));
        List<Ledger.Car> cars = StandIn.server.member(m.phone).cars;
        assertEquals(1, cars.size());
        assertEquals(id, cars.get(0).id);
        assertEquals(30000, cars.get(0).mileage);
        // After the edit screen finishes, this screen updates the car's mileage without being
        // reopened.
        waitShows(a, "已行驶3.0万公里");
        assertTrue(StandIn.texts(a).contains("速腾小保养套餐"));
    }

    @Test
    public void noNetworkShowsItAndRetryLoadsTheGoods() {
        keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        // The original server property is saved so it can be restored before the retry.
        String server = System.getProperty(AppService.SERVER_PROPERTY);
        System.setProperty(AppService.SERVER_PROPERTY, "http://127.0.0.1:1/sold/nativeApp/");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network and the server pointed at local port 1, loading fails, and the
        // screen shows both the network toast and its error view.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainTainForCars a = openForCars(0);
        assertTrue(Screens.toasted(a.getString(R.string.msg_err_netconnection)));
        waitShows(a, "网络不给力");

        // Restoring the server and the network before tapping retry lets the same screen load its
        // goods and drop the error view.
        System.setProperty(AppService.SERVER_PROPERTY, server);
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(a, "重新加载");
        waitShows(a, "速腾小保养套餐");
        assertFalse(StandIn.texts(a).contains("网络不给力"));
    }
}
