/*
 * Serializable page of recommended items: public paging counters, an array of cue words and a list
 * of items of an inner class holding prices and display strings. Its two helper methods derive
 * string arrays, one fixed and one split from an item's description.
 */
package com.misaza.sold.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class RecommendMainTain implements Serializable{

	public List<GoodsMainTainInfo> recommednList;

	public int pageSize;

	public int pageNum;

	public int totalNum;

	public String[] cueWords;
    /**
     * Returns a new two-element array of fixed strings on every call and reads no field; each
     * string holds comma-separated segments.
     */
    public String[] getTitles() {
		return new String[]{"为您爱车匹配,专属,保养","为您爱车提供,爆品"};
	}

	public int totalPageNum;

	/**
	 * A non-static inner class, so serializing an item also writes the enclosing page object.
	 */
	public class GoodsMainTainInfo implements Serializable{

		public int typeId;

		public String goodsTypeDescription;

		public float marketPrice;

		public float publishPrice;

		public String goodsTypeName;

		public String saleEndTime;

		public String remark;

		public String goodsTypeLogo;

		public int goodsType;

		public String discount;

		public String picUrl;

		public String[] getDescriptions() {
			// Splits on '#', e.g. "a#b" gives {"a","b"}; null or empty text gives {""}, while a
			// value made only of '#' gives an empty array because split drops trailing empty
			// strings.
			return TextUtils.isEmpty(goodsTypeDescription)?new String[] {""}:goodsTypeDescription.split("#");
		}

	}
}
