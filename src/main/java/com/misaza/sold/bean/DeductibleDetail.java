/*
 * Holds one deduction entry: an activation code, a merchant id, a deduction amount, a product code
 * and a usable flag. It is filled through the constructor or setters and printed by toString.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * fileName  DeductibleDetail.java
 * @Description 活动二维码内容
 */

public class DeductibleDetail implements Serializable {

    /**
     * activationCode : ECDT56RER
     * businessId : 2
     * deductionPrice : 2000
     * productCode : C160519143502279
     * usable : true
     */
    private String activationCode;
    private int businessId;
    /**
     * A float, so whole amounts such as 2000 are exact up to 16,777,216, but fractions like 0.1
     * are stored approximately; round before display or comparison.
     */
    private float deductionPrice;
    private String productCode;
    /**
     * No method here changes usable on its own; it holds only what was last set.
     */
    private boolean usable;

    public DeductibleDetail() {
    }

    /**
     * Argument order is code, merchant id, amount, product code, flag; the two strings sit apart,
     * so mixing them up still compiles.
     */
    public DeductibleDetail(String activationCode, int businessId, float deductionPrice, String productCode, boolean usable) {
        this.activationCode = activationCode;
        this.businessId = businessId;
        this.deductionPrice = deductionPrice;
        this.productCode = productCode;
        this.usable = usable;
    }

    public String getActivationCode() {

        return activationCode;
    }

    public int getBusinessId() {
        return businessId;
    }

    public float getDeductionPrice() {
        return deductionPrice;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setDeductionPrice(float deductionPrice) {
        this.deductionPrice = deductionPrice;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    @Override
    public String toString() {
        return "DeductibleDetail [activationCode=" + activationCode + ", businessId=" + businessId + ", deductionPrice=" + deductionPrice + ", productCode=" + productCode + ", usable=" + usable + "]";
    }
}
