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

	public static class OrderListBean implements Serializable {
		private String encryptId;
		private int status;
		private String statusName;
		private String createTime;
		private String orderCode;
		private float orderMoney;

		public String getEncryptId() {
			return encryptId;
		}

		public int getStatus() {
			return status;
		}

		public String getStatusName() {
			return statusName;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getOrderCode() {
			return orderCode;
		}

		public float getOrderMoney() {
			return orderMoney;
		}
	}
}
