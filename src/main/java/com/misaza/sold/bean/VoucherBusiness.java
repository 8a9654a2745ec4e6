/*
 * Describes one merchant offering labour-hour vouchers, adding an id and a picture to the
 * GongShiQuan fields, which are typed by VoucherHoursEach.
 */
package com.misaza.sold.bean;

/**
 * 提供工时券的商户：名称、地址、电话、图片和它的工时券
 */
public class VoucherBusiness extends GongShiQuan<VoucherHoursEach> {
	private int businessId;
	private String pic;

	public int getBusinessId() {
		return businessId;
	}

	public String getPic() {
		return pic;
	}

	/**
	 * Exposes the inherited business phone value under a shorter name.
	 */
	public String getTelephone() {
		return getGongshiquan_business_phone();
	}
}
