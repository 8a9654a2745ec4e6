/*
 * One voucher of a merchant, adding goodsId to the fields of GongShiQuan_Each.
 */
package com.misaza.sold.bean;

/**
 * 商户的一张工时券：名称、价格和商品id
 */
public class VoucherHoursEach extends GongShiQuan_Each {
	private int goodsId;

	public int getGoodsId() {
		return goodsId;
	}

	/**
	 * Returns the inherited per-voucher price string.
	 */
	public String getPublishPrice() {
		return getEach_gongshiquan_price();
	}
}
