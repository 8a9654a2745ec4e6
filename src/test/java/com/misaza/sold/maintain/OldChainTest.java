package com.misaza.sold.maintain;

import static com.misaza.sold.maintain.Screens.intent;
import static com.misaza.sold.maintain.Screens.open;
import static com.misaza.sold.maintain.Screens.waitShows;
import static com.misaza.sold.maintain.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.misaza.sold.StandIn;
import com.misaza.sold.activity.MainTainInfoActivity;
import com.misaza.sold.activity.SelectFourStore;
import com.misaza.sold.activity.SelectMaintainProgect;
import com.misaza.sold.bean.SecondBrandCarBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older chain (no route reaches it): SelectMaintainProgect → SelectFourStore → MainTainInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldChainTest {

    @Before
    public void setUp() {
        Screens.start();
    }

    @After
    public void tearDown() {
        // The condition never holds, so this always waits out the whole bound before the screens
        // are closed and the server stopped.
        StandIn.waitUntil(300, () -> false);
        Screens.closeAll();
        StandIn.stop();
    }

    @Test
    public void projectThenStoreThenTheGoodsDetail() {
        // StyleCar is an inner class, so it can only be built from an instance of
        // SecondBrandCarBean.
        SecondBrandCarBean.StyleCar car = new SecondBrandCarBean().new StyleCar();
        car.setBrandId("1");
        car.setStyleId("101");
        car.setSelectLevel("1.4T 自动");
        car.setGoodsType("1");
        car.setTypeId("8");
        car.setSecondKill(0);
        Intent intent = intent(SelectMaintainProgect.class);
        intent.putExtra("carstyle", car);
        SelectMaintainProgect projects = open(intent);
        waitShows(projects, "大保养");
        assertTrue(StandIn.texts(projects).contains("共2个保养项目"));

        tap(projects, "大保养");
        // The tap only records the intent it started; open(next) is what actually creates and
        // shows the store screen.
        Intent next = shadowOf(projects).getNextStartedActivity();
        assertEquals(SelectFourStore.class.getName(), next.getComponent().getClassName());
        Activity stores = open(next);
        waitShows(stores, "北京博瑞祥云一汽大众4S店");

        tap(stores, "北京博瑞祥云一汽大众4S店");
        next = shadowOf(stores).getNextStartedActivity();
        assertEquals(MainTainInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = open(next);
        waitShows(detail, "原厂火花塞 4个");
        assertTrue(StandIn.texts(detail).contains("速腾大保养套餐"));
    }
}
