/*
 * Payment event with an int type plus either a red money amount or a chosen bonus entity.
 */
package com.misaza.sold.bean;

public class EventBusForPay {
    public int eventType;
    public float redMoney;//此次支付用户选取的红包金额
    public PayInfomation.UserBonusEntity userBonusEntity;//此次支付用户选取的红包
    public EventBusForPay() {
    }

    /**
     * Leaves userBonusEntity null.
     */
    public EventBusForPay(int eventType, float redMoney) {
        this.eventType = eventType;
        this.redMoney = redMoney;
    }

    /**
     * Leaves redMoney at 0.0f.
     */
    public EventBusForPay(int eventType, PayInfomation.UserBonusEntity userBonusEntity) {
        this.eventType = eventType;
        this.userBonusEntity = userBonusEntity;
    }
}
