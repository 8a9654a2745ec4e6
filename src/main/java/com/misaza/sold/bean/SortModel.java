/*
 * Serializable base class for sortable display entries: an image URL, a name, a sort letter, an
 * int id, a title flag and two string codes, all reached through plain accessors. StyleCar and
 * CityList extend it, and SecondBrandCarBean.getBrands writes sort letters through setSortLetters.
 * No equals or hashCode is defined, so subclasses compare by identity unless they define their
 * own.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 *	功能:汽车品牌、车型信息的基本实体类
 */
public class SortModel implements Serializable {

	private String carImageUrl;
	
	private String carName;
	
	private String sortLetters;  //显示数据拼音的首字母
	/**
	 * Set only through setMyId; nothing here assigns it, so it stays 0 until a caller sets it.
	 */
	private int myId;
	
	/**
	 * Read by isTitle() and written by setTitle(), following the boolean property naming pattern.
	 */
	private boolean isTitle;

	/**
	 * tgoodsType and tbrandId are Strings with plain accessors and no format check.
	 */
	private String tgoodsType;

	private String tbrandId;


	public String getCarImageUrl() {
		return carImageUrl;
	}

	public String getCarName() {
		return carName;
	}

	public int getMyId() {
		return myId;
	}

	public String getSortLetters() {
		return sortLetters;
	}

	public void setCarImageUrl(String carImageUrl) {
		this.carImageUrl = carImageUrl;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public void setMyId(int myId) {
		this.myId = myId;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}


	public boolean isTitle() {
		return isTitle;
	}

	public void setTitle(boolean title) {
		isTitle = title;
	}

	public String getTgoodsType() {
		return tgoodsType;
	}

	public void setTgoodsType(String tgoodsType) {
		this.tgoodsType = tgoodsType;
	}

	public String getTbrandId() {
		return tbrandId;
	}

	public void setTbrandId(String tbrandId) {
		this.tbrandId = tbrandId;
	}



}
