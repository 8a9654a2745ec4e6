/*
 * Robolectric tests of the goods-and-stores screen and MapActivity. goods builds a bare activity,
 * has SkipMaintainHomeTool.goMaocai start the goods screen for a brand, style and level, and opens
 * the intent that was started. The goods tests wait for the stores to load, page through the goods
 * pager, tap a store and its address, and check the intents for the store details and the map. The
 * map tests start MapActivity with or without coordinates, use a test location for the my-position
 * button, and check the route button with and without a map package installed.
 */
package com.misaza.sold.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.MapActivity;
import com.misaza.sold.dialog.PromptDialog;
import com.misaza.sold.utils.SkipMaintainHomeTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** The goods-and-stores screen (from the home tab's 小保养) and the store map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class GoodsAndMapTest {

    @Before
    public void setUp() {
        StandIn.start();
        Home.started();
    }

    @After
    public void tearDown() {
        LocationClient.setTestLocation(null);
        StandIn.stop();
    }

    /** Opens the goods screen as the home tab's 小保养 cell does for the car. */
    static Activity goods(String brandId, String styleId, String level, String styleName, String brandName) {
        // A plain Activity is enough to host the tool; the screen it starts is read back with
        // StandIn.nextStarted and opened.
        Activity home = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        new SkipMaintainHomeTool(home).goMaocai(brandId, styleId, level, "1", "1", styleName, brandName);
        return StandIn.open(StandIn.nextStarted(0)).get();
    }

    @Test
    public void goodsOfTheCarListTheirStoresPageByPage() {
        final Activity a = goods("1", "101", "1.4T 自动", "速腾", "大众");
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("北京博瑞祥云一汽大众4S店")));
        assertTrue(StandIn.texts(a).containsAll(java.util.Arrays.asList("大众 速腾", "小保养", "大保养")));

        // the second goods' stores load when its page is shown
        StandIn.waitUntil(1000, () -> false);
        // The wait just before can never succeed, so it lets a full second pass; the count is
        // still 1 afterwards, showing the second page's stores do not load before that page is
        // shown.
        assertEquals(1, java.util.Collections.frequency(StandIn.texts(a), "北京博瑞祥云一汽大众4S店"));
        ((ViewPager) a.findViewById(R.id.vp_main)).setCurrentItem(1);
        // After the pager moves to page 1, the same store name appears a second time, from the
        // second goods' list.
        assertTrue(StandIn.waitUntil(10000, () -> java.util.Collections.frequency(StandIn.texts(a), "北京博瑞祥云一汽大众4S店") == 2));

        // a store: its details, its map
        View row = (View) StandIn.withText(a.getWindow().getDecorView(), "北京博瑞祥云一汽大众4S店").getParent();
        // The store name's parent is the row; clicking it starts the details screen with the store
        // as a serializable extra.
        row.performClick();
        Intent detail = StandIn.nextStarted(0);
        assertEquals(MainTainInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getSerializableExtra("store"));
        ((View) StandIn.withText(a.getWindow().getDecorView(), "北京市朝阳区东四环北路88号").getParent()).performClick();
        // Tapping the address row instead starts MapActivity with the store's coordinates and
        // name; the 1e-6 delta absorbs double rounding.
        Intent map = StandIn.nextStarted(0);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(39.962, map.getDoubleExtra("currentlat", 0), 1e-6);
        assertEquals(116.489, map.getDoubleExtra("currentlon", 0), 1e-6);
        assertEquals("北京博瑞祥云一汽大众4S店", map.getStringExtra("businessName"));
    }

    @Test
    public void goodsFailingToLoadOfferRetry() {
        StandIn.server.stop();
        final Activity a = goods("1", "101", "1.4T 自动", "速腾", "大众");
        // With the server stopped before the screen opens, the goods request cannot succeed, and
        // retryShows is given the store name the loaded screen would show.
        Home.retryShows(a, "北京博瑞祥云一汽大众4S店");
    }

    @Test
    public void carWithoutGoodsInTheCitySaysSo() {
        // 英朗 is sold in 北京 only: in 上海 the screen has nothing to show
        com.misaza.sold.utils.SPUtils.putString("myCityId", "20");
        // City id 20 is stored before opening, so the request is made for that city; with no goods
        // there, the empty message arrives as a toast rather than in a view.
        final Activity b = goods("5", "501", "1.5L 自动", "英朗", "别克");
        String empty = b.getString(R.string.goods_and_shop_empty);
        assertTrue(StandIn.waitUntil(10000, () -> empty.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void mapShowsTheStoreAndFindsMyPosition() {
        // The fixed location must be set before the map opens, so the my-position button below
        // finds it.
        LocationClient.setTestLocation(Home.location("北京市"));
        Activity map = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("currentlat", 39.962).putExtra("currentlon", 116.489)
                .putExtra("businessAddress", "北京市朝阳区东四环北路88号").putExtra("businessName", "北京博瑞祥云一汽大众4S店")).get();
        assertTrue(StandIn.texts(map).containsAll(java.util.Arrays.asList("北京博瑞祥云一汽大众4S店", "北京市朝阳区东四环北路88号")));

        // After the tap, the address label takes the fixed location's address and the name label
        // reads 我的位置.
        map.findViewById(R.id.rb_map_myposition).performClick();
        final TextView address = (TextView) map.findViewById(R.id.tv_map_businessaddress);
        assertTrue(StandIn.waitUntil(5000, () -> "北京市某路1号".equals(address.getText().toString())));
        assertEquals("我的位置", ((TextView) map.findViewById(R.id.tv_map_businessname)).getText().toString());
    }

    @Test
    public void mapWithoutStorePositionOffersMine() {
        // Without the coordinate extras, opening the map alone brings up a PromptDialog whose
        // message is map_prompt.
        Activity map = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("businessAddress", "北京市朝阳区东四环北路88号").putExtra("businessName", "北京博瑞祥云一汽大众4S店")).get();
        Dialog prompt = Home.shown(PromptDialog.class);
        assertNotNull(prompt);
        assertEquals(map.getString(R.string.map_prompt),
                ((TextView) prompt.findViewById(R.id.prompt_dialog_message)).getText().toString());
    }

    @Test
    public void routeOpensTheInstalledMapApp() throws Exception {
        Activity map = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class)
                .putExtra("currentlat", 39.962).putExtra("currentlon", 116.489)
                .putExtra("businessAddress", "北京市朝阳区东四环北路88号").putExtra("businessName", "北京博瑞祥云一汽大众4S店")).get();
        map.findViewById(R.id.rb_map_viewroute).performClick();
        // With no map package installed, the route button only shows a toast.
        assertEquals("未安装地图应用", ShadowToast.getTextOfLatestToast());

        // Registering a package named MapActivity.GDMAPPACKAGENAME with the shadow package manager
        // is enough for the route button to start an intent aimed at that package.
        PackageInfo amap = new PackageInfo();
        amap.packageName = MapActivity.GDMAPPACKAGENAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        map.findViewById(R.id.rb_map_viewroute).performClick();
        Intent route = StandIn.nextStarted(0);
        assertEquals(MapActivity.GDMAPPACKAGENAME, route.getPackage());
        String uri = route.getDataString();
        // The URI begins with the route scheme and the URL-encoded source application name, and
        // carries the store name unencoded in dname.
        assertTrue(uri, uri.startsWith("androidamap://route?sourceApplication=" + URLEncoder.encode("米扎养车", "utf-8") + "&"));
        assertTrue(uri, uri.contains("&dname=北京博瑞祥云一汽大众4S店"));
    }
}
