/*
 * Holds one page of CouponDetail entries with paging counters, as plain fields with getters and
 * setters. The outer bean keeps the counters and the list. Each entry is an inner class holding
 * codes, type and status numbers with their text forms, a face value, owner ids, an end time and a
 * link string. No method computes, validates or links any of these fields, so values read back are
 * exactly those last set, or Java defaults.
 */
package com.misaza.sold.bean;

import java.util.List;

public class MyCouponListBean {
    /**
     * The paging counters are independent: totalPageNum is not derived from totalNum, and
     * curPageNum is not range-checked.
     */
    private int curPageNum;
    private int totalNum;
    private int totalPageNum;
    private List<CouponDetail> userBonus;

    public int getCurPageNum() {
        return curPageNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    /**
     * Returns the stored list reference, or null before setUserBonus runs; neither the getter nor
     * the setter copies the list.
     */
    public List<CouponDetail> getUserBonus() {
        return userBonus;
    }

    public void setCurPageNum(int curPageNum) {
        this.curPageNum = curPageNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    public void setUserBonus(List<CouponDetail> userBonus) {
        this.userBonus = userBonus;
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing bean, as in bean.new
     * CouponDetail(), and each instance keeps that reference.
     */
    public class CouponDetail {
        /**
         * commonUser and usabled are read through isCommonUser and isUsabled and stay false until
         * set.
         */
        private boolean commonUser;
        private String bonusCode;
        /**
         * bonusId, shareUid and the type and status codes are ints, while id and userId are longs;
         * a value above 2147483647 fits only the long fields.
         */
        private int bonusId;
        /**
         * bonusType sits beside bonusTypeName and bonusTypeStr, and status beside statusName, as a
         * number and its texts. Nothing keeps these in step, so setting one leaves the others
         * unchanged.
         */
        private int bonusType;
        private String bonusTypeName;
        private String bonusTypeStr;
        /**
         * Kept as a String with no parsing, so its format is whatever the setter received.
         */
        private String endTime;
        /**
         * A float, so a value such as 0.1 is held as the nearest binary float rather than exactly.
         */
        private float faceValue;
        /**
         * This field's accessors are spelled getGetType and setGetType, and it is separate from
         * the type field that getType() returns.
         */
        private int getType;
        private long id;
        /**
         * An int, not a boolean, so any integer can be stored here.
         */
        private int isNewCarType;
        private String name;
        private int shareUid;
        private int status;
        private String statusName;
        private int topType;
        private int type;
        private String url;
        private boolean usabled;
        private long userId;
        private int userType;

        public String getBonusCode() {
            return bonusCode;
        }

        public int getBonusId() {
            return bonusId;
        }

        public int getBonusType() {
            return bonusType;
        }

        public String getBonusTypeName() {
            return bonusTypeName;
        }

        public String getBonusTypeStr() {
            return bonusTypeStr;
        }

        public String getEndTime() {
            return endTime;
        }

        public float getFaceValue() {
            return faceValue;
        }

        public int getGetType() {
            return getType;
        }

        public long getId() {
            return id;
        }

        public int getIsNewCarType() {
            return isNewCarType;
        }

        public String getName() {
            return name;
        }

        public int getShareUid() {
            return shareUid;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public int getTopType() {
            return topType;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public long getUserId() {
            return userId;
        }

        public int getUserType() {
            return userType;
        }

        public boolean isCommonUser() {
            return commonUser;
        }

        public boolean isUsabled() {
            return usabled;
        }

        public void setBonusCode(String bonusCode) {
            this.bonusCode = bonusCode;
        }

        public void setBonusId(int bonusId) {
            this.bonusId = bonusId;
        }

        public void setBonusType(int bonusType) {
            this.bonusType = bonusType;
        }

        public void setBonusTypeName(String bonusTypeName) {
            this.bonusTypeName = bonusTypeName;
        }

        public void setBonusTypeStr(String bonusTypeStr) {
            this.bonusTypeStr = bonusTypeStr;
        }

        public void setCommonUser(boolean commonUser) {
            this.commonUser = commonUser;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFaceValue(float faceValue) {
            this.faceValue = faceValue;
        }

        public void setGetType(int getType) {
            this.getType = getType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsNewCarType(int isNewCarType) {
            this.isNewCarType = isNewCarType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShareUid(int shareUid) {
            this.shareUid = shareUid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public void setTopType(int topType) {
            this.topType = topType;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUsabled(boolean usabled) {
            this.usabled = usabled;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }
}
