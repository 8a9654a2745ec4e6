/*
 * Process-wide singleton built from the first context passed to getInstance, so later contexts are
 * ignored; it reads the app's version code from the package manager and stores, reads or clears
 * the member identity under the user_identy key through SPUtils.
 */
package com.misaza.sold.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.misaza.sold.utils.SPUtils;

/**
 * 当前会话：登录会员的身份标识(user_identy)和应用版本
 */
public class Session {
	private static Session instance;
	private final Context context;

	private Session(Context context) {
		// Keeps the application context when one exists, so the singleton does not hold on to an
		// activity.
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static synchronized Session getInstance(Context context) {
		if (instance == null) {
			instance = new Session(context);
		}
		return instance;
	}

	public static Session get(Context context) {
		return getInstance(context);
	}

	/**
	 * 应用的versionCode
	 */
	public int getVersionCode() {
		try {
			// Returns 0 when the package lookup fails.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * 保存登录会员的身份标识
	 */
	public void setSoldIdentify(String soldIdentify) {
		SPUtils.putString("user_identy", soldIdentify);
	}

	public String getToken() {
		return SPUtils.getUserIdenty();
	}

	/**
	 * 退出登录，清除会员的身份标识
	 */
	public void logout() {
		SPUtils.putString("user_identy", null);
	}
}
