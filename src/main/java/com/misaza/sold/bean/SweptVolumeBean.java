/*
 * Pairs an int id with a volume label string; the only constructor needs both values, and setters
 * can change either one afterwards.
 */
package com.misaza.sold.bean;

/**
 * 功能：选择排量
 */

public class SweptVolumeBean {
    private int id;
    /**
     * Kept as text, so the label is shown exactly as given, with no numeric parsing.
     */
    private String svolume;

    public SweptVolumeBean(int id, String svolume) {
        this.id = id;
        this.svolume = svolume;
    }

    public int getId() {
        return id;
    }

    public String getSvolume() {
        return svolume;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSvolume(String svolume) {
        this.svolume = svolume;
    }
}
