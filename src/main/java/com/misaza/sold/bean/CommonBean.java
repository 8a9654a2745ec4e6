/*
 * Bundles the identifiers for one action: business category, vehicle type, goods type, flash-sale
 * marker, and merchant, brand, style, goods, customer, order, appointment and account ids, plus a
 * return code, price and picture address. It is filled through the twelve-argument constructor or
 * setters and read through getters, none of which check or convert values. Category and type
 * values are ints, while the ids, code and price are strings.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 描述：通用bean，用于app客户端商家交互
 */

public class CommonBean implements Serializable {
    /**
     *业务分类
     */
    private  int appbiztype;
    /**
     *车型
     */
    private  int typeId;
    /**
     *商品类型
     */
    private int goodsType;
    /**
     *是否秒杀标识
     */
    private int secondKill;
    /**
     *商家ID
     */
    private String businessId;
    /**
     *品牌ID
     */
    private String brandId;
    /**
     *车系ID
     */
    private String styleId;
    /**
     *商品ID
     */
    private String goodsId;
    /**
     *用户ID
     */
    private String customerId;
    /**
     *订单ID
     */
    private String orderId;
    /**
     *是否在门店消费
     */
    private String isAppointment;
    /**
     *账号ID
     */
    private String userId;
    /**
     *返回码
     */
    private  String code;

    /**
     * 价格
     */
    private String price;
    /**
     * 图片
     */
    private String picUrl;

    /**
     * Leaves every String field null and every int field 0.
     */
    public CommonBean() {
    }

    /**
     * Sets twelve of the fifteen fields; code, price and picUrl stay null until their setters run,
     * so a bean built here reports null for getCode, getPrice and getPicUrl.
     */
    public CommonBean(int appbiztype, int typeId, int goodsType, int secondKill, String businessId, String brandId, String styleId, String goodsId, String customerId, String orderId, String isAppointment, String userId) {
        this.appbiztype = appbiztype;
        this.typeId = typeId;
        this.goodsType = goodsType;
        this.secondKill = secondKill;
        this.businessId = businessId;
        this.brandId = brandId;
        this.styleId = styleId;
        this.goodsId = goodsId;
        this.customerId = customerId;
        this.orderId = orderId;
        this.isAppointment = isAppointment;
        this.userId = userId;
    }

    /**
     * Spelled appbiztype here but appbizType in BrandCarBean, so copying between them by property
     * name will not pair these fields.
     */
    public int getAppbiztype() {
        return appbiztype;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCode() {
        return code;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public String getIsAppointment() {
        return isAppointment;
    }

    /**
     * orderId is a String here but an int in CreateOrderResult, so passing an order id from one to
     * the other needs Integer.parseInt or String.valueOf.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Price is text, so it must be parsed before arithmetic; a null or non-numeric value makes
     * Double.parseDouble throw.
     */
    public String getPrice() {
        return price;
    }

    /**
     * An int here, as in BrandCarBean, whose field comment gives 0 for a normal item and 1 for a
     * flash-sale item.
     */
    public int getSecondKill() {
        return secondKill;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppbiztype(int appbiztype) {
        this.appbiztype = appbiztype;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsAppointment(String isAppointment) {
        this.isAppointment = isAppointment;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSecondKill(int secondKill) {
        this.secondKill = secondKill;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
