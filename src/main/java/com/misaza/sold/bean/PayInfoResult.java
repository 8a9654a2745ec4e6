/*
 * Holds one payment-info response as plain data: eight fields set either by the all-argument
 * constructor or by the no-argument constructor plus setters, then read back through getters. The
 * two type parameters let callers plug in subclasses of PayUserBonus and PayinfoPromotion, and
 * getUserBonus and getSalesPromotion then return those subtypes without a cast. Because the class
 * implements Serializable, each object held in its fields must itself be serializable at runtime,
 * or writing this object fails with NotSerializableException.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class PayInfoResult<B extends PayUserBonus, P extends PayinfoPromotion> implements Serializable {
    private long restPayTime;
    private float accountMoney;
    /**
     * The list reference is stored and returned as is, so changes made to the list from
     * getUserBonus() show up in this object.
     */
    private List<B> userBonus;
    private String enOrderId;
    private P salesPromotion;
    private PayInfoOrder order;
    private PayInfoGood goods;
    private PayInfoBusiness business;

    /**
     * Leaves the numbers at 0 and every reference at null until the setters are called.
     */
    public PayInfoResult() {
    }

    /**
     * Assigns each argument directly with no null or range checks.
     */
    public PayInfoResult(long restPayTime, float accountMoney, List<B> userBonus, String enOrderId, P salesPromotion, PayInfoOrder order, PayInfoGood goods, PayInfoBusiness business) {
        this.restPayTime = restPayTime;
        this.accountMoney = accountMoney;
        this.userBonus = userBonus;
        this.enOrderId = enOrderId;
        this.salesPromotion = salesPromotion;
        this.order = order;
        this.goods = goods;
        this.business = business;
    }

    public float getAccountMoney() {
        return accountMoney;
    }

    public PayInfoBusiness getBusiness() {
        return business;
    }

    public String getEnOrderId() {
        return enOrderId;
    }

    public PayInfoGood getGoods() {
        return goods;
    }

    public PayInfoOrder getOrder() {
        return order;
    }

    public long getRestPayTime() {
        return restPayTime;
    }

    public P getSalesPromotion() {
        return salesPromotion;
    }

    public List<B> getUserBonus() {
        return userBonus;
    }

    public void setAccountMoney(float accountMoney) {
        this.accountMoney = accountMoney;
    }

    public void setBusiness(PayInfoBusiness business) {
        this.business = business;
    }

    public void setEnOrderId(String enOrderId) {
        this.enOrderId = enOrderId;
    }

    public void setGoods(PayInfoGood goods) {
        this.goods = goods;
    }

    public void setOrder(PayInfoOrder order) {
        this.order = order;
    }

    public void setRestPayTime(long restPayTime) {
        this.restPayTime = restPayTime;
    }

    public void setSalesPromotion(P salesPromotion) {
        this.salesPromotion = salesPromotion;
    }

    public void setUserBonus(List<B> userBonus) {
        this.userBonus = userBonus;
    }

    @Override
    public String toString() {
        // Concatenation calls toString() on the nested objects, so their text is included, and a
        // null field prints as "null".
        return "PayInfoResult [restPayTime=" + restPayTime
                + ", accountMoney=" + accountMoney + ", userBonus="
                + userBonus + ", enOrderId=" + enOrderId
                + ", salesPromotion=" + salesPromotion + ", order=" + order
                + ", goods=" + goods + ", business=" + business + "]";
    }
}
