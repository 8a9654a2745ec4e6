/*
 * Groups a numbered, named entry with its list of SweptVolumeBean items, layered on SortModel.
 */
package com.misaza.sold.bean;

import java.util.List;

public class BrandCarThreeBean extends SortModel {
    private static final long serialVersionUID = 1L;
    private int id;
    private String name;

    /**
     * Null until setSwBeans is called; the setter stores the given list itself, not a copy.
     */
    private List<SweptVolumeBean> swBeans;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SweptVolumeBean> getSwBeans() {
        return swBeans;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSwBeans(List<SweptVolumeBean> swBeans) {
        this.swBeans = swBeans;
    }
}
