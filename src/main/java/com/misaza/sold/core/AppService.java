/*
 * Sends one API action as a UTF-8 form POST on a daemon worker thread and reports the outcome on
 * the Android main thread. request resolves the URL on the calling thread and the worker runs
 * post. On success deliver passes the parsed response to ApiResponseFactory and routes it to
 * onSuccess or onError; on an IOException deliverFailure reports a network code instead. The
 * server base comes from a system property read on every getUrl call, and one process-wide
 * CookieManager keeps session cookies across all requests.
 */
package com.misaza.sold.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.misaza.api.http.ResponseInfo;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.bean.ResponseErrorMessage;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 接口请求：在后台线程以表单POST到服务器，在UI线程解析结果并回调ApiRequestListener
 */
public class AppService {
	/** 服务器地址的设置(系统属性)，默认为正式地址 */
	public static final String SERVER_PROPERTY = "sold.server";
	public static final String DEFAULT_SERVER = "https://mapi.service.example/sold/nativeApp/";

	/**
	 * The cached pool adds a thread for each concurrent request and reuses idle ones; daemon
	 * threads do not keep the JVM alive on exit.
	 */
	private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "AppService");
			t.setDaemon(true);
			return t;
		}
	});

	static {
		// 会话cookie的存储(App.removeCookieStore清除它)
		if (CookieHandler.getDefault() == null) {
			// This only runs when no handler is set, so a handler installed earlier is kept.
			CookieHandler.setDefault(new CookieManager());
		}
	}

	private final Context context;
	private final AppApi.Action action;
	private final ApiRequestListener listener;
	private final HashMap<String, ?> params;

	public AppService(Context context, AppApi.Action action, ApiRequestListener listener, HashMap<String, ?> params) {
		this.context = context;
		this.action = action;
		this.listener = listener;
		this.params = params;
	}

	/**
	 * 服务器地址：唯一读取设置的地方
	 */
	static String getServer() {
		String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
		return server.endsWith("/") ? server : server + "/";
	}

	/**
	 * 接口的完整地址，绝对地址保持不变
	 */
	String getUrl() {
		String path = AppApi.actionPaths.get(action);
		// Absolute paths bypass getServer, so the server property has no effect on them.
		if (path.startsWith("http://") || path.startsWith("https://")) {
			return path;
		}
		return getServer() + path;
	}

	/**
	 * 发送请求，cache为true时缓存返回的json(其他标志未使用)
	 */
	public void request(boolean b1, boolean b2, final boolean cache, boolean b4) {
		// The URL is resolved before handing off, so the server setting in effect at call time is
		// the one used.
		final String url = getUrl();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				ResponseInfo info;
				try {
					info = post(url);
				} catch (IOException e) {
					// Every IOException from post ends here, including HTTP status 400 or above,
					// and skips deliver entirely.
					LogUtils.e(action + " " + url + " failed: " + e);
					deliverFailure();
					return;
				}
				deliver(info, url, cache);
			}
		});
	}

	private ResponseInfo post(String url) throws IOException {
		StringBuilder body = new StringBuilder();
		// Each value goes through String.valueOf, so a null value is sent as "null"; pair order
		// follows the HashMap's iteration, and an empty map sends a zero-length body.
		for (Map.Entry<String, ?> entry : params.entrySet()) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		byte[] data = body.toString().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			// Fixed-length mode sends Content-Length as the exact byte count and streams the body
			// without buffering it.
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			int code = conn.getResponseCode();
			// Error statuses become an exception, so their bodies are never parsed and the caller
			// reports a failure code instead.
			if (code >= 400) {
				throw new IOException("HTTP " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buffer.write(b, 0, n);
			}
			in.close();
			List<Header> headers = new ArrayList<>();
			for (Map.Entry<String, List<String>> field : conn.getHeaderFields().entrySet()) {
				// HttpURLConnection lists the status line under a null key; skipping it keeps only
				// real header fields.
				if (field.getKey() != null) {
					for (String value : field.getValue()) {
						headers.add(new BasicHeader(field.getKey(), value));
					}
				}
			}
			return new ResponseInfo(buffer.toString("UTF-8"), headers.toArray(new Header[headers.size()]));
		} finally {
			// This runs on both success and exception, releasing the connection either way.
			conn.disconnect();
		}
	}

	private void deliver(final ResponseInfo info, final String url, final boolean cache) {
		// Parsing and the listener callback both run on the main looper, so the listener may touch
		// UI.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// An instanceof check on null is false, so a null result goes to onSuccess.
				Object obj = ApiResponseFactory.handleResponse(context, action, info, url, cache, 0);
				if (obj instanceof ResponseErrorMessage) {
					listener.onError(action, obj);
				} else {
					listener.onSuccess(action, obj);
				}
			}
		});
	}

	/**
	 * 连接失败：无网络为"3003"，服务器错误为"3001"
	 */
	private void deliverFailure() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
		// A missing ConnectivityManager counts the same as having no network.
		final String code = network == null || !network.isConnected() ? "3003" : "3001";
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(AppApi.Action.NETWORK_FAILED, code);
			}
		});
	}
}
