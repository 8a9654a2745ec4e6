package com.misaza.sold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.sold.app.App;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.core.AppService;
import com.misaza.sold.core.Session;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.server.StandInServer;
import com.misaza.sold.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Shared bits of the launcher and the tests: the stand-in server with the app's server setting pointed at it,
 * a bounded wait that runs the main looper, and small helpers to follow the screens.
 */
public final class StandIn {
    /** The running stand-in server (between start() and stop()). */
    public static StandInServer server;

    private StandIn() {
    }

    /**
     * Starts the stand-in server on a free loopback port and points the app's one server setting at it. Also
     * gives the app fresh preferences, an empty page stack and no home tab: SPUtils, App and TabHomeFragment keep
     * them in statics, which outlive one Robolectric test.
     */
    public static StandInServer start() {
        server = StandInServer.start();
        System.setProperty(AppService.SERVER_PROPERTY, server.baseUrl());
        freshPreferences();
        App.activities.clear();
        App.fragmentActivities.clear();
        TabHomeFragment.homeFargment = null;
        return server;
    }

    /** Points SPUtils at this test's (empty) preferences: its statics outlive one Robolectric test. */
    public static void freshPreferences() {
        // A new Robolectric application starts with empty preferences, so replacing the static
        // drops what an earlier test stored.
        SPUtils.sp = RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        // The editor must come from the new preferences; the old one would write to the previous
        // test's file.
        SPUtils.ed = SPUtils.sp.edit();
    }

    /** Lets answers still under way land in this test, then stops the server and clears the setting. */
    public static void stop() {
        // A condition that is always false makes this a plain 500 ms of running the main looper.
        waitUntil(500, () -> false);
        if (server != null) {
            server.stop();
            server = null;
        }
        // The setting is cleared even when no server was running, so a later test cannot reach a
        // stopped port.
        System.clearProperty(AppService.SERVER_PROPERTY);
    }

    /**
     * Runs the main looper (its clock following real time) until the condition holds or the time is up.
     * Answers of the server and the splash thread reach the main looper from other threads.
     */
    public static boolean waitUntil(long timeoutMillis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Each pass moves the looper's clock 20 ms and runs what is due; with the 20 ms sleep
            // below, posted delays such as the splash pass in about real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked before the deadline, so a timeout of 0 still gives one
            // looper pass and one check.
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored for the caller, and the wait reports failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** The next Activity started (by any screen or context), waiting for it at most timeoutMillis; or null. */
    public static Intent nextStarted(long timeoutMillis) {
        final Application app = RuntimeEnvironment.getApplication();
        waitUntil(timeoutMillis, () -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent, so each started Activity is returned
        // only once.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Creates, starts, resumes and shows the Activity the intent names, with that intent. */
    public static ActivityController<? extends Activity> open(Intent intent) {
        try {
            // A class that cannot be found means a bad intent; it becomes an unchecked failure of
            // the test.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Like open(), but the server answers only once the screen is shown and laid out, as on a device where the
     * network takes longer than the first frame (the loopback stand-in answers within the Activity's own start).
     */
    public static ActivityController<? extends Activity> openShown(Intent intent) {
        // While this thread holds the monitor the server cannot answer, so every answer lands
        // after setup() has shown the screen.
        synchronized (server) { // the server answers inside synchronized (server)
            return open(intent);
        }
    }

    /** The texts of the TextViews of the screen that are shown, in view-tree order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        // isShown leaves out views that are hidden themselves or under a hidden parent. Texts that
        // are empty after trimming are dropped.
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first, so the texts come in view-tree order.
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /**
     * Logs the phone in with a code from the server, as the login screen does (AppApi calls, then the prefs that
     * LoginByPhone stores: user_id, user_phone, user_identy). Returns the server's member.
     */
    public static Ledger.Member login(final String phone) {
        final Context context = RuntimeEnvironment.getApplication();
        call(l -> AppApi.getPhoneCode(context, phone, l));
        // The code is taken from the server's record of the last code sent to this phone.
        call(l -> AppApi.phoneCodeLogin(context, phone, server.lastCodeSentTo(phone), l));
        Ledger.Member member = server.member(phone);
        // member.id + "" stores the id as its decimal string.
        SPUtils.putString("user_id", member.id + "");
        SPUtils.putString("user_phone", member.phone);
        SPUtils.putString("user_identy", member.soldIdentify);
        return member;
    }

    /** Calls the server as a screen would and returns what the listener got (the bean or the error). */
    public static Object call(Consumer<ApiRequestListener> request) {
        // An array, so the listener can set it. Null means no answer yet, so a listener called
        // with null still counts as no answer.
        final Object[] answer = new Object[1];
        request.accept(new ApiRequestListener() {
            @Override
            public void onSuccess(AppApi.Action action, Object result) {
                answer[0] = result;
            }

            @Override
            public void onError(AppApi.Action action, Object result) {
                answer[0] = result;
            }
        });
        // Success and error both end the wait; callers tell them apart by the type of the result.
        if (!waitUntil(10000, () -> answer[0] != null)) throw new AssertionError("no answer from the server");
        return answer[0];
    }

    /** A new stand-in server (the old one stopped) with the app's setting pointed at it; prefs kept. */
    public static void restart() {
        // Preferences are not refreshed, so a login or a stored city survives the restart.
        server = StandInServer.start();
        System.setProperty(AppService.SERVER_PROPERTY, server.baseUrl());
    }

    /** The city the start chain chooses (北京, id 10), as the city screen stores it. */
    public static void inBeijing() {
        SPUtils.putString("myCity", "北京");
        SPUtils.putString("myCityId", "10");
    }

    /** The guide seen for this version: the home tabs open directly. */
    public static void guideSeen() {
        SPUtils.putBoolean("isFirstEnter", false);
        // Stores the running version code, so the guide counts as seen for this version.
        SPUtils.putInt("currentVersionCode", Session.getInstance(RuntimeEnvironment.getApplication()).getVersionCode());
    }

    /** The shown TextView under the root with exactly this (trimmed) text, or null. */
    public static TextView withText(View root, String text) {
        // The whole trimmed text must match, as in collect; the first match in depth-first order
        // wins.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
