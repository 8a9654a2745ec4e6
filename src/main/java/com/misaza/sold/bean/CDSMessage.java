/*
 * Read-only typed wrapper pairing a response message with a result of caller-chosen type T.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 接口返回的统一信息 {"ret":10000,"msg":"","result":{}}(ret由ApiResponseFactory判断)
 */
public class CDSMessage<T> implements Serializable {
	private String msg;
	private T result;

	public String getMsg() {
		return msg;
	}

	public T getResult() {
		return result;
	}
}
