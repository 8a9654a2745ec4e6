/*
 * Holds one page of the user's order list: the current page number, the total page count and the
 * orders on that page. Each order is an OrderListBean, which adds an encrypted id and a status
 * name to the fields it inherits from PayInfoOrder.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单列表(全部、待付款、未消费、退款)
 */
public class OrderListAllBean implements Serializable {
	private int pageNum;
	private int totalPageNum;
	private List<OrderListBean> orderList;

	public int getPageNum() {
		return pageNum;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}

	public List<OrderListBean> getOrderList() {
		return orderList;
	}

	/** 一个订单：状态、日期、订单号、金额(同PayInfoOrder)和详情用的加密id */
	public static class OrderListBean extends PayInfoOrder {
		private String encryptId;
		private String statusName;

		public String getEncryptId() {
			return encryptId;
		}

		public String getStatusName() {
			return statusName;
		}
	}
}
