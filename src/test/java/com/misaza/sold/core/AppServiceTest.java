/*
 * Drives AppApi.getPhoneCode through the real AppService under Robolectric and checks what reaches
 * the listener, and separately checks the scheme of URLs built by getUrl. The failure tests point
 * the server property at a loopback port that nothing listens on, so the connection fails and the
 * ConnectivityManager shadow decides between 3001 and 3003. The listener stores each callback in
 * answer, and await waits for it and then clears it.
 */
package com.misaza.sold.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.misaza.sold.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;

/** A request through AppApi and AppService that reaches no server comes back to the listener as 3001 or 3003; without
 * the server setting, requests go over https. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    private static final String PHONE = "13912345678";

    private final Context context = RuntimeEnvironment.getApplication();
    /** What the listener got: {"ok"|"error", action, result}. */
    private Object[] answer;

    private final ApiRequestListener listener = new ApiRequestListener() {
        @Override
        public void onSuccess(AppApi.Action action, Object result) {
            answer = new Object[]{"ok", action, result};
        }

        @Override
        public void onError(AppApi.Action action, Object result) {
            answer = new Object[]{"error", action, result};
        }
    };

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private Object[] await() {
        // waitUntil is given 10000 as its limit, and a false return fails the test with "no
        // answer".
        assertTrue("no answer", StandIn.waitUntil(10000, () -> answer != null));
        Object[] a = answer;
        // Clearing the answer makes any later await in the same test wait for a fresh callback.
        answer = null;
        return a;
    }

    @Test
    public void noServerAtTheAddressIsServerFailure3001() throws IOException {
        // The refused connection makes post throw, and the test relies on the shadow's default
        // active network being connected, which yields 3001.
        pointAtClosedPort();
        AppApi.getPhoneCode(context, PHONE, listener);
        Object[] a = await();
        assertEquals("error", a[0]);
        assertEquals(AppApi.Action.NETWORK_FAILED, a[1]);
        assertEquals("3001", a[2]);
    }

    @Test
    public void noServerAndNoNetworkIs3003() throws IOException {
        pointAtClosedPort();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, deliverFailure picks 3003 even though the server is unreachable
        // as well.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppApi.getPhoneCode(context, PHONE, listener);
        Object[] a = await();
        assertEquals("error", a[0]);
        assertEquals(AppApi.Action.NETWORK_FAILED, a[1]);
        assertEquals("3003", a[2]);
    }

    @Test
    public void withoutTheSettingLoginCodesPasswordsAndPaymentsGoOverHttps() {
        // With the property cleared, getServer falls back to DEFAULT_SERVER, so relative paths
        // take its https scheme.
        System.clearProperty(AppService.SERVER_PROPERTY);
        for (AppApi.Action action : new AppApi.Action[]{AppApi.Action.LOGIN_JSON, AppApi.Action.PASSWORD_LOGIN_JSON,
                AppApi.Action.RESET_PASS_LOGIN_JSON, AppApi.Action.PAYINFO_JSON}) {
            // getUrl is package-private and reachable because the test shares the package; the
            // empty params are never sent.
            String url = new AppService(context, action, listener, new HashMap<String, String>()).getUrl();
            assertTrue(url, url.startsWith("https://"));
        }
    }

    /** Points the app's server setting at a loopback port where nothing listens. */
    private static void pointAtClosedPort() throws IOException {
        int port;
        // Port 0 asks the OS for a free port, and try-with-resources closes the socket so the port
        // is left with no listener.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty(AppService.SERVER_PROPERTY, "http://127.0.0.1:" + port + "/sold/nativeApp/");
    }
}
