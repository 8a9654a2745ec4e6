package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class GongShiQuan implements Serializable {
    private String gongshiquan_business;
    private String gongshiquan_where;
    private String gongshiquan_business_phone;
    private List<GongShiQuan_Each> mlistGongShiQuan_All;

    public GongShiQuan() {
    }

    public GongShiQuan(String gongshiquan_business, String gongshiquan_where, String gongshiquan_business_phone, List<GongShiQuan_Each> mlistGongShiQuan_All) {
        this.gongshiquan_business = gongshiquan_business;
        this.gongshiquan_where = gongshiquan_where;
        this.gongshiquan_business_phone = gongshiquan_business_phone;
        this.mlistGongShiQuan_All = mlistGongShiQuan_All;
    }

    public String getGongshiquan_business() {
        return gongshiquan_business;
    }

    public String getGongshiquan_business_phone() {
        return gongshiquan_business_phone;
    }

    public String getGongshiquan_where() {
        return gongshiquan_where;
    }

    public List<GongShiQuan_Each> getMlistGongShiQuan_All() {
        return mlistGongShiQuan_All;
    }

    public void setGongshiquan_business(String gongshiquan_business) {
        this.gongshiquan_business = gongshiquan_business;
    }

    public void setGongshiquan_business_phone(String gongshiquan_business_phone) {
        this.gongshiquan_business_phone = gongshiquan_business_phone;
    }

    public void setGongshiquan_where(String gongshiquan_where) {
        this.gongshiquan_where = gongshiquan_where;
    }

    public void setMlistGongShiQuan_All(List<GongShiQuan_Each> mlistGongShiQuan_All) {
        this.mlistGongShiQuan_All = mlistGongShiQuan_All;
    }
}
