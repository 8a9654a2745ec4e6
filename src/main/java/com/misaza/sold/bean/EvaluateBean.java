/*
 * Mutable holder for one review's content, date, phone, name and icon flag, with a getter and
 * setter for each.
 */
package com.misaza.sold.bean;

/**
 * 评价列表的一条评价
 */
public class EvaluateBean {
	private String content;
	private String date;
	private String phone;
	private String name;
	/**
	 * Stored and returned as given; this class gives its values no meaning.
	 */
	private int iconFlag;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIconFlag() {
		return iconFlag;
	}

	public void setIconFlag(int iconFlag) {
		this.iconFlag = iconFlag;
	}
}
