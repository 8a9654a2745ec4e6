package com.misaza.sold.orders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.PayOrderActivity;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.server.Ledger;

import org.robolectric.RuntimeEnvironment;

/** Set-up shared by the order tests. */
final class Orders {
    private Orders() {
    }

    /**
     * Creates the logged-in member's order of the goods at the store as SubmitOrder's createOrder call does
     * (price: the goods' price for this member). Returns the server's order.
     */
    static Ledger.Order order(final String phone, final int goodsId, final int storeId, final String price) {
        final Ledger.Member m = StandIn.server.member(phone);
        StandIn.call(l -> AppApi.createOrder(app(), 10, m.id, goodsId, 2, 0, 0, phone, 1, price, storeId, l));
        // Relies on the order just created being the server's last, so nothing else may add an
        // order during the call.
        return StandIn.server.orders().get(StandIn.server.orders().size() - 1);
    }

    /** The pay screen as SubmitOrder and the order detail open it. */
    static Intent pay(int orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class).putExtra("isLocalBool", true)
                .putExtra("orderId", orderId);
    }

    /**
     * Pays the order on the pay screen with Alipay answering paid (a test's own answer) and returns the success
     * screen's intent the pay screen started. The caller resets PayTask's answer.
     */
    static Intent paidWithAlipay(Ledger.Order order) {
        final android.app.Activity a = StandIn.open(pay(order.id)).get();
        // The goods name appears only once the order answer has arrived, so tapping pay earlier
        // would pay an order the screen has not loaded.
        StandIn.waitUntil(10000, () -> !text(a.getWindow().getDecorView(), R.id.pay_order_name_text).isEmpty());
        PayTask.setAnswer("resultStatus={9000};memo={};result={}");
        a.findViewById(R.id.btn_submit).performClick();
        return StandIn.nextStarted(10000);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the list row at the position (its adapter's view, as a user's tap does). */
    static void tapRow(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so the click carries a real row
        // view as a user's tap would.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
