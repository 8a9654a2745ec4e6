package com.misaza.sold.utils;

import java.util.regex.Pattern;

/**
 * 校验工具：接口DES密钥、手机号格式
 */
public class Validator {
	/** 与服务端约定的DES密钥(8位) */
	private static final String DES_KEY = "M1s4z4Sd";

	/**
	 * Hands out the fixed DES key string and checks phone numbers against one precompiled pattern.
	 * Eleven digits: a 1, then 3 to 9, then nine more.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static String getDesKey() {
		return DES_KEY;
	}

	/**
	 * 11位手机号校验
	 */
	public static boolean phoneValidation(String phone) {
		// A null phone returns false instead of throwing, and matches() needs the whole string to
		// fit, so "12812345678" fails.
		return phone != null && MOBILE.matcher(phone).matches();
	}
}
