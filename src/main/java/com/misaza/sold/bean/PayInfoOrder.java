/*
 * Serializable record of twenty-two fields with a no-argument constructor, an all-fields
 * constructor, plain accessors, and a toString listing every field in declaration order. No method
 * computes, validates or links these values. Amounts are floats, times are Strings and every code
 * or flag is an int, so any meaning or consistency between them is left to the code that fills and
 * reads the object. Instances can be passed through Java serialization as long as their fields are
 * serializable, which holds for these primitive and String fields.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class PayInfoOrder implements Serializable{
	private int id;
	/**
	 * userId is an int while userPhone is a String; neither is checked or tied to the other.
	 */
	private int userId;
	private String userPhone;
	private int businessId;
	private int productId;
	private String orderCode;
	private int status;
	private int payStatus;
	private int type;
	private int productType;
	/**
	 * orderMoney, payCash and finalPayment are independent floats. Nothing here checks that
	 * payCash plus finalPayment equals orderMoney, and a value such as 0.1 is held only
	 * approximately.
	 */
	private float orderMoney;
	/**
	 * createTime and payEndDate are plain Strings with no parsing, so their format is whatever was
	 * set.
	 */
	private String createTime ;
	private int productNum;
	/**
	 * paycashType, cancleUsertype and payTimetype keep these spellings in their accessors, as in
	 * getPaycashType, getCancleUsertype and getPayTimetype.
	 */
	private int paycashType;
	private int cancleUsertype;
	private int payTimetype;
	private int orderSource;
	private float payCash;
	private float finalPayment;
	private String payEndDate;
	private int secKillSign;
	private int subTypeId;

	/**
	 * Leaves numbers at 0 and Strings at null until setters run.
	 */
	public PayInfoOrder() {
		super();
	}

	/**
	 * Takes all twenty-two fields positionally, in declaration order. Long runs of same-typed
	 * parameters, such as status, payStatus, type and productType, or payCash and finalPayment,
	 * compile even when swapped.
	 */
	public PayInfoOrder(int id, int userId, String userPhone, int businessId,
			int productId, String orderCode, int status, int payStatus,
			int type, int productType, float orderMoney, String createTime,
			int productNum, int paycashType, int cancleUsertype,
			int payTimetype, int orderSource, float payCash,
			float finalPayment, String payEndDate, int secKillSign,
			int subTypeId) {
		super();
		this.id = id;
		this.userId = userId;
		this.userPhone = userPhone;
		this.businessId = businessId;
		this.productId = productId;
		this.orderCode = orderCode;
		this.status = status;
		this.payStatus = payStatus;
		this.type = type;
		this.productType = productType;
		this.orderMoney = orderMoney;
		this.createTime = createTime;
		this.productNum = productNum;
		this.paycashType = paycashType;
		this.cancleUsertype = cancleUsertype;
		this.payTimetype = payTimetype;
		this.orderSource = orderSource;
		this.payCash = payCash;
		this.finalPayment = finalPayment;
		this.payEndDate = payEndDate;
		this.secKillSign = secKillSign;
		this.subTypeId = subTypeId;
	}

	public int getBusinessId() {
		return businessId;
	}

	public int getCancleUsertype() {
		return cancleUsertype;
	}

	public String getCreateTime() {
		return createTime;
	}

	public float getFinalPayment() {
		return finalPayment;
	}

	public int getId() {
		return id;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public float getOrderMoney() {
		return orderMoney;
	}

	public int getOrderSource() {
		return orderSource;
	}

	public float getPayCash() {
		return payCash;
	}

	public String getPayEndDate() {
		return payEndDate;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public int getPayTimetype() {
		return payTimetype;
	}

	public int getPaycashType() {
		return paycashType;
	}

	public int getProductId() {
		return productId;
	}

	public int getProductNum() {
		return productNum;
	}

	public int getProductType() {
		return productType;
	}

	public int getSecKillSign() {
		return secKillSign;
	}

	public int getStatus() {
		return status;
	}

	public int getSubTypeId() {
		return subTypeId;
	}

	public int getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public void setCancleUsertype(int cancleUsertype) {
		this.cancleUsertype = cancleUsertype;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFinalPayment(float finalPayment) {
		this.finalPayment = finalPayment;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderMoney(float orderMoney) {
		this.orderMoney = orderMoney;
	}

	public void setOrderSource(int orderSource) {
		this.orderSource = orderSource;
	}

	public void setPayCash(float payCash) {
		this.payCash = payCash;
	}

	public void setPayEndDate(String payEndDate) {
		this.payEndDate = payEndDate;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public void setPayTimetype(int payTimetype) {
		this.payTimetype = payTimetype;
	}

	public void setPaycashType(int paycashType) {
		this.paycashType = paycashType;
	}

	public void setProductId(int productId) {
		this.productId = productId;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public void setProductType(int productType) {
		this.productType = productType;
	}

	public void setSecKillSign(int secKillSign) {
		this.secKillSign = secKillSign;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSubTypeId(int subTypeId) {
		this.subTypeId = subTypeId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	/**
	 * Each field prints in declaration order, nulls as null and floats in default form, so an
	 * orderMoney of 50 appears as orderMoney=50.0.
	 */
	@Override
	public String toString() {
		return "PayInfoOrder [id=" + id + ", userId=" + userId
				+ ", userPhone=" + userPhone + ", businessId=" + businessId
				+ ", productId=" + productId + ", orderCode=" + orderCode
				+ ", status=" + status + ", payStatus=" + payStatus + ", type="
				+ type + ", productType=" + productType + ", orderMoney="
				+ orderMoney + ", createTime=" + createTime + ", productNum="
				+ productNum + ", paycashType=" + paycashType
				+ ", cancleUsertype=" + cancleUsertype + ", payTimetype="
				+ payTimetype + ", orderSource=" + orderSource + ", payCash="
				+ payCash + ", finalPayment=" + finalPayment + ", payEndDate="
				+ payEndDate + ", secKillSign=" + secKillSign + ", subTypeId="
				+ subTypeId + "]";
	}
}
