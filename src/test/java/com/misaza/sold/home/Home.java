package com.misaza.sold.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.BDLocation;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.KeepCarTypeUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;

/** Set-up shared by the home-area tests. */
final class Home {
    /** data.json's notExistsCarWords: the home tab's words for a user without a car. */
    static final String NO_CAR_WORDS = "添加车型，获取爱车专属保养方案";

    private Home() {
    }

    /** The city the start chose (北京, id 10) and the guide already seen, as after a first start. */
    static void started() {
        // open() calls this before building the activity, so the chosen city and the guide flag
        // are already stored when setup() runs.
        StandIn.inBeijing();
        StandIn.guideSeen();
    }

    /** Opens the home tabs as the start does (tab 0, the home tab). */
    static ActivityController<HomeBottomTabFragmentActivity> open() {
        started();
        // Robolectric's setup() takes the activity through create, start and resume. The home
        // tab's own load is still running on return, so callers wait for its text.
        return Robolectric.buildActivity(HomeBottomTabFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class)).setup();
    }

    /** Opens the home tabs and waits for the home tab to show the text. */
    static Activity homeShowing(final String text) {
        final Activity home = open().get();
        // The awaited text is also the assert message, so a timeout names what never showed.
        assertTrue(text, StandIn.waitUntil(15000, () -> StandIn.texts(home).contains(text)));
        return home;
    }

    /** Opens the home tabs and shows the activities tab with 北京's activities. */
    static Activity activitiesTab() {
        // This needs a user without a car. A car kept before this call makes the wait for
        // NO_CAR_WORDS time out.
        final Activity home = homeShowing(NO_CAR_WORDS);
        home.findViewById(R.id.home_activities).performClick();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(home).contains("春季保养节")));
        return home;
    }

    /** Keeps a car on the phone as the car screens do for a user not logged in. */
    static void keepCar(int brandId, String brandName, int styleId, String styleName, String level) {
        KeepCarType car = new KeepCarType();
        car.setBrandId(brandId);
        car.setBrandName(brandName);
        car.setStyleId(styleId);
        car.setStyleName(styleName);
        car.setModelLevel(level);
        car.setKeepTime(System.currentTimeMillis());
        // This is the same store the tests count with getCarTypesNum and empty with clean.
        new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).keepCarType(car);
    }

    /** The shown view with the id, or null. */
    static View shownView(Activity a, int id) {
        // This is a breadth-first walk from the activity's decor view only, so views in dialog
        // windows are not searched. The first shown match wins.
        ArrayDeque<View> views = new ArrayDeque<>();
        views.add(a.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            // isShown() also needs every parent to be visible, so a view inside a GONE container
            // is passed over.
            if (v.getId() == id && v.isShown()) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** Waits (bounded) for the loading box's retry button, clicks it once the server is back and waits for the text. */
    static void retryShows(final Activity a, String text) {
        // The retry button must appear while the server is still down. Only then is the server
        // restarted, so the click reaches a live server.
        assertTrue("no retry button", StandIn.waitUntil(20000, () -> shownView(a, R.id.exception_button) != null));
        StandIn.restart();
        shownView(a, R.id.exception_button).performClick();
        assertTrue(text, StandIn.waitUntil(10000, () -> StandIn.texts(a).contains(text)));
    }

    /** The shown dialog of the class, or null. */
    static Dialog shown(Class<? extends Dialog> type) {
        // ShadowDialog lists dialogs that were shown earlier and later dismissed, and isShowing()
        // filters those out. The first matching dialog is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return d;
        }
        return null;
    }

    /** A location fix in the city, as the Baidu location stand-in hands it when a test sets it. */
    static BDLocation location(String city) {
        BDLocation l = new BDLocation();
        // The fix is a GPS fix with fixed coordinates. Only the city and address follow the
        // argument: location("上海市") gives 上海市某路1号.
        l.setLocType(BDLocation.TypeGpsLocation);
        l.setLatitude(31.23);
        l.setLongitude(121.47);
        l.setCity(city);
        l.setAddrStr(city + "某路1号");
        return l;
    }
}
