package com.misaza.sold.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.AboutUs;
import com.misaza.sold.activity.FeedBackActivity;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.server.Ledger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Feedback (guest and member) and the about page. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackAboutTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    static Activity open(Class<? extends Activity> cls) {
        // The intent is built from the application context, with no extras.
        return StandIn.open(new Intent(RuntimeEnvironment.getApplication(), cls)).get();
    }

    static void submit(Activity a, String content, String phone) {
        ((EditText) a.findViewById(R.id.et_feed_back_content)).setText(content);
        ((EditText) a.findViewById(R.id.tv_phone)).setText(phone);
        // The click checks the fields first and only sends when both pass.
        a.findViewById(R.id.btn_submit_feed_back).performClick();
    }

    @Test
    public void guestFeedbackReachesTheServerWithTheTypedPhone() {
        Activity a = open(FeedBackActivity.class);
        submit(a, "刹车异响", "13900004444");
        // The counter shows the content length against the 500 limit: four characters give 4/500.
        assertEquals("4/500字", ((TextView) a.findViewById(R.id.tv_input_listener)).getText().toString());
        assertTrue(StandIn.waitUntil(10000, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        List<Ledger.Feedback> feedback = StandIn.server.feedback();
        assertEquals(1, feedback.size());
        assertEquals("刹车异响", feedback.get(0).content);
        assertEquals("13900004444", feedback.get(0).phone);
        // A guest's feedback is recorded with user id 0.
        assertEquals(0, feedback.get(0).userId);
        // the page closes a moment later
        assertTrue(StandIn.waitUntil(4000, a::isFinishing));
    }

    @Test
    public void memberFeedbackCarriesTheMember() {
        Ledger.Member m = StandIn.login("13900005555");
        Activity a = open(FeedBackActivity.class);
        submit(a, "希望增加夜间服务", "");
        assertTrue(StandIn.waitUntil(10000, () -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        Ledger.Feedback f = StandIn.server.feedback().get(0);
        assertEquals(m.id, f.userId);
        // The phone field was left empty, yet the member's login phone is what reaches the server.
        assertEquals("13900005555", f.phone);
        assertEquals("希望增加夜间服务", f.content);
    }

    @Test
    public void emptyContentOrBadPhoneIsRefused() {
        Activity a = open(FeedBackActivity.class);
        // Content of only spaces is refused as if empty.
        submit(a, "  ", "13900004444");
        assertEquals("请首先填写对本次服务的评价内容！", ShadowToast.getTextOfLatestToast());
        // A 7-digit phone is refused.
        submit(a, "刹车异响", "1390000");
        assertEquals("亲！手机号不正确哟", ShadowToast.getTextOfLatestToast());
        // After a refusal the button stays clickable, so the form can be sent again.
        assertTrue(a.findViewById(R.id.btn_submit_feed_back).isClickable());
        // Waits 300 ms so that any request that did go out would have reached the ledger before it
        // is checked for emptiness.
        StandIn.waitUntil(300, () -> false);
        assertTrue(StandIn.server.feedback().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionAndCallsTheServiceLine() {
        Activity a = open(AboutUs.class);
        assertEquals("关于我们", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("当前版本：v1.0", ((TextView) a.findViewById(R.id.tv_current_version)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_url_show).getVisibility());
        a.findViewById(R.id.tv_call_customer_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The service line click opens a CallServiceDialog.
        assertTrue(dialog instanceof CallServiceDialog && dialog.isShowing());
        assertEquals("400-000-0000", ((TextView) dialog.findViewById(R.id.call_dialog_phone)).getText().toString());
        dialog.findViewById(R.id.call_dialog_01).performClick();
        // Confirming starts an ACTION_CALL whose tel: data is the number the dialog showed.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
