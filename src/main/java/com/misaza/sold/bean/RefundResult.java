/*
 * Serializable holder of two strings with value equality: equals and hashCode both use canCancel
 * and phone, and two null fields count as equal. Instances therefore work as hash keys as long as
 * neither field changes while stored.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 功能：退款信息
 */
public class RefundResult implements Serializable {

    /**
     * canCancel is text, not a boolean, so equality compares the exact string.
     */
    private String canCancel;
    private String phone;


    public String getCanCancel() {
        return canCancel;
    }

    public String getPhone() {
        return phone;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain RefundResult.
        if (o == null || getClass() != o.getClass()) return false;

        RefundResult that = (RefundResult) o;

        if (canCancel != null ? !canCancel.equals(that.canCancel) : that.canCancel != null)
            return false;
        // The double negation yields true when both phones are null or equal.
        return !(phone != null ? !phone.equals(that.phone) : that.phone != null);

    }

    @Override
    public int hashCode() {
        int result = (canCancel != null ? canCancel.hashCode() : 0);
        // A null field contributes 0, so two all-null instances both hash to 0.
        result = 31 * result + (phone != null ? phone.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RefundResult{" +
                "canCancel='" + canCancel + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }


}
