/*
 * Builds the list of the user's cars that is sent with the home request; each MyCarInfo is filled
 * only through setters and exposes no getters.
 */
package com.misaza.sold.bean;

import java.util.ArrayList;

/**
 * 首页请求时上传的我的车辆信息
 */
public class UPCarInfo {
	private ArrayList<MyCarInfo> carInfo;

	public ArrayList<MyCarInfo> getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(ArrayList<MyCarInfo> carInfo) {
		this.carInfo = carInfo;
	}

	/**
	 * MyCarInfo is an inner, non-static class, so each instance has to be created through an
	 * UPCarInfo instance, as in outer.new MyCarInfo().
	 */
	public class MyCarInfo {
		private String carLevel;
		private String styleId;
		private String brandName;
		private String styleName;
		private String mileage;
		private String brandId;

		public void setCarLevel(String carLevel) {
			this.carLevel = carLevel;
		}

		public void setStyleId(String styleId) {
			this.styleId = styleId;
		}

		public void setBrandName(String brandName) {
			this.brandName = brandName;
		}

		public void setStyleName(String styleName) {
			this.styleName = styleName;
		}

		public void setMileage(String mileage) {
			this.mileage = mileage;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}
	}
}
