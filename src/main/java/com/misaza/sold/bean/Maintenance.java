/*
 * Pairs a display text with a Boolean selection flag held as an object, so the flag is null after
 * the no-argument constructor.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class Maintenance implements Serializable{
	private Boolean boolSelect;
	private String textshow;

	public Maintenance() {
		super();
	}

	public Maintenance(Boolean boolSelect, String textshow) {
		super();
		this.boolSelect = boolSelect;
		this.textshow = textshow;
	}

	/**
	 * May return null, and unboxing that into a boolean throws a NullPointerException.
	 */
	public Boolean getBoolSelect() {
		return boolSelect;
	}

	public String getTextshow() {
		return textshow;
	}

	public void setBoolSelect(Boolean boolSelect) {
		this.boolSelect = boolSelect;
	}

	public void setTextshow(String textshow) {
		this.textshow = textshow;
	}

	@Override
	public String toString() {
		return "Maintenance [boolSelect=" + boolSelect + ", textshow=" + textshow + "]";
	}

}
