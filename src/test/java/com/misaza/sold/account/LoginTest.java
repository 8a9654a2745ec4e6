/*
 * Exercises the two login screens under Robolectric against StandIn's server, whose Ledger keeps
 * members and the last code sent to each phone. LoginByPhone logs in with an SMS or voice code and
 * can also set a first password or reset one; LoginByPassWord logs in with phone and password.
 * Tests type into EditTexts and click. For checks made by the screen itself they then read the
 * toast at once, and for checks made by the server they poll the toast. Success is judged by
 * loggedInAs: the activity finishes and SPUtils holds the phone, with id, identity and password
 * compared against the Ledger member.
 */
package com.misaza.sold.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.LoginByPassWord;
import com.misaza.sold.activity.LoginByPhone;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Code login (code, voice code, first password, reset) and password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * An 11-digit number in an accepted format, unlike the numbers
     * badPhoneOrCodeIsRefusedOnTheScreen rejects.
     */
    static final String PHONE = "13800001111";

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    static Activity open(Class<? extends Activity> cls, Intent extras) {
        // A null argument yields a plain intent, so callers with no extras can pass null.
        Intent intent = extras == null ? new Intent() : extras;
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return StandIn.open(intent).get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so the assertion catches a
        // view with no handler.
        assertTrue(a.findViewById(id).performClick());
    }

    static boolean toastShown(String text) {
        // Polls for up to 10 s because toasts that depend on the server come after its reply;
        // toasts from local validation are read right after the click instead.
        return StandIn.waitUntil(10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the phone and asks for a code by SMS; waits for the server's answer. */
    static void getCode(Activity a, String phone) {
        // The phone must be in the field before the click; the success toast confirms the server
        // accepted the request, so lastCodeSentTo has a value afterwards.
        type(a, R.id.phone_input, phone);
        click(a, R.id.phone_code_login_code);
        assertTrue(toastShown("验证码已发送，请注意查收短信"));
    }

    static boolean loggedInAs(Activity a, String phone) {
        // Short-circuits: the stored phone is read only once the activity is finishing, and both
        // conditions must hold.
        return StandIn.waitUntil(10000, a::isFinishing) && phone.equals(SPUtils.getString("user_phone", null));
    }

    /** A member who set a password earlier, logged out. */
    static Ledger.Member memberWithPassword(String password) {
        // login creates the member and logs the app in; clearing the three SPUtils keys afterwards
        // logs the app out while the Ledger member keeps the password set here.
        Ledger.Member m = StandIn.login(PHONE);
        m.password = password;
        SPUtils.putString("user_id", null);
        SPUtils.putString("user_phone", null);
        SPUtils.putString("user_identy", null);
        return m;
    }

    @Test
    public void getCodeSendsSmsAndCountsDown() {
        Activity a = open(LoginByPhone.class, null);
        getCode(a, PHONE);
        assertNotNull(StandIn.server.lastCodeSentTo(PHONE));
        TextView getCode = (TextView) a.findViewById(R.id.phone_code_login_code);
        // After a code request the button shows a seconds countdown and is disabled, and the
        // voice-code hint becomes visible.
        assertTrue(getCode.getText().toString().matches("\\d+ 秒"));
        assertFalse(getCode.isEnabled());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_voice_hint).getVisibility());
    }

    @Test
    public void voiceCodeCallsThePhoneAndCountsDown() {
        Activity a = open(LoginByPhone.class, null);
        type(a, R.id.phone_input, PHONE);
        click(a, R.id.login_by_voice_click);
        assertTrue(toastShown("语音验证码已发出，请留意来电"));
        assertNotNull(StandIn.server.lastCodeSentTo(PHONE));
        // The voice request shows tel_hint with the calling number and its own countdown, and
        // disables its button.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tel_hint).getVisibility());
        String hint = ((TextView) a.findViewById(R.id.tv_tel_hint)).getText().toString();
        assertTrue(hint, hint.startsWith("电话拨打中...请留意接听以下来电:") && hint.endsWith("400-555-0100"));
        assertTrue(((TextView) a.findViewById(R.id.login_by_voice_time)).getText().toString().matches("\\d+秒"));
        assertFalse(a.findViewById(R.id.login_by_voice_click).isEnabled());
    }

    @Test
    public void firstLoginSetsThePassword() {
        Activity a = open(LoginByPhone.class, null);
        getCode(a, PHONE);
        // a new phone has no password: the password row is shown and must be filled
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_pass_set).getVisibility());
        type(a, R.id.phone_number, StandIn.server.lastCodeSentTo(PHONE));
        click(a, R.id.phone_number_click);
        // Local checks run in order on each click: an empty password fails first, then "12345"
        // fails on length (5 characters, below 6), and "abc123" (6) passes.
        assertEquals("初始密码不能为空，请输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_pass_word, "12345");
        click(a, R.id.phone_number_click);
        assertEquals("密码长度应为6-20位，请修改", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_pass_word, "abc123");
        click(a, R.id.phone_number_click);
        assertTrue(loggedInAs(a, PHONE));
        Ledger.Member m = StandIn.server.member(PHONE);
        assertEquals("abc123", m.password);
        // The stored user id is the member's numeric id turned into a String, and the identity
        // matches the member's soldIdentify.
        assertEquals(m.id + "", SPUtils.getString("user_id", null));
        assertEquals(m.soldIdentify, SPUtils.getString("user_identy", null));
    }

    @Test
    public void codeLoginOfAMemberWithPassword() {
        memberWithPassword("secret1");
        Activity a = open(LoginByPhone.class, null);
        getCode(a, PHONE);
        // A member who already has a password gets no password row, and code login leaves that
        // password unchanged.
        assertEquals(View.GONE, a.findViewById(R.id.lay_pass_set).getVisibility());
        type(a, R.id.phone_number, StandIn.server.lastCodeSentTo(PHONE));
        click(a, R.id.phone_number_click);
        assertTrue(loggedInAs(a, PHONE));
        assertEquals("secret1", StandIn.server.member(PHONE).password);
    }

    @Test
    public void forgotPasswordResetsItWithACode() {
        memberWithPassword("secret1");
        Activity p = open(LoginByPassWord.class, null);
        type(p, R.id.phone_input, PHONE);
        // The forgot link passes loginBy 1 and the typed phone to LoginByPhone and finishes the
        // password screen.
        click(p, R.id.forget_pass_click);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(LoginByPhone.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("loginBy", 0));
        assertTrue(p.isFinishing());

        Activity a = StandIn.open(next).get();
        assertEquals(PHONE, ((EditText) a.findViewById(R.id.phone_input)).getText().toString());
        // In reset mode the password row is shown even though this member already has a password.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lay_pass_set).getVisibility());
        click(a, R.id.phone_code_login_code);
        assertTrue(toastShown("验证码已发送，请注意查收短信"));
        type(a, R.id.phone_number, StandIn.server.lastCodeSentTo(PHONE));
        type(a, R.id.login_pass_word, "newpass9");
        click(a, R.id.phone_number_click);
        assertTrue(loggedInAs(a, PHONE));
        // Logging in with the code and a new password replaces the stored password.
        assertEquals("newpass9", StandIn.server.member(PHONE).password);
    }

    @Test
    public void passwordLoginAlsoBindsThePushClientId() {
        // The push client id is stored before login so the password login can send it to the
        // server.
        SPUtils.putString("push_client_id", "cid-4711");
        Ledger.Member m = memberWithPassword("secret1");
        Activity code = open(LoginByPhone.class, null);
        type(code, R.id.phone_input, PHONE);
        click(code, R.id.btn_pass_login);
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(LoginByPassWord.class.getName(), next.getComponent().getClassName());
        assertTrue(code.isFinishing());
        Activity a = StandIn.open(next).get();
        assertEquals(PHONE, ((EditText) a.findViewById(R.id.phone_input)).getText().toString());
        type(a, R.id.phone_number, "secret1");
        click(a, R.id.phone_number_click);
        assertTrue(loggedInAs(a, PHONE));
        assertEquals(m.id + "", SPUtils.getString("user_id", null));
        // The binding is polled on its own because the member's cid is set on the server after the
        // login itself completes.
        assertTrue(StandIn.waitUntil(10000, () -> "cid-4711".equals(StandIn.server.member(PHONE).cid)));
    }

    @Test
    public void wrongPasswordIsRefused() {
        memberWithPassword("secret1");
        Activity a = open(LoginByPassWord.class, null);
        type(a, R.id.phone_input, PHONE);
        type(a, R.id.phone_number, "secret2");
        click(a, R.id.phone_number_click);
        // The server refuses the password: the screen stays open and no user_id is written.
        assertTrue(toastShown("密码错误，请重新输入"));
        assertFalse(a.isFinishing());
        assertNull(SPUtils.getString("user_id", null));
    }

    @Test
    public void wrongCodeIsRefused() {
        memberWithPassword("secret1");
        Activity a = open(LoginByPhone.class, null);
        getCode(a, PHONE);
        String sent = StandIn.server.lastCodeSentTo(PHONE);
        // Always types a code different from the one sent: 1111 if the sent code is 0000,
        // otherwise 0000.
        type(a, R.id.phone_number, sent.equals("0000") ? "1111" : "0000");
        click(a, R.id.phone_number_click);
        assertTrue(toastShown("验证码错误，请重新输入"));
        assertFalse(a.isFinishing());
        assertNull(SPUtils.getString("user_id", null));
    }

    @Test
    public void badPhoneOrCodeIsRefusedOnTheScreen() {
        Activity a = open(LoginByPhone.class, null);
        click(a, R.id.phone_code_login_code);
        assertEquals("手机号不能为空，请输入", ShadowToast.getTextOfLatestToast());
        // "1380000" has 7 digits and fails the length check; the voice button runs the same phone
        // checks.
        type(a, R.id.phone_input, "1380000");
        click(a, R.id.login_by_voice_click);
        assertEquals("手机号位数应是11位，请修改", ShadowToast.getTextOfLatestToast());
        // "12800001111" has 11 digits but fails the format check on its prefix; "23800001111" on
        // the password screen fails the same way.
        type(a, R.id.phone_input, "12800001111");
        click(a, R.id.phone_code_login_code);
        assertEquals("手机号格式不正确，请修改", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_input, PHONE);
        click(a, R.id.phone_number_click);
        assertEquals("验证码不能为空，请输入", ShadowToast.getTextOfLatestToast());
        // "123" has 3 characters and fails the 4-digit code rule.
        type(a, R.id.phone_number, "123");
        click(a, R.id.phone_number_click);
        assertEquals("验证码位数应是4位，请修改", ShadowToast.getTextOfLatestToast());
        // The condition is never true, so this only lets 300 ms pass, giving any stray request
        // time to reach the server before asserting that none did.
        StandIn.waitUntil(300, () -> false);
        assertNull(StandIn.server.lastCodeSentTo("12800001111"));
        assertTrue(StandIn.server.members().isEmpty());
    }

    @Test
    public void badPhoneOrPasswordIsRefusedOnThePasswordScreen() {
        Activity a = open(LoginByPassWord.class, null);
        click(a, R.id.phone_number_click);
        assertEquals("手机号不能为空，请输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_input, "1380000");
        click(a, R.id.phone_number_click);
        assertEquals("手机号位数应是11位，请修改", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_input, "23800001111");
        click(a, R.id.phone_number_click);
        assertEquals("手机号格式不正确，请修改", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_input, PHONE);
        click(a, R.id.phone_number_click);
        assertEquals("密码不能为空，请输入", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone_number, "12345");
        click(a, R.id.phone_number_click);
        assertEquals("密码长度应为6-20位，请修改", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void afterTheCountdownThePhoneFieldUpdatesAgain() {
        Activity a = open(LoginByPhone.class, null);
        getCode(a, PHONE);
        // idleFor advances the main looper's clock by 91 s, past the countdown, so the button
        // shows the retry text and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        TextView getCode = (TextView) a.findViewById(R.id.phone_code_login_code);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        type(a, R.id.phone_input, "");
        // delete_number is hidden while the phone field is empty and shown once it holds a
        // character.
        assertEquals(View.GONE, a.findViewById(R.id.delete_number).getVisibility());
        type(a, R.id.phone_input, "1");
        assertEquals(View.VISIBLE, a.findViewById(R.id.delete_number).getVisibility());
    }
}
