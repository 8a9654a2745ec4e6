/*
 * Hosts a WebView page inside a tab: the page address is read from the first cached home-data
 * entry, extended with app parameters and loaded, while a DynamicBox shows loading, offline or
 * error layouts. JavaScript on the page reaches the app through the AndroidHandler bridge to open
 * a call dialog, pick an album image or read back the prepared image. An image upload runs in this
 * order: the page calls uploadingImage(number), the album picker returns to onActivityResult, a
 * background thread compresses the image into imgInfo, the page is told through
 * androidImgUpload(), and it then reads imgInfo by calling submit(). MyWebViewClient routes
 * clicked links to system intents, native screens, a WeChat share or the WebView itself.
 */
package com.misaza.sold.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.codec.binary.Base64;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.base.BaseFragment;
import com.misaza.sold.bean.ChildShareBean;
import com.misaza.sold.bean.HomeDataBean;
import com.misaza.sold.core.AppApi.Action;
import com.misaza.sold.dialog.CallServiceDialog;
import com.misaza.sold.utils.CommonUtils;
import com.misaza.sold.utils.CompressBitmap;
import com.misaza.sold.utils.ReadImgToBinary2;
import com.misaza.sold.utils.SPUtils;
import com.misaza.sold.utils.ShareUtils;
import com.misaza.sold.utils.ToastUtil;
import com.misaza.sold.utils.Tools;
import com.misaza.sold.utils.Utils;
import com.misaza.sold.views.DynamicBox;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TabSaleCarFragment extends BaseFragment {
	/**
	 * Request code for the album picker; onActivityResult handles an image only when the request
	 * code matches it.
	 */
	public static final int FILECHOOSER_RESULTCODE = 1;

	Activity activity;
	private String url = "";
	/**
	 * fragment所对应的xml
	 */
	private View rootView;
	private RelativeLayout webview_ll;
	WebView webView;
	private ImageButton ib_share;
	ImageButton ib_back;
	private TextView tv_Title;
	private boolean firstInto;
	/**
	 * Slot index the page passed to uploadingImage; it is copied into imgInfo as "index" so the
	 * page knows where the image belongs.
	 */
	int number;
	/**
	 * Built on the worker thread in onActivityResult and read by the page through submit(); each
	 * new pick replaces it.
	 */
	JSONObject imgInfo;

	/**
	 * 实例化view
	 * 
	 * @param view
	 */
	private void getViews(View view) {
		webview_ll = (RelativeLayout) view.findViewById(R.id.webview_ll);
		webView = (WebView) view.findViewById(R.id.webView);
		ib_back = (ImageButton) view.findViewById(R.id.ib_back);
		tv_Title = (TextView) view.findViewById(R.id.tv_title);
		ib_share = (ImageButton) view.findViewById(R.id.ib_share);
	}

	@Override
	public void getViews() {
	}

	/**
	 * 设置监听
	 */
	@Override
	public void setListeners() {
	}

	@Override
	public void setViews() {

	}

	/**
	 * 首次加载fragment时调用
	 */
	@Override
	public void firstload() {

	}

	/**
	 * 填充监听到的数据
	 */
	@Override
	public void onSuccess(Action action, Object result) {

	}

	/**
	 * 当网络错误时调用
	 * 
	 * @param action
	 * @param error
	 */
	public void onError(Action action, Object error) {
		super.onError(action, error);

	}

	/**
	 * 上拉刷新
	 * 
	 * @param key
	 */
	public void pullUpload(int key) {
	}

	/**
	 * 加载webview地址
	 */
	final void loadUrl() {
		// Shows the loading layout first; MyWebChromeClient hides it once progress reaches 100.
		box.showLoadingLayout();
		// Only the first stored entry is used; an empty list, a null first entry or an empty
		// sell-car URL each fall through to the exception layout.
		List list = SPUtils.readAllObjectPre("home_data");
		if (list != null && list.size() > 0) {
			if (list.get(0) != null) {
				if (!TextUtils.isEmpty(((HomeDataBean) list.get(0)).getSellcarUrl())) {
					url = ((HomeDataBean) list.get(0)).getSellcarUrl();
					url = Utils.AddUrlExtra(activity, url, true);
					// Without a network the page is not loaded at all, and the offline layout is
					// shown, whose click listener retries through loadUrl.
					if (!CommonUtils.isNetworkAvailable(activity)) {
						ToastUtil.showToast(activity, getResources().getString(R.string.load_unsuccessful));
						box.showInternetOffLayout();
					} else {
						webView.loadUrl(url);
					}
				} else {
					box.showExceptionLayout();
				}
			} else {
				box.showExceptionLayout();
			}
		} else {
			box.showExceptionLayout();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is kept across calls, so the WebView, the bridge and the first load
		// are set up only once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.tab_salecar_webview, container, false);
			getViews(rootView);
			firstInto = true;
			box = new DynamicBox(activity, webview_ll);
			tv_Title.setText("高价卖车");
			ib_back.setVisibility(View.GONE);
			ib_share.setVisibility(View.GONE);
			webView.setWebChromeClient(new MyWebChromeClient(this));
			// url is still empty at this point because loadUrl fills it in afterwards.
			webView.setWebViewClient(new MyWebViewClient(this, url));
			// "AndroidHandler" is the object name the page's JavaScript uses to call callPhone,
			// uploadingImage and submit.
			webView.addJavascriptInterface(new MaintainJavaScriptInterface(this), "AndroidHandler");
			webView.setSaveEnabled(false);
			Tools.settingsWebView(activity, webView);
			loadUrl();// 加载url
			// Clicking the box's error or offline layout runs the whole load sequence again.
			box.setClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					loadUrl();
				}
			});
			ib_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (webView.canGoBack()) {
						webView.goBack();
					}

					// Checked again after goBack so the back button hides as soon as the first
					// page of history is reached.
					if (!webView.canGoBack()) {
						ib_back.setVisibility(View.GONE);

					}

				}

			});

		} else {
			// 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，
			// 要不然会发生这个rootview已经有parent的错误
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				// Detaches the cached view from its old container so it can be returned and added
				// to a new one.
				parent.removeAllViewsInLayout();
			}
		}
		return rootView;

	}

	final void phoneDialog(String phone) {
		CallServiceDialog dialog = new CallServiceDialog(activity, R.style.DiyProgressDialog, phone);
		dialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results skip all handling and go straight to the superclass.
		switch (resultCode) {
		case Activity.RESULT_OK:
			// Calls the page's hideDia() for every successful result, before the request code is
			// checked.
			webView.loadUrl("javascript:hideDia()");
			if (requestCode == FILECHOOSER_RESULTCODE && null != data) {
				final Uri data1 = data.getData();
				new Thread(new Runnable() {

					@Override
					public void run() {
						String actualImageFilePath = "";
						String uriStr = data1.toString();
						if (uriStr.startsWith("file:")) {
							actualImageFilePath = uriStr.replace("file://", "");
						} else {
							actualImageFilePath = uriToString(data1);
						}
						Log.e("TAGGGG", actualImageFilePath);

						// Decoding and base64 encoding run off the UI thread; imgInfo pairs the
						// encoded image with the stored slot number.
						Bitmap bitmap = CompressBitmap.getimage(actualImageFilePath);
						imgInfo = new JSONObject();
						try {
							imgInfo.put("base64", ReadImgToBinary2.imgToBase64(null, bitmap, null));
							imgInfo.put("index", number);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// The WebView must be touched on the UI thread, so the page is notified by
						// posting to the view.
						webView.post(new Runnable() {

							@Override
							public void run() {
								webView.loadUrl("javascript:androidImgUpload()");
							}
						});
					}
				}).start();
			}

			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Queries the media store DATA column for the picked URI and returns the file path from the
	 * first row.
	 */
	final String uriToString(Uri data1) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor actualimagecursor = activity.managedQuery(data1, proj, null, null, null);
		int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		actualimagecursor.moveToFirst();
		return actualimagecursor.getString(actual_image_column_index);
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	public static class MaintainJavaScriptInterface
	{
		final TabSaleCarFragment fragment;

		public MaintainJavaScriptInterface(TabSaleCarFragment fragment)
		{
			this.fragment = fragment;
		}

		/**
		 * 打电话
		 * 
		 * @param phoneNumber
		 */
		@SuppressLint(
		{ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public void callPhone(String phoneNumber)
		{
			fragment.phoneDialog(phoneNumber);
		}

		/**
		 * 图片上传
		 * @param number
		 */
		@SuppressLint(
		{ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public void uploadingImage(int number)
		{
			// Records the slot before the picker opens, because the result callback carries no
			// slot of its own.
			fragment.number = number;
			Intent getAlbum = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			fragment.startActivityForResult(getAlbum, fragment.FILECHOOSER_RESULTCODE);
		}

		/**
		 * 返回图片给h5
		 */
		@SuppressLint(
		{ "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" })
		public JSONObject submit()
		{
			// Returns whatever the last completed pick produced, which is null before any image
			// has been processed.
			return fragment.imgInfo;
		}

	}

	public static class MyWebChromeClient extends WebChromeClient {
		final TabSaleCarFragment fragment;
		
		public MyWebChromeClient(TabSaleCarFragment fragment) {
			this.fragment = fragment;
		}

		public void onProgressChanged(WebView view, int newProgress) {
			// Only full progress counts as loaded; then every layout of the box is hidden so the
			// WebView shows.
			if (newProgress == 100) {
				((TabSaleCarFragment) fragment).box.hideAll();

			}
		}
	}

	public static class MyWebViewClient extends WebViewClient {
		final TabSaleCarFragment fragment;
		
		private String firstUrl;

		public MyWebViewClient(TabSaleCarFragment fragment, String firstUrl) {
			this.fragment = fragment;
			this.firstUrl = firstUrl;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtils.e(url);
			// mailto:, geo: and tel: links go to a system app by ACTION_VIEW and never load in the
			// WebView.
			if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				fragment.startActivity(intent);
			} else {
				// The back button is hidden only when the link equals the fragment's start
				// address.
				if (url.equals(fragment.url)) {
					fragment.ib_back.setVisibility(View.GONE);
				} else {
					fragment.ib_back.setVisibility(View.VISIBLE);
				}
				// Links carrying appbiztype open native screens rather than a page.
				if (url.contains("appbiztype")) {
					Tools.parseUrlAndGoActivity(url, fragment.activity);
				} else if (url.contains("nativeShareUrl")) {
					LogUtils.i("url=========" + url);
					// The text after "nativeShareUrl=" is base64; decoded, it holds the share URL
					// and the URL to load after a successful share, joined by "@".
					String[] split = url.split("nativeShareUrl=");
					Base64 base = null;
					String decode = new String(base.decodeBase64(split[1]));
					LogUtils.i("aimUrl=========" + decode);
					// For example "A@B" shares A and uses B as the success URL; a decoded value
					// without "@" shares nothing.
					if (decode.contains("@")) {
						String[] aims = decode.split("@");
						ChildShareBean b = new ChildShareBean();
						b.setTitle(fragment.getResources().getString(R.string.app_name));
						b.setContent(fragment.getResources().getString(R.string.xx_share_title));
						UMImage image = new UMImage(fragment.activity, R.drawable.misaza_logo_xxx);
						b.setImage(image);
						b.setIsSucessful(true);
						b.setmWebView(fragment.webView);
						b.setUrl(aims[0]);
						b.setSucessfulUrl(aims[1]);
						ShareUtils.setWx(fragment.activity, b);
					}
				} else {
					view.loadUrl(url);
				}
			}
			// Returning true means the WebView never loads the link by itself; ordinary links are
			// loaded explicitly through view.loadUrl above.
			return true;
		}

	}

}
