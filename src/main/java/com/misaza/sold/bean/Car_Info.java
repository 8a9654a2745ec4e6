/*
 * Serializable record of six String fields, each with a plain getter and setter that store and
 * return values unchanged, with no null or empty checks. Build it empty and fill it through
 * setters, or pass all six values to the full constructor at once.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class Car_Info implements Serializable{
	private String goodsType;
	private String topBrandEname;
	private String topBrandId;
	private String topBrandLogo;
	private String topBrandName;
	private String url;
	
	/**
	 * The no-argument form leaves every field null until its setter runs.
	 */
	public Car_Info() {
		super();
	}

	/**
	 * Arguments are stored positionally, and all six are Strings, so passing two in the wrong
	 * order still compiles but fills the wrong fields.
	 */
	public Car_Info(String goodsType, String topBrandEname, String topBrandId,
			String topBrandLogo, String topBrandName, String url) {
		super();
		this.goodsType = goodsType;
		this.topBrandEname = topBrandEname;
		this.topBrandId = topBrandId;
		this.topBrandLogo = topBrandLogo;
		this.topBrandName = topBrandName;
		this.url = url;
	}

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	public String getTopBrandEname() {
		return topBrandEname;
	}

	public void setTopBrandEname(String topBrandEname) {
		this.topBrandEname = topBrandEname;
	}

	public String getTopBrandId() {
		return topBrandId;
	}

	public void setTopBrandId(String topBrandId) {
		this.topBrandId = topBrandId;
	}

	public String getTopBrandLogo() {
		return topBrandLogo;
	}

	public void setTopBrandLogo(String topBrandLogo) {
		this.topBrandLogo = topBrandLogo;
	}

	public String getTopBrandName() {
		return topBrandName;
	}

	public void setTopBrandName(String topBrandName) {
		this.topBrandName = topBrandName;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	
	
}
