/*
 * Serializable holder for a goods id and name, three float prices and a list of BusinessInfo
 * entries, with plain accessors and a toString. Serializing it also writes the businesses list,
 * which succeeds only if the list and every element are serializable.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class OrderInfo implements Serializable{
	private float marketPrice;
	private int goodsId;
	private String goodsName;
	private float publishPrice;
	/**
	 * A separate field: setPublishPrice does not copy into it, so the two differ unless both are
	 * set.
	 */
	private float publishPriceBak;
	private List<BusinessInfo> businesses;

	public List<BusinessInfo> getBusinesses() {
		return businesses;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public float getMarketPrice() {
		return marketPrice;
	}

	public float getPublishPrice() {
		return publishPrice;
	}

	public float getPublishPriceBak() {
		return publishPriceBak;
	}

	public void setBusinesses(List<BusinessInfo> businesses) {
		this.businesses = businesses;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setMarketPrice(float marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setPublishPrice(float publishPrice) {
		this.publishPrice = publishPrice;
	}

	public void setPublishPriceBak(float publishPriceBak) {
		this.publishPriceBak = publishPriceBak;
	}

	/**
	 * Prints fields in alphabetical rather than declaration order and wraps goodsName in single
	 * quotes. businesses goes through the list's own toString, which calls each element's
	 * toString; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "OrderInfo{" +
				"businesses=" + businesses +
				", goodsId=" + goodsId +
				", goodsName='" + goodsName + '\'' +
				", marketPrice=" + marketPrice +
				", publishPrice=" + publishPrice +
				", publishPriceBak=" + publishPriceBak +
				'}';
	}
}
