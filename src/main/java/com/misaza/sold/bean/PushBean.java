/*
 * Holds a push message's title, content, url, type and string parameters as read from the payload.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息内容
 */
public class PushBean implements Serializable {
	private String title;
	private String content;
	private String url;
	private String type;
	// 参数按字符串读取: 数字参数(车型Id等)不会被读成1.0
	private List<String> params;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public String getType() {
		return type;
	}

	/**
	 * Returns a fresh List<Object> copy, so a caller that changes it leaves params untouched; a
	 * null list stays null.
	 */
	public List<Object> getParams() {
		return params == null ? null : new ArrayList<Object>(params);
	}
}
