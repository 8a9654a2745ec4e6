/*
 * Carries a business id, a city id, discount text and value, an OrderInfo object and a seckill
 * count and message, with plain getters and setters and no logic between them.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class GoodsResult implements Serializable {

	/**
	 * The int and float fields start at 0 when never set, so a 0 cannot be told apart from a
	 * missing value.
	 */
	private int businessId;
	private int cityId;
	private String discountMsg;
	/**
	 * A float, so the stored value is the nearest float to the number given; 0.1, for example, is
	 * not held exactly.
	 */
	private float discountValue;
	private OrderInfo orderInfo;
	private int seckillCount;
	private String seckillMsg;

	public int getBusinessId() {
		return businessId;
	}

	public int getCityId() {
		return cityId;
	}

	public String getDiscountMsg() {
		return discountMsg;
	}

	public float getDiscountValue() {
		return discountValue;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public int getSeckillCount() {
		return seckillCount;
	}

	public String getSeckillMsg() {
		return seckillMsg;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setDiscountMsg(String discountMsg) {
		this.discountMsg = discountMsg;
	}

	public void setDiscountValue(float discountValue) {
		this.discountValue = discountValue;
	}

	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public void setSeckillCount(int seckillCount) {
		this.seckillCount = seckillCount;
	}

	public void setSeckillMsg(String seckillMsg) {
		this.seckillMsg = seckillMsg;
	}

}
