/*
 * Checks the my tab of HomeBottomTabFragmentActivity under Robolectric for a logged-in member and
 * for a guest. openMyTab keeps both the activity controller and the activity in fields, switches
 * to the tab, waits for its views and clears the recorded intents. After that, click returns only
 * the intent started by the view it tapped, or null if it started none. The controller lets a test
 * pause and resume the activity around a login, as the guest test does.
 */
package com.misaza.sold.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.AboutUs;
import com.misaza.sold.activity.FeedBackActivity;
import com.misaza.sold.activity.LoginByPhone;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.dialog.ExitLoginDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.fragmentactivity.MyOrderActivity;
import com.misaza.sold.fragmentactivity.MyRedPacketActivity;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The my tab (phone, shortcuts, red packets, insurance/accessories pages, feedback, about, update, logout). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    static final String PHONE = "13800002222";

    /**
     * Kept so a test can drive the activity's lifecycle; a is the activity it controls.
     */
    ActivityController<? extends Activity> home;
    Activity a;

    @Before
    public void setUp() {
        StandIn.start();
        // Every test marks the guide as seen before the home screen opens.
        StandIn.guideSeen();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the home tabs and switches to the my tab. */
    void openMyTab() {
        home = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class));
        a = home.get();
        a.findViewById(R.id.home_my).performClick();
        // findViewById returns null for rl_update until the my tab's views exist, so its presence
        // means the tab is ready.
        assertTrue(StandIn.waitUntil(5000, () -> a.findViewById(R.id.rl_update) != null));
        // Drops any activity the home screen started on its own, so click's result belongs only to
        // the tapped view.
        shadowOf(a).clearNextStartedActivities();
    }

    Intent click(int id) {
        assertTrue(a.findViewById(id).performClick());
        // Returns null when the tap started nothing, as
        // insuranceAndAccessoriesWaitForTheHomeContent relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    static void assertStarts(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void memberSeesHisMaskedPhoneAndTheShortcutsOpenTheirPages() {
        StandIn.login(PHONE);
        openMyTab();
        // Only the first 3 and last 4 digits of 13800002222 stay visible.
        assertEquals("138****2222", ((TextView) a.findViewById(R.id.tv_tel)).getText().toString());
        assertTrue(a.findViewById(R.id.btn_exit_login).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.tv_login_now).getVisibility());

        // Pairs of view id and expected MyOrderActivity index: the orders row opens index 0, and
        // the three status shortcuts open 1 to 3.
        int[][] shortcuts = {{R.id.rl_my_order, 0}, {R.id.tv_no_pay, 1}, {R.id.tv_weixiaofei, 2}, {R.id.tv_no_evaluate, 3}};
        for (int[] s : shortcuts) {
            Intent next = click(s[0]);
            assertStarts(MyOrderActivity.class, next);
            assertEquals(s[1], next.getIntExtra("index", -1));
        }
        Intent next = click(R.id.rl_hongbao);
        assertStarts(MyRedPacketActivity.class, next);
        // Red packets open MyRedPacketActivity at index 1 and coupons open it at index 0.
        assertEquals(1, next.getIntExtra("index", -1));
        next = click(R.id.rl_youhuijuan);
        assertStarts(MyRedPacketActivity.class, next);
        assertEquals(0, next.getIntExtra("index", -1));
    }

    @Test
    public void insuranceAndAccessoriesOpenTheServersPages() {
        StandIn.login(PHONE);
        openMyTab();
        // the home tab keeps the server's home content; its page links are opened with the member's identity
        assertTrue(StandIn.waitUntil(10000, () -> !SPUtils.readAllObjectPre("home_data").isEmpty()));
        Intent next = click(R.id.rl_chexian);
        assertStarts(WebViewActivity.class, next);
        assertEquals("我的车险", next.getStringExtra("title"));
        String url = next.getStringExtra("myUrl");
        // The expected prefix is the server base URL with nativeApp/ replaced by the page path;
        // only the start is compared, leaving the member's parameters after it unchecked.
        assertTrue(url, url.startsWith(StandIn.server.baseUrl().replace("nativeApp/", "page/insurance.html")));
        next = click(R.id.rl_car_article_order);
        assertStarts(WebViewActivity.class, next);
        assertEquals("车品秒秒抢", next.getStringExtra("title"));
        url = next.getStringExtra("myUrl");
        assertTrue(url, url.startsWith(StandIn.server.baseUrl().replace("nativeApp/", "page/accessory.html")));
    }

    @Test
    public void insuranceAndAccessoriesWaitForTheHomeContent() {
        StandIn.login(PHONE);
        StandIn.server.stop(); // the home content never arrives
        openMyTab();
        // With home_data never filled, both taps start nothing.
        assertNull(click(R.id.rl_chexian));
        assertNull(click(R.id.rl_car_article_order));
    }

    @Test
    public void updateCheckSaysTheVersionIsTheNewest() {
        openMyTab();
        click(R.id.rl_update);
        // The first toast shows at once; the answer arrives within 3 s.
        assertEquals("正在检查更新...", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.waitUntil(3000, () -> "您的版本已是最新版".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void logoutAfterConfirming() {
        StandIn.login(PHONE);
        openMyTab();
        click(R.id.btn_exit_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitLoginDialog && dialog.isShowing());
        dialog.findViewById(R.id.exit_login_cancel_button).performClick();
        // Cancel leaves the member logged in.
        assertTrue(SPUtils.isLosgined());

        click(R.id.btn_exit_login);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_login_confirm_button).performClick();
        // The condition is never true, so this only waits 200 ms for the logout to take effect
        // before SPUtils and the views are read.
        StandIn.waitUntil(200, () -> false);
        assertNull(SPUtils.getString("user_id", null));
        assertNull(SPUtils.getString("user_identy", null));
        assertTrue(a.findViewById(R.id.tv_login_now).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.tv_tel).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_exit_login).getVisibility());
    }

    @Test
    public void guestOpensFeedbackAndAboutButLogsInFirstForTheShortcuts() {
        openMyTab();
        assertTrue(a.findViewById(R.id.tv_login_now).isShown());
        assertStarts(FeedBackActivity.class, click(R.id.rl_feedback));
        assertStarts(AboutUs.class, click(R.id.rl_aboutus));
        // A guest's taps on member shortcuts each open LoginByPhone; rl_hongbao is the last one
        // asked for.
        assertStarts(LoginByPhone.class, click(R.id.tv_no_pay));
        assertStarts(LoginByPhone.class, click(R.id.rl_chexian));
        assertStarts(LoginByPhone.class, click(R.id.rl_hongbao));
        // back from the login screen, logged in: the red packets open (the last shortcut asked for)
        home.pause();
        StandIn.login(PHONE);
        home.resume();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertStarts(MyRedPacketActivity.class, next);
        assertEquals(1, next.getIntExtra("index", -1));
        assertEquals("138****2222", ((TextView) a.findViewById(R.id.tv_tel)).getText().toString());
    }
}
