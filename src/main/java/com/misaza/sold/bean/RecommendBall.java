/*
 * Describes one entry offered on the payment-success page: its id, display name, target url and a
 * sort value that picks its kind.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 支付成功页推荐的入口，sort 0加油 1车品
 */
public class RecommendBall implements Serializable {
	private int id;
	private String name;
	private String url;
	private int sort;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getSort() {
		return sort;
	}
}
