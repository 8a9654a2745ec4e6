/*
 * Holds a city id, an order id and a user id as ints, set by the constructor or setters and
 * printed by toString.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class CreateOrderResult implements Serializable {
    private int cityId;
    private int orderId;
    private int userId;

    public CreateOrderResult() {
        super();
    }

    /**
     * Parameter order is cityId, orderId, userId, all ints, so a swapped pair compiles silently.
     */
    public CreateOrderResult(int cityId, int orderId, int userId) {
        super();
        this.cityId = cityId;
        this.orderId = orderId;
        this.userId = userId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Prints the three ids in constructor order.
        return "CreateOrderResult [cityId=" + cityId + ", orderId=" + orderId + ", userId=" + userId + "]";
    }

}
