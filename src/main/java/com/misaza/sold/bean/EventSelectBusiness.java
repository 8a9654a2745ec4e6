/*
 * Event payload pairing a chosen BusinessInfo with an int index, both public fields set by the
 * constructor.
 */
package com.misaza.sold.bean;

/**
 * 选择商家事件
 */

public class EventSelectBusiness {
    public BusinessInfo businessInfo;
    public int businessSelect;//商家所在商品详情列表中的位置

    public EventSelectBusiness(BusinessInfo businessInfo, int businessSelect) {
        this.businessInfo = businessInfo;
        this.businessSelect = businessSelect;
    }
}
