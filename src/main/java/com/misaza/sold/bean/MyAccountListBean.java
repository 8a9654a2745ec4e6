/*
 * Holds one page of account entries plus paging counters, a result flag and a money total, as
 * plain fields with getters and setters. No method computes, checks or links any of these values,
 * so each getter returns exactly what was last set, or the field's default. Each entry in the list
 * is an AccountDetail, an inner class tied to an outer bean instance.
 */
package com.misaza.sold.bean;

import java.util.List;

public class MyAccountListBean {
    /**
     * Stays false until setResult is called, since a boolean field defaults to false.
     */
    private boolean result;
    private int curPageNum;
    private int totalNum;
    /**
     * Nothing here derives totalPageNum from totalNum or checks that curPageNum lies within it;
     * each counter is whatever was last set, or 0.
     */
    private int totalPageNum;
    /**
     * Held as a float, so an amount such as 0.1 is kept as the nearest binary float rather than
     * exactly; it is not summed from the jianWallet entries.
     */
    private float allMoney;
    private List<AccountDetail> jianWallet;

    public float getAllMoney() {
        return allMoney;
    }

    public int getCurPageNum() {
        return curPageNum;
    }

    /**
     * Returns the stored list reference itself, or null before setJianWallet runs; the setter
     * stores the given reference too, so changes made to that list show up here.
     */
    public List<AccountDetail> getJianWallet() {
        return jianWallet;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    public boolean isResult() {
        return result;
    }

    public void setAllMoney(float allMoney) {
        this.allMoney = allMoney;
    }

    public void setCurPageNum(int curPageNum) {
        this.curPageNum = curPageNum;
    }

    public void setJianWallet(List<AccountDetail> jianWallet) {
        this.jianWallet = jianWallet;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPageNum(int totalPageNum) {
        this.totalPageNum = totalPageNum;
    }

    /**
     * Non-static inner class: building one directly needs an enclosing bean, as in bean.new
     * AccountDetail(), and each instance keeps a reference to that bean.
     */
    public class AccountDetail {
        private long id;
        private String bizCode;
        private String bizKey;
        /**
         * isMark and isRedEnvelopes are Strings rather than booleans, so they are stored and
         * returned as text.
         */
        private String isMark;
        private long memberId;
        private float money;
        private String remark;
        private String isRedEnvelopes;
        private String createTime;

        public String getBizCode() {
            return bizCode;
        }

        public String getBizKey() {
            return bizKey;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getIsMark() {
            return isMark;
        }

        public String getIsRedEnvelopes() {
            return isRedEnvelopes;
        }

        public long getMemberId() {
            return memberId;
        }

        public float getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public void setBizCode(String bizCode) {
            this.bizCode = bizCode;
        }

        public void setBizKey(String bizKey) {
            this.bizKey = bizKey;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIsMark(String isMark) {
            this.isMark = isMark;
        }

        public void setIsRedEnvelopes(String isRedEnvelopes) {
            this.isRedEnvelopes = isRedEnvelopes;
        }

        public void setMemberId(long memberId) {
            this.memberId = memberId;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
