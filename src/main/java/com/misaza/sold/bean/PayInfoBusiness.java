/*
 * Serializable record of twelve fields with a no-argument constructor, an all-fields constructor,
 * plain accessors, and a toString that prints every field in declaration order. No method
 * validates or relates the fields. The two times stay Strings and the status-like values stay
 * ints, so any parsing or meaning is left to callers.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class PayInfoBusiness implements Serializable{
	private int id;
	private String typeIds;
	private String startTime;
	private String endTime;
	private int businessStatus;
	private String pic;
	private int isDeduct;
	private String activityDesc;
	private int status;
	private String customer;
	private String address;
	private String phone;
	
	/**
	 * Leaves every int at 0 and every String at null until setters run.
	 */
	public PayInfoBusiness() {
		super();
	}
	
	/**
	 * Arguments are positional, in declaration order. The compiler cannot tell apart neighbouring
	 * Strings such as startTime and endTime, or customer, address and phone, so a swap compiles
	 * silently.
	 */
	public PayInfoBusiness(int id, String typeIds, String startTime,
			String endTime, int businessStatus, String pic, int isDeduct,
			String activityDesc, int status, String customer, String address,
			String phone) {
		super();
		this.id = id;
		this.typeIds = typeIds;
		this.startTime = startTime;
		this.endTime = endTime;
		this.businessStatus = businessStatus;
		this.pic = pic;
		this.isDeduct = isDeduct;
		this.activityDesc = activityDesc;
		this.status = status;
		this.customer = customer;
		this.address = address;
		this.phone = phone;
	}
	public String getActivityDesc() {
		return activityDesc;
	}
	public String getAddress() {
		return address;
	}
	public int getBusinessStatus() {
		return businessStatus;
	}
	public String getCustomer() {
		return customer;
	}
	public String getEndTime() {
		return endTime;
	}
	public int getId() {
		return id;
	}
	public int getIsDeduct() {
		return isDeduct;
	}
	public String getPhone() {
		return phone;
	}
	public String getPic() {
		return pic;
	}
	public String getStartTime() {
		return startTime;
	}
	public int getStatus() {
		return status;
	}
	/**
	 * The accessors keep a lowercase t after get and set, so callers must use the spellings
	 * gettypeIds and settypeIds exactly.
	 */
	public String gettypeIds() {
		return typeIds;
	}
	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBusinessStatus(int businessStatus) {
		this.businessStatus = businessStatus;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsDeduct(int isDeduct) {
		this.isDeduct = isDeduct;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void settypeIds(String typeIds) {
		this.typeIds = typeIds;
	}
	/**
	 * Null Strings print as the word null through concatenation; with id 7 and every other field
	 * at its default, the output starts PayInfoBusiness [id=7, typeIds=null, startTime=null.
	 */
	@Override
	public String toString() {
		return "PayInfoBusiness [id=" + id + ", typeIds=" + typeIds
				+ ", startTime=" + startTime + ", endTime=" + endTime
				+ ", businessStatus=" + businessStatus + ", pic=" + pic
				+ ", isDeduct=" + isDeduct + ", activityDesc=" + activityDesc
				+ ", status=" + status + ", customer=" + customer
				+ ", address=" + address + ", phone=" + phone + "]";
	}
	
}
