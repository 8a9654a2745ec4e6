/*
 * Robolectric tests of the my-red-packets screen, reached either from the home screen's my tab or
 * directly with an index extra, where 0 is the coupons page and 1 the wallet page. setUp starts
 * StandIn and logs in a member, and tearDown stops StandIn again. Tests edit that member's coupons
 * and wallet lists before the screen opens, and the row counts they then assert depend on those
 * edits. The helpers work together: open builds the intent, list finds the list on whichever pager
 * page is shown, rows counts its data rows, and pull drives a finger gesture on the
 * pull-to-refresh parent to refresh or load the next page.
 */
package com.misaza.sold.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.GlassListActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.fragmentactivity.MyRedPacketActivity;
import com.misaza.sold.server.Ledger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** My red packets: the coupons page and the wallet (red envelope) page. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    static final String PHONE = "13800003333";

    /**
     * Tests add to or clear this member's coupons and wallet before calling open, so the page
     * loads the edited lists.
     */
    Ledger.Member member;

    @Before
    public void setUp() {
        StandIn.start();
        // a new member gets the new-member coupons (保养券 50, 贴膜抵用券 200, two 找车 coupons, 免费保养) and a 10 yuan
        // red envelope
        member = StandIn.login(PHONE);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /**
     * Opens the screen without going through the home screen; the returned activity is the one
     * StandIn.open built from this intent.
     */
    static Activity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRedPacketActivity.class);
        intent.putExtra("index", index);
        return StandIn.open(intent).get();
    }

    /** The list shown on the pager's current page. */
    static ListView list(Activity a, int id) {
        // Pages of a ViewPager can stay attached while off screen, so every child is searched for
        // the id and only a shown view counts; when none is shown the result is null.
        ViewPager pager = (ViewPager) a.findViewById(R.id.vpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View v = pager.getChildAt(i).findViewById(id);
            if (v != null && v.isShown()) return ((PullToRefreshListView) v).getRefreshableView();
        }
        return null;
    }

    /** Rows of the list (headers left out). */
    static int rows(ListView lv) {
        // Gives -1 rather than 0 when there is no list or no adapter yet, so a wait for an exact
        // count keeps waiting instead of matching a page that has not loaded. Example: an adapter
        // count of 6 with one header view gives 5.
        return lv == null || lv.getAdapter() == null ? -1 : lv.getAdapter().getCount() - lv.getHeaderViewsCount();
    }

    /** A finger pulls the list down from its top (up = false) or up from its end (up = true). */
    public static void pull(ListView lv, boolean up) {
        // scrolled to the end, or back to the top (its header row)
        if (up) lv.setSelection(lv.getAdapter().getCount() - 1);
        else lv.smoothScrollToPosition(0);
        // The gesture is meant to start at the matching edge, so this waits up to a second for the
        // last or first position to be visible; its result is not asserted.
        StandIn.waitUntil(1000, () -> up ? lv.getLastVisiblePosition() == lv.getAdapter().getCount() - 1
                : lv.getFirstVisiblePosition() == 0);
        // The list sits two levels below the pull-to-refresh view, and the assert fails at once if
        // the layout differs.
        View ptr = (View) lv.getParent().getParent();
        assertTrue(ptr instanceof PullToRefreshBase);
        // Pulling up moves from y 700 to 50 and pulling down from 50 to 700, with a first 30-pixel
        // step before the jump to the end point.
        float y0 = up ? 700 : 50, y1 = up ? 50 : 700, step = up ? -30 : 30;
        // All four events share down time t and advance 10 ms each, making one gesture: down, two
        // moves, up.
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y0, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y0 + step, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y1, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, y1, 0));
    }

    @Test
    public void couponsFromTheMyTabEachOpenTheScreenOfTheirKind() {
        StandIn.guideSeen();
        Activity home = StandIn.open(new Intent(RuntimeEnvironment.getApplication(), HomeBottomTabFragmentActivity.class)).get();
        home.findViewById(R.id.home_my).performClick();
        assertTrue(StandIn.waitUntil(5000, () -> home.findViewById(R.id.rl_youhuijuan) != null));
        // Clears activities started so far, so the next started activity read below is the one the
        // coupon cell launched.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.rl_youhuijuan).performClick();
        Activity a = StandIn.open(shadowOf(home).getNextStartedActivity()).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("贴膜抵用券")));
        assertEquals("我的红包", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // the maintenance coupon (bonus type 2) comes first
        ListView lv = list(a, R.id.lv_fragment);
        // Five rows, one for each coupon the member got at login.
        assertEquals(5, rows(lv));
        String texts = StandIn.texts(a).toString();
        // indexOf compares first appearances, so the maintenance coupon's text must come before
        // the film coupon's; the joined texts double as the failure message.
        assertTrue(texts, texts.indexOf("50元保养券") < texts.indexOf("贴膜抵用券"));
        assertTrue(texts, texts.contains("支付50元就可购买保养所有产品") && texts.contains("未使用"));

        // in the server's order: 保养券, 贴膜抵用券 (topType 0), 找车 with a loan page, 找车 with a film code, 免费保养 (topType 2)
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Item positions count header rows, so data row i is shifted by the header count;
            // getView builds a fresh row view for the click.
            int position = lv.getHeaderViewsCount() + i;
            lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
            // Each click's started intent is kept in order, so opened.get(i) belongs to the coupon
            // in row i.
            opened.add(shadowOf(a).getNextStartedActivity());
        }
        // Rows 0, 1 and 4 all lead back to the home screen, with index passed as the string "0".
        for (int i : new int[] {0, 1, 4}) {
            assertEquals(HomeBottomTabFragmentActivity.class.getName(), opened.get(i).getComponent().getClassName());
            assertEquals("0", opened.get(i).getStringExtra("index"));
        }
        Intent loan = opened.get(2);
        assertEquals(WebViewActivity.class.getName(), loan.getComponent().getClassName());
        assertTrue(loan.getStringExtra("myUrl"), loan.getStringExtra("myUrl").contains("page/loan.html"));
        assertEquals("CAR500", loan.getStringExtra("code"));
        assertEquals("0", loan.getStringExtra("orderId"));
        Intent film = opened.get(3);
        assertEquals(GlassListActivity.class.getName(), film.getComponent().getClassName());
        // The film row's intent is opened for real to check that the list it leads to then loads.
        Activity films = StandIn.open(film).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(films).contains("3M")));
    }

    @Test
    public void pullingUpAddsTheNextPageOfCoupons() {
        // 25 coupons: the app asks 20 a page
        for (int i = 0; i < 20; i++) member.coupons.add(member.coupons.get(1));
        // Five new-member coupons plus twenty copies make 25, so after the first page of 20 the
        // pull should add exactly 5.
        Activity a = open(0);
        assertTrue(StandIn.waitUntil(10000, () -> rows(list(a, R.id.lv_fragment)) == 20));
        pull(list(a, R.id.lv_fragment), true);
        assertTrue(StandIn.waitUntil(10000, () -> rows(list(a, R.id.lv_fragment)) == 25));
    }

    @Test
    public void walletPageShowsBalanceAndEntriesAndPullingDownShowsNewOnes() {
        Activity a = open(1);
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("新用户注册红包")));
        // The balance of 10 and the single +10 row both come from the one envelope given at login.
        assertEquals("10", ((TextView) a.findViewById(R.id.tv_acount_money)).getText().toString());
        assertTrue(StandIn.texts(a).contains("+10"));
        assertEquals(1, rows(list(a, R.id.lv_orderlist)));

        // A copy is put at the head of the wallet list; the pull-down refresh should then show 2
        // rows and a balance of 20.
        member.wallet.add(0, member.wallet.get(0));
        pull(list(a, R.id.lv_orderlist), false);
        assertTrue(StandIn.waitUntil(10000, () -> rows(list(a, R.id.lv_orderlist)) == 2));
        assertEquals("20", ((TextView) a.findViewById(R.id.tv_acount_money)).getText().toString());
    }

    @Test
    public void pullingUpAddsTheNextPageOfWalletEntries() {
        // 24 copies plus the original give 25 entries of 10 each: the balance reads 250 at once,
        // the list shows a first page of 20, and pulling up brings it to 25.
        for (int i = 0; i < 24; i++) member.wallet.add(member.wallet.get(0));
        Activity a = open(1);
        assertTrue(StandIn.waitUntil(10000, () -> rows(list(a, R.id.lv_orderlist)) == 20));
        assertEquals("250", ((TextView) a.findViewById(R.id.tv_acount_money)).getText().toString());
        pull(list(a, R.id.lv_orderlist), true);
        assertTrue(StandIn.waitUntil(10000, () -> rows(list(a, R.id.lv_orderlist)) == 25));
    }

    @Test
    public void emptyPagesShowTheirHintsTheWalletOnceTurnedTo() {
        // Both lists are emptied before opening, so each page has nothing to list and shows its
        // hint instead.
        member.coupons.clear();
        member.wallet.clear();
        Activity a = open(0);
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("您还没有优惠券")));
        ((ViewPager) a.findViewById(R.id.vpager)).setCurrentItem(1);
        // The wallet hint is awaited only after the pager has moved to page 1.
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("您还没有红包")));
    }
}
