package com.misaza.sold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.misaza.sold.activity.MainTainForCars;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.dialog.PushDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/** Pushes of both versions reach PushDialog or PushManager's target; the client id reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /** New version: type 1 (maintenance reminder) with brandId, styleId (JSON numbers), modelLevel, brandName, styleName. */
    static final String NEW = "{\"title\":\"保养提醒\",\"content\":\"您的速腾该保养了\",\"type\":\"1\","
            + "\"params\":[1,101,\"1.4T 自动\",\"大众\",\"速腾\"]}";

    /**
     * The Robolectric application, used to send broadcasts and reach system services.
     */
    Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // With the guide unseen, the home tabs would first start GuideActivity, and that would be
        // the next started screen instead of the push target.
        StandIn.guideSeen(); // the home tabs handle a pending push
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** The push SDK's broadcast to the app's receiver (manifest action). */
    void broadcast(int action, String key, Object value) {
        // setPackage limits delivery to this app's receivers.
        Intent intent = new Intent("com.igexin.sdk.action.misaza").setPackage(app.getPackageName());
        intent.putExtra("action", action);
        // Payloads go as bytes and the client id as a String; any value that is not a byte array
        // is cast to String.
        if (value instanceof byte[]) intent.putExtra(key, (byte[]) value);
        else intent.putExtra(key, (String) value);
        app.sendBroadcast(intent);
        // The broadcast is delivered on the main looper, so idling it runs the receiver before
        // this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void appInForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), null);
        // IMPORTANCE_CACHED makes the app count as not in the foreground.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // The process list is replaced by this single entry.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
    }

    static void assertStarted(Class<?> cls, Intent intent) {
        // Compares the started component's class name, so the intent must name its component
        // explicitly.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    static void assertMaintainReminder(Intent intent) {
        assertStarted(MainTainForCars.class, intent);
        // The params array maps in order onto the car: 1 becomes brandId, 101 styleId, then
        // modelLevel, brandName and styleName.
        KeepCarType car = (KeepCarType) intent.getSerializableExtra("keepCarType");
        assertEquals(1, car.getBrandId());
        assertEquals(101, car.getStyleId());
        assertEquals("1.4T 自动", car.getModelLevel());
        assertEquals("大众", car.getBrandName());
        assertEquals("速腾", car.getStyleName());
        assertTrue(intent.getBooleanExtra("isPush", false));
    }

    @Test
    public void newPushInBackgroundIsNotifiedAndItsTapShowsTheReminder() {
        appInForeground(false);
        broadcast(10001, "payload", NEW.getBytes(StandardCharsets.UTF_8));
        assertEquals(NEW, SPUtils.getString("pushbean", ""));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        // getSavedIntent reads the intent that tapping the notification would start.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertStarted(HomeBottomTabFragmentActivity.class, tap);

        // the home tabs handle the pending push
        StandIn.open(tap);
        // A timeout of 0 still idles the looper once before checking. The new format goes straight
        // to the reminder with no dialog.
        assertMaintainReminder(StandIn.nextStarted(0));
        // Once the home tabs handle the push, its preference is emptied.
        assertEquals("", SPUtils.getString("pushbean", ""));
    }

    @Test
    public void oldPushInBackgroundIsNotifiedThenShownByTheHomeTabsAndOpensItsUrl() {
        // The old format has no type or params; its target is a url.
        String old = "{\"title\":\"Offer\",\"content\":\"Oil change\",\"url\":\"http://127.0.0.1/sold/page/offer.html\"}";
        appInForeground(false);
        broadcast(10001, "payload", old.getBytes(StandardCharsets.UTF_8));
        assertEquals(old, SPUtils.getString("pushbean", ""));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Offer", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertStarted(HomeBottomTabFragmentActivity.class, tap);

        // the home tabs show the pending push
        StandIn.open(tap);
        Intent dialogIntent = StandIn.nextStarted(0);
        assertStarted(PushDialog.class, dialogIntent);
        // The whole pending JSON is passed on unchanged as pushData.
        assertEquals(old, dialogIntent.getStringExtra("pushData"));
        assertEquals("", SPUtils.getString("pushbean", ""));

        Activity dialog = StandIn.open(dialogIntent).get();
        assertTrue(StandIn.texts(dialog).contains("Offer"));
        assertTrue(StandIn.texts(dialog).contains("Oil change"));
        dialog.findViewById(R.id.tc_dialog_push_to_open).performClick();
        Intent web = StandIn.nextStarted(0);
        assertStarted(WebViewActivity.class, web);
        assertEquals("http://127.0.0.1/sold/page/offer.html", web.getStringExtra("myUrl"));
        // Pressing open also closes the dialog screen.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void newPushInForegroundShowsPushDialogWhoseOpenShowsTheReminder() {
        // Here type is a JSON number, while NEW gives it as a string; both lead to the reminder.
        String fresh = "{\"title\":\"Reminder\",\"content\":\"Time for maintenance\",\"type\":1,"
                + "\"params\":[1,101,\"1.4T 自动\",\"大众\",\"速腾\"]}";
        appInForeground(true);
        broadcast(10001, "payload", fresh.getBytes(StandardCharsets.UTF_8));
        Intent dialogIntent = StandIn.nextStarted(0);
        assertStarted(PushDialog.class, dialogIntent);

        Activity dialog = StandIn.open(dialogIntent).get();
        assertTrue(StandIn.texts(dialog).contains("Reminder"));
        dialog.findViewById(R.id.tc_dialog_push_to_open).performClick();
        assertMaintainReminder(StandIn.nextStarted(0));
    }

    @Test
    public void clientIdReachesServerForLoggedInUser() {
        final Ledger.Member member = StandIn.login("13912345678");
        // Action 10002 carries the push client id.
        broadcast(10002, "clientid", "cid-7f3a9c");
        assertEquals("cid-7f3a9c", SPUtils.getString("push_client_id", null));
        // The id is uploaded asynchronously, so the test polls the server's member record for up
        // to 10 s.
        assertTrue(StandIn.waitUntil(10000, () -> "cid-7f3a9c".equals(StandIn.server.member(member.phone).cid)));
    }
}
