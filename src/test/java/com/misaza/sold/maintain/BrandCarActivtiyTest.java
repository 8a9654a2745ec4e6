/*
 * Opens BrandCarActivtiy the way each of its callers does, each marked by its own intent extra:
 * "bean", "isFromAllCarType", "isformhtml" with a bean, or "ISFROMKEEPCAR". The tests walk the
 * brand, style and level lists with Screens.choose or tap. They then check which screen the final
 * choice starts, what car it carries and whether the chooser finishes. The extras decide both the
 * next screen and whether the chooser closes after starting it.
 */
package com.misaza.sold.maintain;

import static com.misaza.sold.maintain.Screens.choose;
import static com.misaza.sold.maintain.Screens.intent;
import static com.misaza.sold.maintain.Screens.open;
import static com.misaza.sold.maintain.Screens.waitShows;
import static com.misaza.sold.maintain.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.misaza.sold.StandIn;
import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.SecondBrandCarBean;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.fragmentactivity.GoodsAndShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Brand → style → level choice (BrandCarActivtiy with SelectBrandFragment), for each of its callers (the
 * add-car screen's choice: AddMotorcycleTypeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BrandCarActivtiyTest {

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

    @Test
    public void homeGridsChoiceOpensTheGoodsAndStoresOfTheCar() {
        // goodsType 1 set here reappears as the string "1" on the StyleCar handed to
        // GoodsAndShopActivity, next to brand id "1" and style id "102" taken from the choice.
        CommonBean bean = new CommonBean(); // as MaintainGridViewAdapter.putCommonBean
        bean.setTypeId(1);
        bean.setGoodsType(1);
        bean.setSecondKill(0);
        Intent intent = intent(BrandCarActivtiy.class);
        intent.putExtra("bean", bean);
        BrandCarActivtiy a = open(intent);
        choose(a, "大众", "朗逸", "1.4T 自动");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GoodsAndShopActivity.class.getName(), next.getComponent().getClassName());
        SecondBrandCarBean.StyleCar car = (SecondBrandCarBean.StyleCar) next.getSerializableExtra("carstyle2");
        assertEquals("1", car.getBrandId());
        assertEquals("102", car.getStyleId());
        assertEquals("1.4T 自动", car.getSelectLevel());
        assertEquals("1", car.getGoodsType());
        // The next intent carries iskeepbroswer true, and the chooser finishes itself after
        // starting the goods screen.
        assertTrue(next.getBooleanExtra("iskeepbroswer", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void allGoodsChoiceShowsThatCarsGoods() {
        Intent intent = intent(BrandCarActivtiy.class);
        intent.putExtra("isFromAllCarType", true);
        BrandCarActivtiy a = open(intent);
        choose(a, "奥迪", "奥迪A4L", "2.0T 自动");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainTainForCars.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());

        // The started MainTainForCars is then opened to check that it shows the chosen car's line
        // and goods, and no goods of another car.
        MainTainForCars cars = open(next);
        waitShows(cars, "奥迪A4L小保养套餐");
        assertTrue(StandIn.texts(cars).contains("奥迪 奥迪A4L 2.0T 自动"));
        assertFalse(StandIn.texts(cars).contains("速腾小保养套餐"));
    }

    @Test
    public void webLinkToAStyleOpensItAtOnce() {
        // appbiztype 3 with brandId and styleId already set lets the screen skip brand and style
        // and open directly on that style's levels.
        CommonBean bean = new CommonBean(); // as Tools.parseUrlAndGoActivity reads appbiztype=3&brandId=1&styleId=102...
        bean.setAppbiztype(3);
        bean.setTypeId(8);
        bean.setGoodsType(1);
        bean.setBrandId("1");
        bean.setStyleId("102");
        Intent intent = intent(BrandCarActivtiy.class);
        intent.putExtra("isformhtml", true);
        intent.putExtra("bean", bean);
        BrandCarActivtiy a = open(intent);
        waitShows(a, "1.6L 自动"); // 朗逸's levels, opened
        tap(a, "1.6L 自动");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsAndShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", ((SecondBrandCarBean.StyleCar) next.getSerializableExtra("carstyle2")).getStyleId());
        assertFalse(a.isFinishing()); // back leads to the web page's screen through this one
    }

    @Test
    public void hotBrandOpensItsStyles() {
        Intent intent = intent(BrandCarActivtiy.class);
        // ISFROMKEEPCAR brings up the hot-brands header, and tapping a brand there lists only that
        // brand's styles.
        intent.putExtra("ISFROMKEEPCAR", true);
        BrandCarActivtiy a = open(intent);
        waitShows(a, "热门品牌");
        tap(a, "本田"); // the hot brands' grid comes first
        waitShows(a, "雅阁");
        assertFalse(StandIn.texts(a).contains("速腾"));
    }
}
