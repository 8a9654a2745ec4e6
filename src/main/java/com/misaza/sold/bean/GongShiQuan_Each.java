/*
 * Holds one entry's name and price as a pair of strings, filled either through the setters after
 * the empty constructor or at once through the two-argument constructor; no parsing or checking is
 * done.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 每个公式券
 */

public class GongShiQuan_Each implements Serializable {

    private String each_gongshiquan_name;
    /**
     * Kept as text, so callers parse it themselves before any arithmetic; it stays null after the
     * empty constructor.
     */
    private String each_gongshiquan_price;

    public GongShiQuan_Each()
    {

    }

    public GongShiQuan_Each(String each_gongshiquan_name, String each_gongshiquan_price) {
        this.each_gongshiquan_name = each_gongshiquan_name;
        this.each_gongshiquan_price = each_gongshiquan_price;
    }

    public String getEach_gongshiquan_name() {
        return each_gongshiquan_name;
    }

    public String getEach_gongshiquan_price() {
        return each_gongshiquan_price;
    }

    public void setEach_gongshiquan_name(String each_gongshiquan_name) {
        this.each_gongshiquan_name = each_gongshiquan_name;
    }

    public void setEach_gongshiquan_price(String each_gongshiquan_price) {
        this.each_gongshiquan_price = each_gongshiquan_price;
    }
}
