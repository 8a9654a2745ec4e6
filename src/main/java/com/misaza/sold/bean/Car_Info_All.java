/*
 * Serializable container pairing a nested list of Car_Info groups with a list of letter strings;
 * both are stored and returned as given.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class Car_Info_All implements Serializable{
	
	private List<List<Car_Info>> carInfo;
	/**
	 * Held separately from carInfo; nothing here checks that the two lists have matching sizes.
	 */
	private List<String> letters;
	
	public Car_Info_All() {
		super();
	}
	public Car_Info_All(List<List<Car_Info>> carInfo, List<String> letters) {
		super();
		this.carInfo = carInfo;
		this.letters = letters;
	}
	public List<List<Car_Info>> getCarInfo() {
		return carInfo;
	}
	public void setCarInfo(List<List<Car_Info>> carInfo) {
		this.carInfo = carInfo;
	}
	public List<String> getLetters() {
		return letters;
	}
	public void setLetters(List<String> letters) {
		this.letters = letters;
	}
	
	
	

}
