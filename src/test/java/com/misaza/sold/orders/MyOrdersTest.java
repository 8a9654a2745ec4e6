package com.misaza.sold.orders;

import static com.misaza.sold.orders.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.fragmentactivity.MyOrderActivity;
import com.misaza.sold.server.Ledger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * My orders with its four pages (all, unpaid, unused, refund). The member has an unpaid order of
 * 速腾小保养套餐 (399) and, newer, a paid one of 速腾大保养套餐 (899).
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    static final String PHONE = "13900000005";
    Ledger.Order unpaid, paid;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.inBeijing();
        StandIn.login(PHONE);
        unpaid = Orders.order(PHONE, 1001, 1, "399");
        paid = Orders.order(PHONE, 1002, 1, "899");
        // Paying the second order is what puts it on the unused page as 待消费, while the first stays
        // 待支付.
        StandIn.server.confirmPayment(paid.id);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** My orders as the "me" tab opens it on the page (0 all, 1 unpaid, 2 unused, 3 refund). */
    static Activity open(int index) {
        return StandIn.open(new Intent(Orders.app(), MyOrderActivity.class).putExtra("index", index)).get();
    }

    /** The order lists of the pages built so far. */
    static List<PullToRefreshListView> lists(View view, List<PullToRefreshListView> found) {
        // The walk is depth first, and a PullToRefreshListView is also a ViewGroup, so its
        // children are searched too.
        if (view instanceof PullToRefreshListView) found.add((PullToRefreshListView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) lists(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Waits for a page's list to show rows; returns its ListView. */
    static ListView loadedList(final Activity a) {
        // A one-element array holds the result because the lambda cannot assign a local variable.
        final ListView[] list = new ListView[1];
        StandIn.waitUntil(10000, () -> {
            for (PullToRefreshListView p : lists(a.findViewById(R.id.vpager), new ArrayList<PullToRefreshListView>())) {
                // The loop does not stop at the first match, so when several built pages have
                // rows, the last one in tree order is returned.
                if (rows(p.getRefreshableView()) > 0) list[0] = p.getRefreshableView();
            }
            return list[0] != null;
        });
        assertNotNull(list[0]);
        return list[0];
    }

    static int rows(ListView l) {
        // A ListView's count includes its header and footer views; with 1 header, 2 orders and no
        // footer the count is 3, so rows gives 2.
        return l.getAdapter() == null ? 0 : l.getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
    }

    /** The row's status text, as the list shows it. */
    static String status(ListView l, int row) {
        int position = l.getHeaderViewsCount() + row;
        // Passing null as the recycled view makes the adapter build a fresh row, so the status is
        // read without depending on what is laid out on screen.
        return text(l.getAdapter().getView(position, null, l), R.id.order_item_status);
    }

    /** A user's tap on the row (the list's position of it, after any header rows). */
    static void tap(ListView l, int row) {
        int position = l.getHeaderViewsCount() + row;
        l.performItemClick(l.getAdapter().getView(position, null, l), position, l.getAdapter().getItemId(position));
    }

    @Test
    public void allOrdersAreListedAndOpenTheirDetail() {
        Activity a = open(0);
        assertEquals("我的订单", text(a.getWindow().getDecorView(), R.id.tv_title));
        ListView l = loadedList(a);
        assertEquals(2, rows(l));
        // The newer, paid order is expected first and the unpaid one second.
        assertEquals("待消费", status(l, 0));
        assertEquals("待支付", status(l, 1));

        tap(l, 0);
        Intent detail = StandIn.nextStarted(0);
        assertEquals(OrderDetailPadActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the order's encrypted id, not its numeric id.
        assertEquals(paid.encryptId, detail.getStringExtra("orderId"));
    }

    @Test
    public void unpaidPageListsOnlyUnpaidOrdersWithAPayButton() {
        Activity a = open(1);
        ListView l = loadedList(a);
        assertEquals(1, rows(l));
        View row = l.getAdapter().getView(l.getHeaderViewsCount(), null, l);
        assertEquals("待支付", text(row, R.id.order_item_status));
        // The row's pay button opens the order detail, not the pay screen.
        row.findViewById(R.id.order_item_pay).performClick();
        Intent detail = StandIn.nextStarted(0);
        assertEquals(OrderDetailPadActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(unpaid.encryptId, detail.getStringExtra("orderId"));
    }

    @Test
    public void turningToTheRefundPageLoadsIt() {
        final Activity a = open(2);
        assertEquals("待消费", status(loadedList(a), 0));
        ((ViewPager) a.findViewById(R.id.vpager)).setCurrentItem(3);
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("暂无内容")));
    }

    @Test
    public void backFromARefundGoesToTheMeTab() {
        Activity a = StandIn.open(new Intent(Orders.app(), MyOrderActivity.class).putExtra("index", 3)
                .putExtra("isFromPayOrder", true)).get();
        a.findViewById(R.id.ib_back).performClick();
        Intent home = StandIn.nextStarted(0);
        assertEquals(HomeBottomTabFragmentActivity.class.getName(), home.getComponent().getClassName());
        // The home screen receives its tab index as the string "3", not as an int.
        assertEquals("3", home.getStringExtra("index"));
    }

    @Test
    public void aFailedPullStopsRefreshing() {
        Activity a = open(0);
        ListView l = loadedList(a);
        // The ListView sits two levels below the PullToRefreshListView that handles the pull
        // gesture.
        final PullToRefreshListView pull = (PullToRefreshListView) l.getParent().getParent();
        final View header = pull.getChildAt(0);
        // The server is stopped so that the refresh started by the pull fails.
        StandIn.server.stop();

        long t = SystemClock.uptimeMillis();
        // A down, two moves to y 40 and y 400, then an up make a 400-pixel downward drag; this
        // must be enough to start a refresh and show the header.
        pull.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pull.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 0, 40, 0));
        pull.onTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 0, 400, 0));
        pull.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 0, 400, 0));
        assertTrue(header.isShown());
        // The header must hide again once the failed request ends, while the rows already loaded
        // stay at 2 and the screen does not finish.
        assertTrue(StandIn.waitUntil(10000, () -> !header.isShown()));
        assertEquals(2, rows(l));
        assertFalse(a.isFinishing());
    }
}
