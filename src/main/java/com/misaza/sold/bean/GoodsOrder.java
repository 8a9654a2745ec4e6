/*
 * Wraps a reply made of a ret code string, a msg string and a GoodsResult payload, each read and
 * written through plain accessors.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class GoodsOrder implements Serializable {
	private String ret;
	private String msg;
	private GoodsResult result;

	public GoodsOrder() {
		super();
	}

	public GoodsOrder(String ret, String msg, GoodsResult result) {
		super();
		this.ret = ret;
		this.msg = msg;
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public GoodsResult getResult() {
		return result;
	}

	public String getRet() {
		return ret;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setResult(GoodsResult result) {
		this.result = result;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}

	@Override
	public String toString() {
		// The result part prints through the toString GoodsResult inherits from Object, since that
		// class defines none, so it shows a class name and hash rather than field values.
		return "GoodsOrder [ret=" + ret + ", msg=" + msg + ", result=" + result + "]";
	}

}
