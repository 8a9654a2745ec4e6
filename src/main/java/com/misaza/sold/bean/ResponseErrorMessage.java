/*
 * Mutable holder for an error code and message, which can be filled through its setters as well as
 * read from a response.
 */
package com.misaza.sold.bean;

/**
 * 接口返回的错误信息(ret不为10000或解析失败)
 */
public class ResponseErrorMessage {
	private String ret;
	private String msg;

	public String getRet() {
		return ret;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
