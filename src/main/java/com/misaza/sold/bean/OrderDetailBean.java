/*
 * Order detail response with order, payment, business, consultant and related-goods parts. The top
 * level carries status, code, due date, remaining pay time, brand, car text and share data. The
 * nested types extend PayInfoOrder, PayInfoBusiness, ProductOtherGoods and the maintenance detail
 * text entry to reuse their fields. Everything is Serializable and read through getters only.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean implements Serializable {
	private int orderId;
	private String statusName;
	private String productCode;
	private String dueDate;
	/**
	 * Remaining time to pay, as a long; its unit is not stated here.
	 */
	private long restPayTime;
	private String brandName;
	private String myGoodsCarInfo;
	private ShareBean shareContents;
	/**
	 * detail is the single goods summary, while details lists every voucher code with its own
	 * status.
	 */
	private Detail detail;
	private List<OrderDetailList> details;
	private Order order;
	private List<PayDetail> payDetails;
	private Customer customer;
	private ConsultantEmployee consultantEmployee;
	/**
	 * Other goods of the same business.
	 */
	private List<BusinessOtherProduct> carGoods;
	/**
	 * Goods content entries with title, content and picture.
	 */
	private List<GoodsContent> listGoodsContent;

	public int getOrderId() {
		return orderId;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getDueDate() {
		return dueDate;
	}

	public long getRestPayTime() {
		return restPayTime;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getMyGoodsCarInfo() {
		return myGoodsCarInfo;
	}

	public ShareBean getShareContents() {
		return shareContents;
	}

	public Detail getDetail() {
		return detail;
	}

	public List<OrderDetailList> getDetails() {
		return details;
	}

	public Order getOrder() {
		return order;
	}

	public List<PayDetail> getPayDetails() {
		return payDetails;
	}

	public Customer getCustomer() {
		return customer;
	}

	public ConsultantEmployee getConsultantEmployee() {
		return consultantEmployee;
	}

	public List<BusinessOtherProduct> getCarGoods() {
		return carGoods;
	}

	public List<GoodsContent> getListGoodsContent() {
		return listGoodsContent;
	}

	/** 商品信息，status为2或3时可赠送 */
	public static class Detail implements Serializable {
		private String productName;
		/**
		 * Giftability depends on this value being 2 or 3.
		 */
		private int status;
		private String codePic;

		public String getProductName() {
			return productName;
		}

		public int getStatus() {
			return status;
		}

		public String getCodePic() {
			return codePic;
		}
	}

	/** 券码：status 2未使用 3已使用 8取消中 9已过期 */
	public static class OrderDetailList implements Serializable {
		private String productCode;
		private int status;

		public String getProductCode() {
			return productCode;
		}

		public int getStatus() {
			return status;
		}
	}

	/** 订单信息 */
	public static class Order extends PayInfoOrder {
		private String payTime;
		/**
		 * Server-given flags saying whether refund and payment are allowed for this order.
		 */
		private boolean canRefund;
		private boolean canPay;

		public String getPayTime() {
			return payTime;
		}

		public boolean isCanRefund() {
			return canRefund;
		}

		public boolean isCanPay() {
			return canPay;
		}
	}

	/** 支付明细 */
	public static class PayDetail implements Serializable {
		/**
		 * Numeric pay type, with a ready-made display name and the amount paid.
		 */
		private int payType;
		private String payTypeName;
		private float payMoney;

		public int getPayType() {
			return payType;
		}

		public String getPayTypeName() {
			return payTypeName;
		}

		public float getPayMoney() {
			return payMoney;
		}
	}

	/** 商户信息 */
	public static class Customer extends PayInfoBusiness {
		/**
		 * Coordinates arrive as strings, so callers must parse them before using them as numbers.
		 */
		private String latitude;
		private String longitude;
		private String contactPhone;

		public String getLatitude() {
			return latitude;
		}

		public String getLongitude() {
			return longitude;
		}

		public String getContactPhone() {
			return contactPhone;
		}
	}

	/** 服务顾问 */
	public static class ConsultantEmployee implements Serializable {
		/**
		 * Service consultant's name and phone.
		 */
		private String empName;
		private String empPhone;

		public String getEmpName() {
			return empName;
		}

		public String getEmpPhone() {
			return empPhone;
		}
	}

	/** 该商户的其他商品 */
	public static class BusinessOtherProduct extends ProductOtherGoods {
	}

	/** 商品内容(玻璃膜) */
	public static class GoodsContent extends MainTainDetialInfo.DetialInfo.DetialCommonBean {
	}
}
