/*
 * Serializable result bean holding order and car info strings, bonus and rule text, share data, a
 * list of ProductOtherGoods and a list of RecommendBall messages. Each field has a plain getter
 * and setter that store or return the reference exactly as given, with no checks or defaults, so
 * any field may be null until set.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class EndPayInfoResult implements Serializable {
    private String bonusDesc;
    private List<ProductOtherGoods> carGoods;
    private String carinfo;
    private List<RecommendBall> msgList;
    private String orderInfo;
    private String ruleDesc;
    private ShareBean shareContents;

    public String getBonusDesc() {
        return bonusDesc;
    }

    public List<ProductOtherGoods> getCarGoods() {
        return carGoods;
    }

    public String getCarinfo() {
        return carinfo;
    }

    public List<RecommendBall> getMsgList() {
        return msgList;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public ShareBean getShareContents() {
        return shareContents;
    }

    public void setBonusDesc(String bonusDesc) {
        this.bonusDesc = bonusDesc;
    }

    public void setCarGoods(List<ProductOtherGoods> carGoods) {
        this.carGoods = carGoods;
    }

    public void setCarinfo(String carinfo) {
        this.carinfo = carinfo;
    }

    public void setMsgList(List<RecommendBall> msgList) {
        this.msgList = msgList;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }

    public void setShareContents(ShareBean shareContents) {
        this.shareContents = shareContents;
    }

    @Override
    public String toString() {
        // Builds a debug string whose order differs from the field declarations. String fields are
        // wrapped in single quotes, nested objects and lists print through their own toString, and
        // a null field prints as the word null, e.g. a null orderInfo gives orderInfo='null'.
        return "EndPayInfoResult{" +
                "orderInfo='" + orderInfo + '\'' +
                ", shareContents=" + shareContents +
                ", bonusDesc='" + bonusDesc + '\'' +
                ", ruleDesc='" + ruleDesc + '\'' +
                ", carGoods=" + carGoods +
                ", msgList=" + msgList +
                ", carinfo='" + carinfo + '\'' +
                '}';
    }
}
