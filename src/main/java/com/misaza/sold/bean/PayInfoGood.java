/*
 * Serializable record of sixteen fields with a no-argument constructor, an all-fields constructor,
 * plain accessors, and a toString listing every field in declaration order. No method derives one
 * field from another or checks any value. The discount is not applied to either price, and the
 * business count is not tied to the businessIds text. Callers fill and read the fields as they
 * need.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class PayInfoGood implements Serializable{
	/**
	 * businessIds is a single String and businessNum a separate int; nothing parses the one or
	 * keeps the other matching it.
	 */
	private String businessIds;
	private float marketPrice;
	private float publishPrice;
	private String payType;
	private int paymentMode;
	private String name;
	private int typeTopId;
	private int goodsModuleId;
	private int isDeduct;
	/**
	 * Stored as given and never applied to marketPrice or publishPrice in this class.
	 */
	private float disCount;
	private int goodsId;
	private int businessStatus;
	private int ishot;
	private int status;
	/**
	 * An int, unlike the float price fields, so it holds whole numbers only.
	 */
	private int priceLow;
	private int businessNum;

	/**
	 * Leaves numbers at 0 and Strings at null until setters run.
	 */
	public PayInfoGood() {
		super();
	}

	/**
	 * Arguments are positional, in declaration order. The two adjacent float prices and the long
	 * runs of int parameters, such as typeTopId, goodsModuleId and isDeduct, compile even if
	 * swapped, so order must match the declaration exactly.
	 */
	public PayInfoGood(String businessIds, float marketPrice,
			float publishPrice, String payType, int paymentMode, String name,
			int typeTopId, int goodsModuleId, int isDeduct, float disCount,
			int goodsId, int businessStatus, int ishot, int status,
			int priceLow, int businessNum) {
		super();
		this.businessIds = businessIds;
		this.marketPrice = marketPrice;
		this.publishPrice = publishPrice;
		this.payType = payType;
		this.paymentMode = paymentMode;
		this.name = name;
		this.typeTopId = typeTopId;
		this.goodsModuleId = goodsModuleId;
		this.isDeduct = isDeduct;
		this.disCount = disCount;
		this.goodsId = goodsId;
		this.businessStatus = businessStatus;
		this.ishot = ishot;
		this.status = status;
		this.priceLow = priceLow;
		this.businessNum = businessNum;
	}

	public String getBusinessIds() {
		return businessIds;
	}

	public int getBusinessNum() {
		return businessNum;
	}

	public int getBusinessStatus() {
		return businessStatus;
	}

	public float getDisCount() {
		return disCount;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public int getGoodsModuleId() {
		return goodsModuleId;
	}

	public int getIsDeduct() {
		return isDeduct;
	}

	public int getIshot() {
		return ishot;
	}

	public float getMarketPrice() {
		return marketPrice;
	}

	public String getName() {
		return name;
	}

	public String getPayType() {
		return payType;
	}

	public int getPaymentMode() {
		return paymentMode;
	}

	public int getPriceLow() {
		return priceLow;
	}

	public float getPublishPrice() {
		return publishPrice;
	}

	public int getStatus() {
		return status;
	}

	public int getTypeTopId() {
		return typeTopId;
	}

	public void setBusinessIds(String businessIds) {
		this.businessIds = businessIds;
	}

	public void setBusinessNum(int businessNum) {
		this.businessNum = businessNum;
	}

	public void setBusinessStatus(int businessStatus) {
		this.businessStatus = businessStatus;
	}

	public void setDisCount(float disCount) {
		this.disCount = disCount;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsModuleId(int goodsModuleId) {
		this.goodsModuleId = goodsModuleId;
	}

	public void setIsDeduct(int isDeduct) {
		this.isDeduct = isDeduct;
	}

	public void setIshot(int ishot) {
		this.ishot = ishot;
	}

	public void setMarketPrice(float marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPaymentMode(int paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setPriceLow(int priceLow) {
		this.priceLow = priceLow;
	}

	public void setPublishPrice(float publishPrice) {
		this.publishPrice = publishPrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTypeTopId(int typeTopId) {
		this.typeTopId = typeTopId;
	}

	/**
	 * Floats print in Java's default form, so a marketPrice of 100 appears as marketPrice=100.0,
	 * and a null name or payType appears as null.
	 */
	@Override
	public String toString() {
		return "PayInfoGood [businessIds=" + businessIds + ", marketPrice="
				+ marketPrice + ", publishPrice=" + publishPrice + ", payType="
				+ payType + ", paymentMode=" + paymentMode + ", name=" + name
				+ ", typeTopId=" + typeTopId + ", goodsModuleId="
				+ goodsModuleId + ", isDeduct=" + isDeduct + ", disCount="
				+ disCount + ", goodsId=" + goodsId + ", businessStatus="
				+ businessStatus + ", ishot=" + ishot + ", status=" + status
				+ ", priceLow=" + priceLow + ", businessNum=" + businessNum
				+ "]";
	}

}
