/*
 * Hosts a web page in a WebView whose address comes from intent extras or, overriding them, from a
 * deep-link URI, and bridges the page to native features. onCreate loads the page behind a loading
 * dialog that MyWebChromeClient dismisses at full progress. MyWebViewClient intercepts each
 * navigation: a login token starts an identify request whose onSuccess saves the user and reopens
 * this activity, other markers open native screens or a WeChat share, and anything else loads in
 * place. Page scripts reach MaintainJavaScriptInterface as AndroidHandler. Session cookies are
 * removed on pause, back exit and destroy while a user is logged in.
 */
package com.misaza.sold.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.codec.binary.Base64;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseActivity;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.CommonBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.bean.LoginResult;
import com.misaza.sold.core.AppApi;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.dialog.MyLoadingDialog;
import com.misaza.sold.fragment.TabHomeFragment;
import com.misaza.sold.fragmentactivity.HomeBottomTabFragmentActivity;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.KeepCarTypeUtils;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ShareUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.media.UMImage;

import java.net.URLDecoder;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
	WebView webView;
	RelativeLayout RelativeLayout1;
	private String orderId;
	private String title;
	private String code;
	/**
	 * Set when the final URL contains "seckill"; it only decides whether onCreate sends the
	 * "99_show" analytics event.
	 */
	boolean is99Kill = false;
	/**
	 * True only when the activity was started with a data URI; a back-key exit then opens the home
	 * tab.
	 */
	boolean inApp = false;
	/**
	 * Same value as the request code passed by uploadingImage, so onActivityResult can match the
	 * gallery result.
	 */
	private final static int FILECHOOSER_RESULTCODE = 1;
	HomeDataBean.HomeShareBean homeShareBean;
	MyLoadingDialog  loadingDialog;
	
	/**
	 * The empty default keeps url non-null when the intent has neither extras nor a data URI.
	 */
	String url = "";

	ImageButton ib_share;//分享按钮
	boolean isFromSuccess ;
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		if(getIntent().getExtras() != null){

			url = getIntent().getExtras().getString("myUrl");

			orderId = getIntent().getExtras().getString("orderId");
			if(!TextUtils.isEmpty(orderId)){
				url = url +"&orderId="+orderId;
			}
			LogUtils.i("webview---"+url);
			code = getIntent().getExtras().getString("code");
			homeShareBean = (HomeDataBean.HomeShareBean) getIntent().getExtras().getSerializable("shareBean");
			title = getIntent().getExtras().getString("title");
			LogUtils.i("webview---"+title);
			isFromSuccess = getIntent().getExtras().getBoolean("isFromSuccess",false);
			LogUtils.i("isFromSuccess---"+isFromSuccess);
		}
		/**
		 * 处理scheme
		 */
		getScheme();
		
		// Tested after getScheme so a deep-link URL, when present, is the one checked.
		if (url.contains("seckill")) {
			is99Kill = true;
		}
		if (is99Kill) {
			MobclickAgent.onEvent(this, "99_show");
		}
		getViews();
		if (!TextUtils.isEmpty(title)) {
			tv_Title.setText(title);
		} else {
			tv_Title.setText("");
		}
		
		// Stays hidden until loading reaches 100 and a share bean came with the intent.
		ib_share.setVisibility(View.GONE);
		loadingDialog = new MyLoadingDialog(this, this);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setOnKeyListener(new WebViewKeyListener(this));
		webView.setWebChromeClient(new MyWebChromeClient());
		webView.setWebViewClient(new MyWebViewClient());
		// The page calls these methods through the global name AndroidHandler.
		webView.addJavascriptInterface(
				new MaintainJavaScriptInterface(), "AndroidHandler");
		webView.setSaveEnabled(false);
		Tools.settingsWebView(this, webView);
		// With no network nothing is loaded and the retry layout RelativeLayout1 is shown in place
		// of the WebView.
		if (!CommonUtils.isNetworkAvailable(this)) {
			ToastUtil.showToast(mContext, getResources().getString(R.string.network_not_open));
			webView.setVisibility(View.GONE);
			RelativeLayout1.setVisibility(View.VISIBLE);
		}else {
			webView.setVisibility(View.VISIBLE);
			RelativeLayout1.setVisibility(View.GONE);
			// Shown before loading; MyWebChromeClient dismisses it when progress reaches 100.
			loadingDialog.show();
			webView.loadUrl(url);
		}
		RelativeLayout1.setOnClickListener(new WebViewRetryClickListener(this));
		
		ib_share.setOnClickListener(new WebViewShareClickListener(this));
		ib_back.setOnClickListener(new WebViewBackClickListener(this));
	}

	@Override
	public void getViews() {
		RelativeLayout1 = (RelativeLayout) findViewById(R.id.RelativeLayout1);
		webView = (WebView) findViewById(R.id.webview_player);
		ib_back = (ImageButton) findViewById(R.id.ib_back);
		tv_Title = (TextView) findViewById(R.id.tv_title);
		ib_share = (ImageButton) findViewById(R.id.ib_share);
	}

	/**
	 * Handed back to the page by submit(); number keeps the image count the page last passed to
	 * uploadingImage.
	 */
	JSONObject imgInfo;
	int number; //几张图片

	public class MaintainJavaScriptInterface {

		@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public void uploadingImage( int i) {
			// Opens the gallery with request code 1, which onActivityResult matches against
			// FILECHOOSER_RESULTCODE.
			number = i;
			Intent intent=new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, 1);
		}
		@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public void jumpToGlassFilmActivity() {
			LogUtils.i("webView跳转到原生app");
			Intent intent = new Intent(WebViewActivity.this, GlassListActivity.class);
			CommonBean bean = new CommonBean();
			// Code "2" is passed to GlassListActivity inside a CommonBean extra.
			bean.setCode("2");
			intent.putExtra("bean", bean);
			startActivity(intent);
		}
		@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public void callPhone(String phone) {
			phoneDialog(phone);
		}
		@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public JSONObject submit() {

			return imgInfo;
		}

	}
	final void phoneDialog (String number){
		CallServiceDialog callServiceDialog = new CallServiceDialog(this,
				R.style.Theme_dialog, number);
		callServiceDialog.show();
	}

	final void removeCookies(){
		// Cookies are cleared only while logged in; CookieSyncManager is created first because
		// older WebView versions need it before CookieManager is used.
		if (SPUtils.isLosgined()) {
			CookieSyncManager.createInstance(this);
			CookieManager cm = CookieManager.getInstance();
			cm.removeSessionCookie();
		}
	}

	/**
	 * 登录或者退出的时候上传clientid
	 */
	private void uploadClientId(){
		String pushClientId = SPUtils.getString("push_client_id", null);
		String user_id = SPUtils.getString("user_id","");
		String user_phone = SPUtils.getString("user_phone","");
		// A null default means no upload happens until a push client id has been stored.
		if (!TextUtils.isEmpty(pushClientId)) {
			AppApi.uploadClientId(this, this, user_id, pushClientId, user_phone);
		}
	}
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
 				// Every branch ends in return true, so the WebView never follows a link by itself;
 				// the page changes only where loadUrl is called.
 				LogUtils.e("webview---shouldOverrideUrlLoading---" + url);
				// Runs only when logged out and if_login is false. Example:
				// "...?a=1&appidentify=abc&b=2" splits to "appidentify=abc", then to
				// ["appidentify","abc"], and "abc" goes to identify. Setting if_login first stops
				// repeat requests from later redirects, and onError clears it. A value containing
				// "=" gives more than two parts and is skipped.
				if (!SPUtils.isLosgined()&& url.contains("appidentify=")&&!SPUtils.getBoolean("if_login", false)) {
					view.loadUrl(url);
					String[] result = url.split("&");
					for (int i = 0; i < result.length; i++) {
						if (result[i].contains("appidentify=")) {
							String[] split = result[i].split("=");
							if(split.length == 2){
								SPUtils.putBoolean("if_login", true);
								AppApi.identify(WebViewActivity.this, split[1], WebViewActivity.this);
							}
						}
					}
				}else if(url.contains("appbiztype")) {
					// Parsed by Tools to open a native screen; the WebView stays on its current
					// page.
					Tools.parseUrlAndGoActivity(url, WebViewActivity.this);
				}else if(url.contains("nativeShareUrl")){
					LogUtils.i("url========="+url);
					// The text after "nativeShareUrl=" is Base64-decoded. Decoded text "A@B"
					// shares A and sets B as the success URL; text without "@" opens no share.
					String[] s = url.split("nativeShareUrl=");
					String  shareContent = new String(Base64.decodeBase64(s[1]));
					LogUtils.i("aimUrl========="+shareContent);
					if (shareContent.contains("@")) {
						String[] s2 = shareContent.split("@");
						ChildShareBean childShareBean = new ChildShareBean();
						childShareBean.setTitle(getResources().getString(R.string.share_title));
						childShareBean.setContent(getResources().getString(R.string.share_content));
						childShareBean.setImage(new UMImage(mContext,R.drawable.ic_launcher));
						childShareBean.setmWebView(webView);
						childShareBean.setUrl(s2[0]);
						if (s2.length ==2) {
							//认为是有两个链接
							childShareBean.setIsSucessful(true);
							childShareBean.setSucessfulUrl(s2[1]);
						}else{
							childShareBean.setIsSucessful(false);
						}
						ShareUtils.setWx(WebViewActivity.this,childShareBean);
					}
				}else{
					// Ordinary links show the dialog again and load in this same WebView.
					loadingDialog.show();
					view.loadUrl(url);
				}
			
			return true;
		}

		@Override
		@TargetApi(Build.VERSION_CODES.M)
		public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Hides the share button when a page fails to load.
			ib_share.setVisibility(View.GONE);
		}
	}
	public class MyWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// At 100 the WebView is shown and the retry layout hidden, which also restores the
			// view after a retry that succeeds.
			if (newProgress == 100) {
				if(homeShareBean != null){
					ib_share.setVisibility(View.VISIBLE);
				}else {
					ib_share.setVisibility(View.GONE);
				}

				webView.setVisibility(View.VISIBLE);
				RelativeLayout1.setVisibility(View.GONE);
				loadingDialog.dismiss();
			}
		}
	}
	final String uriToString(Uri uri) {
		// Reads the file path of the picked image from the MediaStore DATA column of the first
		// row.
		Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
		int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);  
		cursor.moveToFirst(); //非常重要，如果没加，会引发游标越界异常
		return cursor.getString(actual_image_column_index);  
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker changes nothing; hideDia() runs on the
		// page for any OK result before the request code is checked.
		switch (resultCode) {
		case Activity.RESULT_OK:

			webView.loadUrl("javascript:hideDia()");
			if (requestCode==FILECHOOSER_RESULTCODE) {
				if (null != data) {
					Uri uri = data.getData();
					// The upload runs off the main thread with this activity and the picked URI.
					new Thread(new WebViewImageUploadTask(this, uri)).start();

				}

			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		
		// Back first walks the WebView history; only when there is none does it leave the page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			// After a success page or a deep-link start, the home tab with index "0" is opened so
			// leaving does not drop the user outside the app.
			if (isFromSuccess || inApp) {
				Intent intent = new Intent(this,HomeBottomTabFragmentActivity.class);
				intent.putExtra("index", "0");
				startActivity(intent);
				finish();
			}
			// finish only schedules the close, so removeCookies below still runs.
			finish();
			//抽离cookie
			removeCookies();
		}

		return true;
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onPause() {
		super.onPause();
		webView.onPause();
		// Cookies are dropped on every pause, not only on exit.
		removeCookies();
	}
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Child views and history are cleared before destroy(), and the cookies are cleared last.
		if (webView != null) {
			webView.setFocusable(true);
			webView.removeAllViews();
			webView.clearHistory();
			webView.destroy();
			removeCookies();
		}
	}
	
	 public  void  getScheme(){
	        Uri uri = getIntent().getData();
	        if(uri != null){
	            String uriString = uri.toString();
	            String schemeString = uri.getScheme();
	            uriString = uriString. replace(schemeString, "http");
	            inApp = true;
	            url = Utils.webUrlExtra(mContext, uriString, true);
	            
	            String[] split = uriString.split("&");
	            for (int i = 0; i < split.length; i++) {
					if (split[i].contains("title")) {
						title = URLDecoder.decode(split[i].split("=")[1]);
					}
				}
	        }

	    }

	@Override
	public void onSuccess(AppApi.Action act, Object msg) {
		super.onSuccess(act, msg);

		switch (act) {
		case Identify_JSON:

			// Saves the member id, phone and identity to preferences and the session, uploads the
			// push id, clears the stored car types and sends message 2 to the home fragment if it
			// exists.
			LoginResult results = ((CDSMessage<LoginResult>) msg).getResult();   //object.result
			LogUtils.e(results.toString());

			LoginResult.MemberEntity memberEntity = results.getMember();
			SPUtils.putString("user_id", memberEntity.getId() + "");
			SPUtils.putString("user_phone", memberEntity.getPhone()+"");
			SPUtils.putString("user_identy", memberEntity.getSoldIdentify());
			mSession.setSoldIdentify(memberEntity.getSoldIdentify());
			uploadClientId();
			//登录成功后删除
			(new KeepCarTypeUtils(mContext)).clean();

			//判断homeFragment是否存在  若存在则发消息通知它
			if(TabHomeFragment.homeFargment!= null){
				Message message = new Message();
				message.what = 2;
				TabHomeFragment.homeFargment.handler.sendMessage(message);
			}
			//登录后以已登录状态重新打开当前页面

				Intent intent = new Intent(WebViewActivity.this,WebViewActivity.class);
				
				// Reopens this activity logged in, using urlforReLoad when the intent has it and
				// the current url otherwise; orderId, code and isFromSuccess are not passed on.
				intent.putExtra("myUrl", Utils.AddUrlExtra(WebViewActivity.this, getIntent().getStringExtra("urlforReLoad") != null ? getIntent().getStringExtra("urlforReLoad") : url, true));
				intent.putExtra("title", title);
				intent.putExtra("shareBean", homeShareBean);
				startActivity(intent);
			finish();



			break;

		default:
			break;
		}
	}
	@Override
	public void onError(AppApi.Action act, Object msg) {
		super.onError(act, msg);
		switch (act) {
		case Identify_JSON:
			// Clearing the flag lets a later appidentify URL start identify again.
			SPUtils.putBoolean("if_login", false);
			break;

		default:
			break;
		}
	}
}
