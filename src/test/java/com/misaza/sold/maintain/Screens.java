package com.misaza.sold.maintain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.CarTypeBean;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Small helpers of the cars-and-maintenance tests: open and close screens, find and tap texts, kept cars. */
final class Screens {
    /**
     * This list is static and shared by every test in the run. Only closeAll() empties it, so each
     * test that opens screens must call closeAll() in its teardown.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private Screens() {
    }

    /** Opens the screen (the server answering once it is shown) and remembers it for closeAll(). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        ActivityController<? extends Activity> c = StandIn.openShown(intent);
        opened.add(c);
        return (T) c.get();
    }

    /** The stand-in server and the city the start chain chooses (北京, id 10). */
    static void start() {
        StandIn.start();
        // The city is chosen after the server starts, since choosing it needs a running server.
        StandIn.inBeijing();
    }

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Destroys the screens a test opened (they unregister from the EventBus, which outlives a test). */
    static void closeAll() {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                // Screens already destroyed are skipped. The others go down in lifecycle order:
                // pause, then stop, then destroy.
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself
            }
        }
        // Cleared after the loop, so the next test starts with no remembered screens.
        opened.clear();
    }

    /** Waits until the screen shows the text (bounded). */
    static boolean shows(final Activity a, final String text) {
        // Returns false after 8 s instead of failing. waitShows turns that into an assertion.
        return StandIn.waitUntil(8000, () -> StandIn.texts(a).contains(text));
    }

    /** Waits until the screen shows the text, else fails with what it shows. */
    static void waitShows(Activity a, String text) {
        if (!shows(a, text)) throw new AssertionError("not shown: " + text + " in " + StandIn.texts(a));
    }

    /** The shown TextView with exactly this text. */
    static TextView find(Activity a, String text) {
        TextView v = StandIn.withText(a.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text + " in " + StandIn.texts(a), v);
        return v;
    }

    /**
     * Taps the text as a finger would: the nearest view around it that listens to clicks, or else the row of the
     * list it is in.
     */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        // This walks up from the text to the root. A click listener on the way wins over an
        // enclosing list row.
        while (v != null) {
            if (v.hasOnClickListeners()) {
                assertTrue(v.performClick());
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                // getPositionForView is given v while v is a direct child of the list, which is
                // the row itself.
                int position = list.getPositionForView(v);
                assertTrue(list.performItemClick(v, position, list.getItemIdAtPosition(position)));
                return;
            }
            // The root's parent is not a View, so the walk ends with null there.
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        throw new AssertionError("nothing to tap at " + text);
    }

    /** Taps the row of the list (not of a list inside one of its rows) that shows the text. */
    static void tapRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView found = StandIn.withText(row, text);
            // This skips a match inside a list nested in the row, since that match's nearest list
            // is the inner one.
            if (found != null && nearestList(found) == list) {
                // Child indexes count from the first visible row. For example, with first visible
                // 5 and child 2, the position is 7.
                int position = list.getFirstVisiblePosition() + i;
                assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static AdapterView<?> nearestList(View v) {
        // The walk starts at the parent, so a list is never returned as its own nearest list.
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            if (v instanceof AdapterView) return (AdapterView<?>) v;
        }
        return null;
    }

    /** The text of the last toast, or null. */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static boolean toasted(final String text) {
        // Only the latest toast counts. An earlier matching toast is missed once another one
        // shows.
        return StandIn.waitUntil(8000, () -> text.equals(toast()));
    }

    /** Taps the brand in the letter list, then the style and the level in the menu that slides out. */
    static void choose(BrandCarActivtiy a, String brand, String style, String level) {
        // Waits for this fixed brand name before the list is searched, whichever brand is chosen.
        waitShows(a, "奥迪");
        tapRow((AdapterView<?>) a.findViewById(R.id.lv_car_pinned), brand);
        waitShows(a, style);
        tap(a, style);
        waitShows(a, level);
        tap(a, level);
    }

    /** A car of the logged-in member, added on the server as the add-car screen adds it; returns its server id. */
    static int serverCar(Ledger.Member m, int brandId, int styleId, String level, int mileage) {
        // The ids and the mileage go to the server as strings, in a list of one car.
        final String json = new Gson().toJson(java.util.Collections.singletonList(
                new CarTypeBean("" + styleId, "" + brandId, level, "" + mileage)));
        StandIn.call(l -> AppApi.updateCarType(RuntimeEnvironment.getApplication(), json, l));
        List<Ledger.Car> cars = StandIn.server.member(m.phone).cars;
        // Takes the last of the member's cars as the one just added.
        return cars.get(cars.size() - 1).id;
    }

    /** The home tab's answer kept as its cache ("home_data"), as TabHomeFragment keeps it: the member's cars. */
    static void homeCache() {
        Object home = StandIn.call(l -> AppApi.getHomeContent(RuntimeEnvironment.getApplication(), "", l));
        SPUtils.saveObjectPre("home_data", "home_content", ((CDSMessage<?>) home).getResult());
    }

    /** A car kept on the phone by a guest, as the add-car screen keeps it. */
    static KeepCarType keepCar(int brandId, String brandName, int styleId, String styleName, String level, int mileage) {
        KeepCarType car = new KeepCarType(brandId, brandName, mileage, level, styleId, styleName, 0);
        // The keep time is set to now before the car is stored.
        car.setKeepTime(System.currentTimeMillis());
        new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).keepCarType(car);
        return car;
    }
}
