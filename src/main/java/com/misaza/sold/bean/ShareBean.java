/*
 * Serializable holder for four strings describing shared content (title, text, link and picture
 * link); each is a plain field with a getter and setter and no checks.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 分享内容
 */
public class ShareBean implements Serializable {
	private String title;
	private String content;
	private String url;
	private String picUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
