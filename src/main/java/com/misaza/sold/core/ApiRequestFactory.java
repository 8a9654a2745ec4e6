/*
 * Builds JSON strings for request parameters with Gson: one serializes the car types stored on the
 * device, the other serializes a parameter map as given.
 */
package com.misaza.sold.core;

import android.content.Context;

import com.google.gson.Gson;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.bean.UPCarInfo;
import com.misaza.sold.utils.KeepCarTypeUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 生成接口请求参数
 */
public class ApiRequestFactory {

	/**
	 * 手机上保存的车型(carInfo)，登录时上传给服务器
	 */
	public static String carInfoJson(Context context) {
		UPCarInfo carInfos = new UPCarInfo();
		ArrayList<UPCarInfo.MyCarInfo> cars = new ArrayList<>();
		for (KeepCarType carType : new KeepCarTypeUtils(context).getCarTypes()) {
			// MyCarInfo is an inner class, so each instance is created through carInfos; only the
			// list, not carInfos itself, is serialized.
			UPCarInfo.MyCarInfo info = carInfos.new MyCarInfo();
			// Absent values become empty strings: null text, or ids and mileage that are not
			// positive; for example styleId 0 gives "" and 1234 gives "1234".
			info.setCarLevel(carType.getModelLevel() == null ? "" : carType.getModelLevel());
			info.setStyleId(carType.getStyleId() > 0 ? carType.getStyleId() + "" : "");
			info.setBrandName(carType.getBrandName() == null ? "" : carType.getBrandName());
			info.setStyleName(carType.getStyleName() == null ? "" : carType.getStyleName());
			info.setMileage(carType.getMillage() > 0 ? carType.getMillage() + "" : "");
			info.setBrandId(carType.getBrandId() > 0 ? carType.getBrandId() + "" : "");
			cars.add(info);
		}
		return new Gson().toJson(cars);
	}

	/**
	 * 参数转为json(params)
	 */
	public static String toJson(HashMap<String, ?> params) {
		return new Gson().toJson(params);
	}
}
