/*
 * Process-wide singleton that writes response JSON to a local cache through CacheFileWriter.
 */
package com.misaza.sold.core;

import android.content.Context;

/**
 * 接口返回json的本地缓存，文件以url的md5命名
 */
public class HttpCacheManager {
	private static HttpCacheManager instance;
	private final Context context;

	private HttpCacheManager(Context context) {
		// The application context is kept when one is available, so the long-lived singleton does
		// not hold on to an activity.
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static synchronized HttpCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new HttpCacheManager(context);
		}
		return instance;
	}

	/**
	 * 保存缓存：md5_key 存 "url:time"，md5_value 存 json
	 */
	public void saveCache(String url, String md5, String time, String json) {
		// CacheFileWriter takes json before time, which is the reverse of this method's parameter
		// order.
		new CacheFileWriter(url, json, time, context, md5).start();
	}
}
