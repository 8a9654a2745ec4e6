/*
 * Top-level wrapper whose single list field holds the paged merchant list.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 工时券列表
 */
public class VoucherResult implements Serializable {
	private VoucherBusinessList list;

	public VoucherBusinessList getList() {
		return list;
	}
}
