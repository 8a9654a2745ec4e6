/*
 * Serializable holder for one promotion: an int id, a product code, a float deduction amount and
 * an activation code. PayInfoResult uses this type as the upper bound of its promotion slot, so a
 * subclass with extra fields is still returned with its own type. The class stores the deduction
 * only and applies it to no price itself.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 促销信息
 */
public class PayinfoPromotion implements Serializable {
    private int id;
    private String productCode;
    /**
     * Stored as a float with no sign or range check.
     */
    private float deductionPrice;
    private String activationCode;

    /**
     * Leaves id and deductionPrice at 0 and both strings null until the setters run.
     */
    public PayinfoPromotion() {
    }

    /**
     * Assigns the four values unchanged, in the same order as the fields.
     */
    public PayinfoPromotion(int id, String productCode, float deductionPrice, String activationCode) {
        this.id = id;
        this.productCode = productCode;
        this.deductionPrice = deductionPrice;
        this.activationCode = activationCode;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public float getDeductionPrice() {
        return deductionPrice;
    }

    public int getId() {
        return id;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setDeductionPrice(float deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        // Null strings print as "null", so an unset activation code shows up literally in the
        // output.
        return "PayinfoPromotion [id=" + id + ", productCode=" + productCode
                + ", deductionPrice=" + deductionPrice + ", activationCode="
                + activationCode + "]";
    }

}
