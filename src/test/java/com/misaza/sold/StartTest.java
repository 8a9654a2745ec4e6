/*
 * Checks the start chain from WelcomeActivity to the home tabs, and leaving the home tabs with two
 * quick back presses. welcome() builds the welcome screen, waits up to 10 s for the screen it
 * starts after the splash, then destroys it, and callers open the returned intent themselves. Each
 * test begins with fresh preferences, so the first start counts as a first one. The home tabs then
 * start GuideActivity, whose enter button clears isFirstEnter, so a second start skips the guide.
 */
package com.misaza.sold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.misaza.sold.activity.GuideActivity;
import com.misaza.sold.activity.WelcomeActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start chain (welcome, guide, home tabs) and leaving with back twice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** data.json's notExistsCarWords: the home tab's words for a user without a car. */
    static final String NO_CAR_WORDS = "添加车型，获取爱车专属保养方案";

    @Before
    public void setUp() {
        // Besides starting the server, this resets preferences, the page stacks and the static
        // home fragment that would otherwise carry over between tests.
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Starts WelcomeActivity and waits out the splash: returns the screen it started. */
    static Intent welcome() {
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = StandIn.nextStarted(10000);
        // The welcome screen finishes itself once it has started the next one.
        assertTrue(welcome.get().isFinishing());
        welcome.pause().stop().destroy();
        return next;
    }

    @Test
    public void firstStartShowsGuideThenHomeTabAndSecondStartGoesStraightThere() {
        Intent next = welcome();
        assertEquals(HomeBottomTabFragmentActivity.class.getName(), next.getComponent().getClassName());
        // With no city chosen, the start chain stores this city and its id.
        assertEquals("北京", SPUtils.getString("myCity", ""));
        assertEquals("10", SPUtils.getString("myCityId", ""));

        ActivityController<? extends Activity> home = StandIn.open(next);
        // The home tabs start the guide during their own setup, so no wait is needed.
        Intent guideIntent = StandIn.nextStarted(0);
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        // Home is paused before the guide opens over it, following the usual activity order.
        home.pause();
        ActivityController<? extends Activity> guide = StandIn.open(guideIntent);
        guide.get().findViewById(R.id.enterButton).performClick();
        assertTrue(guide.get().isFinishing());
        assertFalse(SPUtils.getBoolean("isFirstEnter", true));
        guide.pause().stop().destroy();
        home.resume();
        // After the guide, the resumed home tabs start nothing more.
        assertNull(StandIn.nextStarted(0));

        final Activity a = home.get();
        // These words appear only after the server's answer has been shown, hence the polling.
        assertTrue(StandIn.waitUntil(15000, () -> StandIn.texts(a).contains(NO_CAR_WORDS)));
        assertTrue(StandIn.texts(a).contains("北京"));
        home.pause().stop().destroy();

        // second start: no guide
        next = welcome();
        assertEquals(HomeBottomTabFragmentActivity.class.getName(), next.getComponent().getClassName());
        home = StandIn.open(next);
        assertNull(StandIn.nextStarted(0));
        final Activity b = home.get();
        assertTrue(StandIn.waitUntil(15000, () -> StandIn.texts(b).contains(NO_CAR_WORDS)));
    }

    @Test
    public void backTwiceLeaves() {
        // Marks the guide as seen, so the home tabs start no guide and nextStarted stays null.
        StandIn.guideSeen();
        final Activity home = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class)).get();
        assertNull(StandIn.nextStarted(0));
        assertTrue(StandIn.waitUntil(15000, () -> StandIn.texts(home).contains(NO_CAR_WORDS)));

        // one press shows the hint; after 2 s the next press is a first press again
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moves the main looper's clock 2.1 s on, past the 2 s window, so the next press again
        // only shows the hint.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        assertNull(StandIn.nextStarted(0));

        // the second press within 2 s leaves: pages closed, home screen shown, process ended
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // This press comes within 2 s of the previous one, so it finishes the home tabs.
        assertTrue(home.isFinishing());
        Intent launcher = StandIn.nextStarted(0);
        assertNotNull(launcher);
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        // Robolectric records the kill of this process id.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
