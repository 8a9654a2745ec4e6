/*
 * Carries the single field returned when a verification code is requested, with a toString that
 * prints it.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 获取验证码的返回信息，hasPwd为0表示会员还没有设置密码
 */
public class PhoneCode implements Serializable {
	private int hasPwd;

	public int getHasPwd() {
		return hasPwd;
	}

	@Override
	public String toString() {
		return "PhoneCode [hasPwd=" + hasPwd + "]";
	}
}
