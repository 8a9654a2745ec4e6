package com.misaza.sold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.misaza.sold.activity.GuideActivity;
import com.misaza.sold.activity.WelcomeActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The start (README: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false): the host's part.
 * Starts the stand-in server, points the app's server setting at it, starts the launcher WelcomeActivity under
 * Robolectric, follows each started Activity until the home tabs show (the guide on a first start, whose enter
 * button it clicks), waits for the server's answers to be shown and prints each screen's class and visible texts.
 * Its name matches no surefire default pattern, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        System.out.println("stand-in server: " + StandIn.start().baseUrl());
        try {
            // setup() creates, starts, resumes and shows the launcher screen.
            ActivityController<? extends Activity> top = Robolectric.buildActivity(WelcomeActivity.class).setup();
            show(top.get());
            // Screens left open beneath the top one, newest first, so a screen that finishes hands
            // control back to the one under it.
            Deque<ActivityController<? extends Activity>> back = new ArrayDeque<>();
            while (true) {
                final Activity a = top.get();
                // The wait is skipped on the home tabs, because they may start nothing and would
                // always take the full 15 s.
                if (!(a instanceof HomeBottomTabFragmentActivity)) {
                    // the splash delay, a click's effect: until it starts a screen or ends
                    StandIn.waitUntil(15000, () -> shadowOf(a).peekNextStartedActivity() != null || a.isFinishing());
                }
                Intent next = shadowOf(a).getNextStartedActivity();
                // A screen that finished without starting another returns to the one beneath it,
                // as back would.
                if (next == null && a.isFinishing() && !back.isEmpty()) {
                    top.pause().stop().destroy();
                    top = back.pop().resume();
                    continue;
                }
                // Nothing was started and there is nothing to return to, so the chain has come to
                // rest.
                if (next == null) break;
                top.pause();
                // Finished screens are destroyed; the others stay paused on the stack until the
                // screen above them ends.
                if (a.isFinishing()) top.stop().destroy();
                else back.push(top);
                top = StandIn.open(next);
                show(top.get());
                if (top.get() instanceof GuideActivity) {
                    // The guide leaves by this button; the loop then sees it finishing and resumes
                    // the home tabs beneath it.
                    top.get().findViewById(R.id.enterButton).performClick();
                }
            }
            waitForAnswers(top.get());
            show(top.get());
        } finally {
            // The server is always stopped and the setting cleared, even when a step throws.
            StandIn.stop();
        }
    }

    /** Waits (at most 20 s) until what the screen shows has stayed the same for 2 s. */
    private static void waitForAnswers(final Activity a) {
        final List<String> last = new ArrayList<>();
        // An array, so the lambda can reset the time of the last change.
        final long[] since = {System.currentTimeMillis()};
        StandIn.waitUntil(20000, () -> {
            List<String> now = StandIn.texts(a);
            if (!now.equals(last)) {
                last.clear();
                last.addAll(now);
                since[0] = System.currentTimeMillis();
            }
            // The 2 s window restarts on every change of the texts, so answers that arrive one
            // after another are all awaited.
            return System.currentTimeMillis() - since[0] > 2000;
        });
    }

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getName());
        for (String text : StandIn.texts(a)) System.out.println("   " + text.replace('\n', ' '));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog's context may wrap its Activity. Unwrapping down to the Activity lets only a
        // dialog of this screen be printed.
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        // The latest dialog may belong to an earlier screen or be dismissed already; both cases
        // are skipped.
        if (dialog != null && dialog.isShowing() && owner == a) {
            List<String> texts = new ArrayList<>();
            StandIn.collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("   [dialog " + dialog.getClass().getSimpleName() + "] " + texts);
        }
    }
}
