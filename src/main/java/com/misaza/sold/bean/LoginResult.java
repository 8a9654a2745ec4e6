/*
 * Login response holding one member record with id, phone and sold identifier. Both classes are
 * Serializable and read-only, and each toString prints every field.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 登录返回的会员信息
 */
public class LoginResult implements Serializable {
	private MemberEntity member;

	public MemberEntity getMember() {
		return member;
	}

	@Override
	public String toString() {
		// Prints "null" for the member part when no member is set.
		return "LoginResult [member=" + member + "]";
	}

	/**
	 * Member fields only have getters, so values come from whatever fills the private fields.
	 */
	public static class MemberEntity implements Serializable {
		private int id;
		private String phone;
		private String soldIdentify;

		public int getId() {
			return id;
		}

		public String getPhone() {
			return phone;
		}

		public String getSoldIdentify() {
			return soldIdentify;
		}

		@Override
		public String toString() {
			return "MemberEntity [id=" + id + ", phone=" + phone + ", soldIdentify=" + soldIdentify + "]";
		}
	}
}
