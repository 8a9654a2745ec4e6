package com.misaza.sold.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.OrderDetailPadActivity;
import com.misaza.sold.core.ApiRequestListener;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.dialog.SeeLargePic;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.views.HourVourcherView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: the paid order's voucher codes (views/HourVourcherView) and its QR code seen large (dialog/SeeLargePic). */
@RunWith(RobolectricTestRunner.class)
public class VoucherCodeTest {
    static final String PHONE = "13800006666";

    @Before
    public void setUp() {
        StandIn.start();
        SPUtils.putString("myCityId", "10");
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** A paid order of the goods at store 1, as the order form makes it and the payment service confirms it. */
    static Ledger.Order paidOrder(int goodsId, String money) {
        Ledger.Member m = StandIn.login(PHONE);
        final Object[] answer = new Object[1];
        ApiRequestListener listener = new ApiRequestListener() {
            @Override
            public void onSuccess(AppApi.Action action, Object result) {
                answer[0] = result;
            }

            @Override
            public void onError(AppApi.Action action, Object result) {
                answer[0] = result;
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        AppApi.createOrder(context, 10, m.id, goodsId, 1, 0, 0, PHONE, 1, money, 1, listener);
        assertTrue(StandIn.waitUntil(10000, () -> answer[0] != null));
        Ledger.Order o = StandIn.server.orders().get(0);
        return StandIn.server.confirmPayment(o.id);
    }

    static Activity detail(Ledger.Order o) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailPadActivity.class);
        intent.putExtra("orderId", o.encryptId);
        Activity a = StandIn.open(intent).get();
        assertTrue(StandIn.waitUntil(10000, () -> StandIn.texts(a).contains("订单号：" + o.orderCode)));
        return a;
    }

    @Test
    public void paidVoucherOrderShowsItsCodeUnused() {
        Ledger.Order o = paidOrder(2001, "50");
        Activity a = detail(o);
        HourVourcherView code = null;
        ViewGroup list = (ViewGroup) a.findViewById(R.id.ll_order_hour_vouchers_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof HourVourcherView) code = (HourVourcherView) list.getChildAt(i);
        }
        assertNotNull(code);
        assertEquals(o.productCode.replaceAll("(\\d{4})", "$1 "),
                ((TextView) code.findViewById(R.id.tv_vourcher_code)).getText().toString());
        TextView state = (TextView) code.findViewById(R.id.tv_state);
        assertEquals("未使用", state.getText().toString());
        assertEquals(a.getResources().getColor(R.color.tc_line), state.getCurrentTextColor());
    }

    @Test
    public void paidFilmOrderShowsItsQrCodeLarge() {
        Ledger.Order o = paidOrder(3001, "2980");
        Activity a = detail(o);
        assertTrue(StandIn.texts(a).contains("到店消费时，请向商家出示二维码（点击查看大图）"));
        a.findViewById(R.id.iv_scanner_icon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SeeLargePic && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.imgSeelargePic));
    }
}
