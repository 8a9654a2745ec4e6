/*
 * Holds a title, a text and an isAdd flag for one entry, with public styleId and modeLevel fields
 * that only the five-argument constructor fills.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * 保养项目 item信息
 */

public class MainTainItem implements Serializable{
    private String carTitle;
    private boolean isAdd;
    private String carText;
    /**
     * Spelled modeLevel here, not modelLevel as in the other beans, and it has no accessor.
     */
    public String modeLevel;
    public int styleId;

    public MainTainItem() {
    }

    /**
     * Leaves styleId at 0 and modeLevel null, so callers that need them use the five-argument form
     * or write the public fields.
     */
    public MainTainItem(String carTitle, String carText, boolean isAdd) {
        this.carTitle = carTitle;
        this.isAdd = isAdd;
        this.carText = carText;
    }

    public MainTainItem(String carTitle, String carText, boolean isAdd, int styleId, String modeLevel) {
        this.carTitle = carTitle;
        this.isAdd = isAdd;
        this.carText = carText;
        this.styleId = styleId;
        this.modeLevel = modeLevel;
    }

    public String getCarText() {
        return carText;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public boolean getIsAdd() {
        return isAdd;
    }

    public void setCarText(String carText) {
        this.carText = carText;
    }

    public void setCarTitle(String carTitle) {
        this.carTitle = carTitle;
    }

    public void setIsAdd(boolean add) {
        isAdd = add;
    }

    @Override
    public String toString() {
        // Leaves out modeLevel and styleId.
        return "MainTainItem{" +
                "carTitle='" + carTitle + '\'' +
                ", carText='" + carText + '\'' +
                ", isAdd=" + isAdd +
                '}';
    }

}
