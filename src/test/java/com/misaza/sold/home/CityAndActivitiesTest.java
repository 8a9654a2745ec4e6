/*
 * Robolectric tests of the city picker and the activities tab. Tests open the activities tab
 * through Home.activitiesTab and open PositioningSelectCityActivity. They then pick a city from
 * the hot-city grid, the city list or the located-city label. Finally they check the stored myCity
 * and myCityId values and the content the home screen reloads for that city. Each test sets a test
 * location or none, and tearDown resets it to null before StandIn stops, so a location set in one
 * test does not carry into the next.
 */
package com.misaza.sold.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.PositioningSelectCityActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The city picker and the activities tab (and the home and activities tabs following the city). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a tall screen: the whole city list is laid out
public class CityAndActivitiesTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        LocationClient.setTestLocation(null);
        StandIn.stop();
    }

    /** Opens the city picker as the home tab's city bar does (no extras) and waits for the cities. */
    static PositioningSelectCityActivity picker() {
        final PositioningSelectCityActivity p = (PositioningSelectCityActivity) StandIn.open(
                new Intent(RuntimeEnvironment.getApplication(), PositioningSelectCityActivity.class)).get();
        // Waiting for a city name means the city answer has been laid out before the caller
        // touches the grid, list or located label.
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(p).contains("长沙")));
        return p;
    }

    @Test
    public void activitiesTabListsTheCityActivitiesAndOpensOne() {
        Activity home = Home.activitiesTab();
        assertTrue(StandIn.texts(home).contains("天天有优惠 养车更便宜"));
        assertTrue(StandIn.texts(home).contains("贴膜特惠"));
        assertFalse(StandIn.texts(home).contains("工时券特卖")); // 上海's
        assertFalse(home.findViewById(R.id.taoyouhui_new).isShown()); // GONE on the tap, INVISIBLE after a later home answer
        // After the tab has been visited, the stored flag reads true.
        assertTrue(SPUtils.getBoolean("isFirstShowtaoyouhui", false));

        ListView list = (ListView) home.findViewById(R.id.home_activities_lv);
        // Passing a null view at position 0 drives the list's item click for the first activity.
        list.performItemClick(null, 0, 0);
        Intent page = StandIn.nextStarted(0);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("春季保养节 全场8折起", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("myUrl").contains("page/activity/1.html?platform=android"));
        assertNotNull(page.getSerializableExtra("shareBean"));
        // the "no more" footer opens nothing
        list.performItemClick(null, 2, 0);
        // With the two activities at positions 0 and 1, position 2 is the footer, and nothing is
        // started.
        assertNull(StandIn.nextStarted(0));
    }

    @Test
    public void hotCityTapSwitchesHomeAndActivitiesTabs() {
        final Activity home = Home.activitiesTab();
        PositioningSelectCityActivity p = picker();
        // The hot cities appear, along with the index letters C and S.
        assertTrue(StandIn.texts(p).containsAll(java.util.Arrays.asList("北京", "上海", "广州", "成都", "C", "S")));

        AdapterView<?> hot = (AdapterView<?>) p.findViewById(R.id.gv_hot_city);
        hot.performItemClick(null, 1, 1); // 上海
        // A pick closes the picker at once and stores both the name and the id; 上海's id is 20.
        assertTrue(p.isFinishing());
        assertEquals("上海", SPUtils.getString("myCity", ""));
        assertEquals("20", SPUtils.getString("myCityId", ""));
        // The activities tab reloads for the new city: 上海's activity appears and 长沙's is gone.
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(home).contains("工时券特卖")));
        assertFalse(StandIn.texts(home).contains("春季保养节"));
        // back on the home tab: the label and content follow the city
        home.findViewById(R.id.home_home).performClick();
        // The city label belongs to the home tab's layout, so the test waits for it to exist
        // before reading it.
        assertTrue(StandIn.waitUntil(5000, () -> home.findViewById(R.id.tv_city) != null));
        assertEquals("上海", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(StandIn.waitUntil(5000, () -> StandIn.texts(home).contains(Home.NO_CAR_WORDS)));
    }

    @Test
    public void cityFromTheListWithoutActivitiesShowsNone() {
        final Activity home = Home.activitiesTab();
        PositioningSelectCityActivity p = picker();
        ListView list = (ListView) p.findViewById(R.id.lv_city_type);
        int headers = list.getHeaderViewsCount();
        // letters B C G S: 北京, 成都, 长沙, 广州, 上海
        list.performItemClick(null, headers + 1, 0);
        assertTrue(p.isFinishing());
        assertEquals("成都", SPUtils.getString("myCity", ""));
        assertEquals("40", SPUtils.getString("myCityId", ""));
        // 成都 has no activities, so the view with id not_close is shown and 长沙's activity is
        // absent.
        assertTrue(StandIn.waitUntil(10000, () -> home.findViewById(R.id.not_close).isShown()));
        assertFalse(StandIn.texts(home).contains("春季保养节"));
    }

    @Test
    public void cityListFailingOffersRetry() {
        // With the server stopped before the picker opens, its city request cannot succeed.
        StandIn.server.stop();
        final PositioningSelectCityActivity p = (PositioningSelectCityActivity) StandIn.open(
                new Intent(RuntimeEnvironment.getApplication(), PositioningSelectCityActivity.class)).get();
        Home.retryShows(p, "长沙");
    }

    @Test
    public void locatedCityIsOfferedWhenServed() {
        Home.activitiesTab();
        // The location is fixed before the picker opens, so the picker offers it.
        LocationClient.setTestLocation(Home.location("上海市"));
        final PositioningSelectCityActivity p = picker();
        final TextView located = (TextView) p.findViewById(R.id.iv_city);
        // The label shows only the city name, without the 市 suffix of the fixed location.
        assertTrue(StandIn.waitUntil(5000, () -> "上海".equals(located.getText().toString())));
        // Tapping the located city picks it like any other city: the picker finishes and id 20 is
        // stored.
        located.performClick();
        assertTrue(p.isFinishing());
        assertEquals("20", SPUtils.getString("myCityId", ""));
    }

    @Test
    public void locatedCityNotServedOrNoFixCannotBeChosen() {
        // A fixed city outside the served list shows its name followed by the nomain_this_city
        // string, and tapping it leaves the picker open.
        LocationClient.setTestLocation(Home.location("深圳市"));
        final PositioningSelectCityActivity p = picker();
        final TextView located = (TextView) p.findViewById(R.id.iv_city);
        final String notServed = "深圳 " + p.getString(R.string.nomain_this_city);
        assertTrue(StandIn.waitUntil(5000, () -> notServed.equals(located.getText().toString())));
        located.performClick();
        assertFalse(p.isFinishing());

        // With no test location, a second picker shows the failure text instead.
        LocationClient.setTestLocation(null);
        final PositioningSelectCityActivity q = picker();
        final TextView failed = (TextView) q.findViewById(R.id.iv_city);
        assertTrue(StandIn.waitUntil(5000, () -> "位置信息获取失败，请检查网络后重试".equals(failed.getText().toString())));
    }
}
