/*
 * Holds one page of merchants for a brand: the brand name, current page, total pages and the
 * merchants on that page. A caller can compare pageNum with totalPageNum to tell whether more
 * pages remain.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某品牌下提供工时券的商户(分页)
 */
public class VoucherBusinessList implements Serializable {
	private String brandName;
	private int pageNum;
	private int totalPageNum;
	private List<VoucherBusiness> coupons;

	public String getBrandName() {
		return brandName;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getTotalPageNum() {
		return totalPageNum;
	}

	public List<VoucherBusiness> getCoupons() {
		return coupons;
	}
}
