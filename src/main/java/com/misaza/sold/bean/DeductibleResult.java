/*
 * Holds one sales-promotion detail record as mutable value objects. DeductibleResult wraps a
 * single SalesPromotionDetailEntity, and the entity is a flat set of fields with plain getters and
 * setters that do no validation or computing. Both classes implement Serializable, so the wrapper
 * and its entity serialize together as one object graph.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class DeductibleResult implements Serializable {
    private SalesPromotionDetailEntity salesPromotionDetail;

    /**
     * Returns the stored reference itself, so a caller that mutates the entity changes what this
     * wrapper holds. Returns null until a setter call stores an entity.
     */
    public SalesPromotionDetailEntity getSalesPromotionDetail() {
        return salesPromotionDetail;
    }

    public void setSalesPromotionDetail(SalesPromotionDetailEntity salesPromotionDetail) {
        this.salesPromotionDetail = salesPromotionDetail;
    }

    /**
     * Static nested class, so it can be created and serialized without any enclosing
     * DeductibleResult instance.
     */
    public static class SalesPromotionDetailEntity implements Serializable {
        /**
         * Unset int fields read back as 0 and unset String fields as null, so callers cannot tell
         * an explicit zero from a value that was never set.
         */
        private String activationCode;
        private int city;
        private int cityId;
        /**
         * Kept as a float, so amounts such as 0.1 are held only approximately, and sums of several
         * deductions can pick up small rounding errors.
         */
        private float deductionPrice;
        private int eventId;
        private int id;
        private int isCouple;
        private int isOnlyGetOne;
        private String prizeDesc;
        private String productCode;
        /**
         * Both scope dates are raw strings with no parsing or format check, so any comparison or
         * date arithmetic must parse them first.
         */
        private String scopeEndDate;
        private String scopeStartDate;
        private int status;
        private int subTypeId;
        private String supportBusinessId;
        private int topTypeId;
        private int userId;

        public String getActivationCode() {
            return activationCode;
        }

        public int getCity() {
            return city;
        }

        public int getCityId() {
            return cityId;
        }

        public float getDeductionPrice() {
            return deductionPrice;
        }

        public int getEventId() {
            return eventId;
        }

        public int getId() {
            return id;
        }

        public int getIsCouple() {
            return isCouple;
        }

        public int getIsOnlyGetOne() {
            return isOnlyGetOne;
        }

        public String getPrizeDesc() {
            return prizeDesc;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getScopeEndDate() {
            return scopeEndDate;
        }

        public String getScopeStartDate() {
            return scopeStartDate;
        }

        public int getStatus() {
            return status;
        }

        public int getSubTypeId() {
            return subTypeId;
        }

        public String getSupportBusinessId() {
            return supportBusinessId;
        }

        public int getTopTypeId() {
            return topTypeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setActivationCode(String activationCode) {
            this.activationCode = activationCode;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setDeductionPrice(float deductionPrice) {
            this.deductionPrice = deductionPrice;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsCouple(int isCouple) {
            this.isCouple = isCouple;
        }

        public void setIsOnlyGetOne(int isOnlyGetOne) {
            this.isOnlyGetOne = isOnlyGetOne;
        }

        public void setPrizeDesc(String prizeDesc) {
            this.prizeDesc = prizeDesc;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setScopeEndDate(String scopeEndDate) {
            this.scopeEndDate = scopeEndDate;
        }

        public void setScopeStartDate(String scopeStartDate) {
            this.scopeStartDate = scopeStartDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubTypeId(int subTypeId) {
            this.subTypeId = subTypeId;
        }

        public void setSupportBusinessId(String supportBusinessId) {
            this.supportBusinessId = supportBusinessId;
        }

        public void setTopTypeId(int topTypeId) {
            this.topTypeId = topTypeId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
