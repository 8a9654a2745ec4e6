/*
 * Plain serializable record for one goods item: twenty-one private fields, each with a matching
 * getter and setter and no other logic. Only the implicit no-argument constructor exists, so an
 * instance starts with zeros and nulls and is filled field by field through setters. No equals,
 * hashCode or toString is overridden, so two instances with the same values are not equal and
 * print as class name plus hash code. Several fields come as an id plus a name, or a code plus a
 * label, and nothing here keeps those pairs consistent.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class ProductOtherGoods implements Serializable{

	/**
	 * brandId and topBrandId are separate ints; nothing here links them or checks one against the
	 * other.
	 */
	private int brandId;
	private String brandName;
	private String businessAddress;
	/**
	 * businessId, businessName and businessAddress are set independently, so a changed id does not
	 * refresh the name or address.
	 */
	private int businessId;
	private String businessName;
	/**
	 * carLevel and coupleTag are free strings with no format checked.
	 */
	private String carLevel;
	private String coupleTag;
	private String description;
	private int goodsId;
	/**
	 * The numeric tag and goodsTagName are updated by separate setters, so callers must keep the
	 * pair in step.
	 */
	private int goodsTag;
	private String goodsTagName;
	/**
	 * goodsType and goodsTypeName form the same kind of code and label pair, again with no check
	 * between them.
	 */
	private int goodsType;
	private String goodsTypeName;
	/**
	 * Both prices are floats with no check that either is positive or that one exceeds the other.
	 */
	private float marketPrice;
	/**
	 * name and showName are two separate strings; neither falls back to the other when null.
	 */
	private String name;
	private float publishPrice;
	private String showName;
	private int styleId;
	private int topBrandId;
	/**
	 * typeId and typeTopId, like the brand ids, are stored without any relation enforced.
	 */
	private int typeId;
	private int typeTopId;

	public int getBrandId() {
		return brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getBusinessAddress() {
		return businessAddress;
	}

	public int getBusinessId() {
		return businessId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public String getCarLevel() {
		return carLevel;
	}

	public String getCoupleTag() {
		return coupleTag;
	}

	public String getDescription() {
		return description;
	}

	public int getGoodsId() {
		return goodsId;
	}

	public int getGoodsTag() {
		return goodsTag;
	}

	public String getGoodsTagName() {
		return goodsTagName;
	}

	public int getGoodsType() {
		return goodsType;
	}

	public String getGoodsTypeName() {
		return goodsTypeName;
	}

	public float getMarketPrice() {
		return marketPrice;
	}

	public String getName() {
		return name;
	}

	public float getPublishPrice() {
		return publishPrice;
	}

	public String getShowName() {
		return showName;
	}

	public int getStyleId() {
		return styleId;
	}

	public int getTopBrandId() {
		return topBrandId;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getTypeTopId() {
		return typeTopId;
	}

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setBusinessAddress(String businessAddress) {
		this.businessAddress = businessAddress;
	}

	public void setBusinessId(int businessId) {
		this.businessId = businessId;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public void setCarLevel(String carLevel) {
		this.carLevel = carLevel;
	}

	public void setCoupleTag(String coupleTag) {
		this.coupleTag = coupleTag;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsTag(int goodsTag) {
		this.goodsTag = goodsTag;
	}

	public void setGoodsTagName(String goodsTagName) {
		this.goodsTagName = goodsTagName;
	}

	public void setGoodsType(int goodsType) {
		this.goodsType = goodsType;
	}

	public void setGoodsTypeName(String goodsTypeName) {
		this.goodsTypeName = goodsTypeName;
	}

	public void setMarketPrice(float marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPublishPrice(float publishPrice) {
		this.publishPrice = publishPrice;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setStyleId(int styleId) {
		this.styleId = styleId;
	}

	public void setTopBrandId(int topBrandId) {
		this.topBrandId = topBrandId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTypeTopId(int typeTopId) {
		this.typeTopId = typeTopId;
	}

}
