/*
 * Wraps the single city found by a name query, reusing HomeDataBean.City.
 */
package com.misaza.sold.bean;

/**
 * 按城市名查询城市的结果
 */
public class QueryCityResultBean {
	private HomeDataBean.City cityInfo;

	public HomeDataBean.City getCityInfo() {
		return cityInfo;
	}
}
