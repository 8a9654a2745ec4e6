/*
 * Robolectric tests for the sell-car tab's WebView and for WebViewActivity. Pages are reached
 * through the home UI (Home.activitiesTab, then activityPage) or by opening WebViewActivity with a
 * "myUrl" extra. The tests then drive the WebView through Robolectric's shadow: they feed URLs to
 * the WebViewClient's shouldOverrideUrlLoading, report progress to the chrome client, and call the
 * "AndroidHandler" JS bridge by reflection. Results are read from started intents, toasts, popup
 * windows and SPUtils. UMSocialService's share result is static: tests set 200 for a successful
 * share, and tearDown puts 40000 back.
 */
package com.misaza.sold.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.BrandCarHourVouchers;
import com.misaza.sold.activity.GlassListActivity;
import com.misaza.sold.activity.WebViewActivity;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.SPUtils;
import com.umeng.socialize.controller.UMSocialService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** The sell-car tab and the web page (H5 links into the app, share, appidentify login, image upload). */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        // StandIn runs for each test and is stopped in tearDown.
        StandIn.start();
    }

    @After
    public void tearDown() {
        // The share result is static, so a 200 set by one test would otherwise decide the next
        // test's shares.
        UMSocialService.setShareResult(40000);
        StandIn.stop();
    }

    /** The page of 北京's first activity, opened from the activities tab as a user does. */
    static Intent activityPage() {
        // Clicks item 0 of the activities list (a null view is enough for the click) and returns
        // the started intent without opening it, so callers can set share results first.
        Activity home = Home.activitiesTab();
        ((ListView) home.findViewById(R.id.home_activities_lv)).performItemClick(null, 0, 0);
        return StandIn.nextStarted(0);
    }

    static WebView web(Activity a, int id) {
        // Returns null if the activity's layout has no view with the id.
        return (WebView) a.findViewById(id);
    }

    /** Calls a method of the page's JS bridge "AndroidHandler" as the H5 page does. */
    static Object js(WebView web, String method, Object... args) throws Exception {
        // Takes the first public method with the name, so overloads are not told apart, and the
        // args must match its parameters as boxed values (2 for an int). No such method fails the
        // test.
        Object bridge = shadowOf(web).getJavascriptInterface("AndroidHandler");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) return m.invoke(bridge, args);
        }
        throw new AssertionError("no " + method);
    }

    // ---- the sell-car tab ----

    @Test
    public void saleCarTabLoadsTheSellCarPageOfTheCityAndHandsItsLinksOver() throws Exception {
        // home_order opens the sell-car tab; its WebView may not exist yet, hence the wait for
        // R.id.webView.
        final Activity home = Home.activitiesTab();
        home.findViewById(R.id.home_order).performClick();
        assertTrue(StandIn.waitUntil(5000, () -> home.findViewById(R.id.webView) != null));
        assertTrue(StandIn.texts(home).contains("高价卖车"));
        WebView web = web(home, R.id.webView);
        String first = shadowOf(web).getLastLoadedUrl();
        // The first URL is the base URL without "nativeApp/", then
        // page/sellcar.html?platform=android, and carries cityId=10 for 北京.
        assertTrue(first, first.startsWith(StandIn.server.baseUrl().replace("nativeApp/", "") + "page/sellcar.html?platform=android"));
        assertTrue(first.contains("cityId=10"));

        // back is hidden on the first page only
        View back = home.findViewById(R.id.ib_back);
        // Overriding with the first URL keeps back hidden. Any other URL, such as with &step=2
        // added, shows back and is loaded into the WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, first);
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, first + "&step=2");
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(first + "&step=2", shadowOf(web).getLastLoadedUrl());

        // a tel link is handed to the phone; the page's phone link asks before calling
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000000");
        // A tel: link is passed to the system as ACTION_VIEW with the same data. The bridge's
        // callPhone shows CallServiceDialog with the number, without calling.
        Intent dial = StandIn.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        js(web, "callPhone", "400-000-0000");
        CallServiceDialog call = (CallServiceDialog) Home.shown(CallServiceDialog.class);
        assertNotNull(call);
        assertEquals("400-000-0000", ((TextView) call.findViewById(R.id.call_dialog_phone)).getText().toString());
    }

    // ---- the web page ----

    @Test
    public void pageShowsTitleAndSharesItsShareContent() {
        Intent page = activityPage();
        UMSocialService.setShareResult(200);
        final WebViewActivity a = (WebViewActivity) StandIn.open(page).get();
        assertTrue(StandIn.texts(a).contains("春季保养节 全场8折起"));
        WebView web = web(a, R.id.webview_player);
        assertEquals(page.getStringExtra("myUrl"), shadowOf(web).getLastLoadedUrl());
        View share = a.findViewById(R.id.ib_share);
        // Share stays hidden until the page reports progress 100.
        assertEquals(View.GONE, share.getVisibility());

        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // The latest popup window is the share board; a successful WeChat share toasts 分享成功 and
        // closes it.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        board.getContentView().findViewById(R.id.wechat).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isShowing());
    }

    @Test
    public void pageAskingForNativeShareSharesAndThenOpensTheSuccessPage() {
        UMSocialService.setShareResult(200);
        final WebViewActivity a = (WebViewActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("myUrl", "http://127.0.0.1:1/page/invite.html")).get();
        WebView web = web(a, R.id.webview_player);
        // The share target and the page to open afterwards are joined by '@'. They are then
        // Base64-encoded (UTF-8, standard alphabet) into nativeShareUrl.
        String aims = "http://127.0.0.1:1/page/invite.html?from=share@http://127.0.0.1:1/page/invite_ok.html";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/page/invite.html?nativeShareUrl="
                + Base64.getEncoder().encodeToString(aims.getBytes(StandardCharsets.UTF_8)));
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        board.getContentView().findViewById(R.id.wechat_circle).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After the share succeeds, the WebView loads the part after '@'.
        assertEquals("http://127.0.0.1:1/page/invite_ok.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pageLinksOpenTheAppScreens() throws Exception {
        final WebViewActivity a = (WebViewActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("myUrl", "http://127.0.0.1:1/page/voucher.html")).get();
        WebView web = web(a, R.id.webview_player);
        // appbiztype=5 opens BrandCarHourVouchers with typeId and goodsType taken from the query.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://127.0.0.1:1/page/voucher.html?appbiztype=5&typeId=12&goodsType=2");
        Intent vouchers = StandIn.nextStarted(0);
        assertEquals(BrandCarHourVouchers.class.getName(), vouchers.getComponent().getClassName());
        assertEquals(12, ((CommonBean) vouchers.getSerializableExtra("bean")).getTypeId());

        js(web, "jumpToGlassFilmActivity");
        Intent films = StandIn.nextStarted(0);
        assertEquals(GlassListActivity.class.getName(), films.getComponent().getClassName());
        // From the page, the film list gets code "2", where the home grid passes "1".
        assertEquals("2", ((CommonBean) films.getSerializableExtra("bean")).getCode());
    }

    @Test
    public void appidentifyLogsInAndReopensThePageAsTheMember() {
        Ledger.Member member = StandIn.login("13800006666");
        // The member exists on the server, but the phone forgets who is logged in, so only
        // appidentify can log in here.
        SPUtils.removeShare("user_id");
        SPUtils.removeShare("user_phone");
        SPUtils.removeShare("user_identy");
        Intent page = activityPage();
        final WebViewActivity a = (WebViewActivity) StandIn.open(page).get();
        WebView web = web(a, R.id.webview_player);
        // a stale identify is refused: nobody logged in, and the next one is tried
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page.getStringExtra("myUrl") + "&appidentify=old0000");
        assertTrue(StandIn.waitUntil(10000, () -> !SPUtils.getBoolean("if_login", true)));
        assertFalse(SPUtils.isLosgined());
        assertFalse(a.isFinishing());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                page.getStringExtra("myUrl") + "&appidentify=" + member.soldIdentify);

        // A valid identify stores the member's id and phone, closes this page, and reopens
        // WebViewActivity on the same page and title.
        assertTrue(StandIn.waitUntil(10000, () -> a.isFinishing()));
        assertEquals("" + member.id, SPUtils.getString("user_id", ""));
        assertEquals(member.phone, SPUtils.getString("user_phone", ""));
        Intent again = StandIn.nextStarted(0);
        assertEquals(WebViewActivity.class.getName(), again.getComponent().getClassName());
        String url = again.getStringExtra("myUrl");
        assertNotNull("the page is reopened", url);
        assertTrue(url, url.contains("page/activity/1.html"));
        assertEquals("春季保养节 全场8折起", again.getStringExtra("title"));
    }

    @Test
    public void imageChosenForThePageIsHandedToItCompressed() throws Exception {
        final WebViewActivity a = (WebViewActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("myUrl", "http://127.0.0.1:1/page/sellcar.html")).get();
        final WebView web = web(a, R.id.webview_player);
        // Index 2 is handed back with the image: uploadingImage starts ACTION_PICK for a result.
        js(web, "uploadingImage", 2);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 1200×900 JPEG in a temp file stands for the picked photo; its file URI is delivered as
        // the pick result.
        File photo = File.createTempFile("car", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The page is told through javascript:androidImgUpload(). submit then returns the JSON
        // with the index and a Base64 body longer than 100 chars.
        assertTrue(StandIn.waitUntil(10000, () -> "javascript:androidImgUpload()".equals(shadowOf(web).getLastLoadedUrl())));
        JSONObject info = (JSONObject) js(web, "submit");
        assertEquals(2, info.getInt("index"));
        assertTrue(info.getString("base64").length() > 100);
    }

    @Test
    public void backFromAPageOpenedByALinkGoesToTheHomeTab() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .setData(Uri.parse("misaza://127.0.0.1:1/page/activity/1.html?from=sms&title=%E6%98%A5%E5%AD%A3"));
        final WebViewActivity a = (WebViewActivity) StandIn.open(link).get();
        assertTrue(StandIn.texts(a).contains("春季"));
        assertTrue(shadowOf(web(a, R.id.webview_player)).getLastLoadedUrl().startsWith("http://127.0.0.1:1/page/activity/1.html"));

        // Back on a page opened by a link finishes it and starts the home tabs at index "0".
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
        Intent home = StandIn.nextStarted(0);
        assertNotNull("back opens the app", home);
        assertEquals(HomeBottomTabFragmentActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("0", home.getStringExtra("index"));
    }

    @Test
    public void offlinePageOffersRetry() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored; a null network makes the app treat the
        // phone as offline.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        final WebViewActivity a = (WebViewActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("myUrl", "http://127.0.0.1:1/page/sellcar.html")).get();
        assertEquals(a.getString(R.string.network_not_open), ShadowToast.getTextOfLatestToast());
        View retry = a.findViewById(R.id.RelativeLayout1);
        // Offline, the retry layout is shown instead of the WebView, after the network_not_open
        // toast.
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(View.GONE, web(a, R.id.webview_player).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, retry hides itself and loads the original myUrl.
        retry.performClick();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("http://127.0.0.1:1/page/sellcar.html", shadowOf(web(a, R.id.webview_player)).getLastLoadedUrl());
    }
}
