/*
 * Serializable container holding three String fields and a list of elements bounded by
 * GongShiQuan_Each. The type parameter lets callers keep a more specific subtype in the list and
 * read it back without casts.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

public class GongShiQuan<E extends GongShiQuan_Each> implements Serializable {
    private String gongshiquan_business;
    private String gongshiquan_where;
    private String gongshiquan_business_phone;
    private List<E> mlistGongShiQuan_All;

    /**
     * Leaves every field null; fill it through the setters before reading.
     */
    public GongShiQuan() {
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up here.
     */
    public GongShiQuan(String gongshiquan_business, String gongshiquan_where, String gongshiquan_business_phone, List<E> mlistGongShiQuan_All) {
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

    /**
     * Returns the same list object held by the bean.
     */
    public List<E> getMlistGongShiQuan_All() {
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

    public void setMlistGongShiQuan_All(List<E> mlistGongShiQuan_All) {
        this.mlistGongShiQuan_All = mlistGongShiQuan_All;
    }
}
