/*
 * Holds brand and style groups keyed by strings in LinkedHashMaps, and flattens each map into one
 * list for display. getBrands walks brand in insertion order, writes each key into abcLetters and
 * stamps that key onto every bean of its group as its sort letter; styles walks style the same way
 * and marks the first item of each non-empty group with isShowTop. Both flatteners change the
 * beans they return, and getBrands also replaces abcLetters, so that array matches the brand map
 * only after getBrands has run.
 */
package com.misaza.sold.bean;

import com.misaza.api.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级品牌信息
 *
 */
public class SecondBrandCarBean extends BaseBean implements Serializable {

    /**
     * An int here, while StyleCar keeps its own styleId as a String.
     */
    private int styleId;

    /**
     * Public and filled from outside; getBrands neither reads nor changes it.
     */
    public List<BrandCarBean> hotBrand;
    /**
     * Replaced on each getBrands call; before the first call it holds whatever was assigned,
     * possibly null.
     */
    public String[] abcLetters;

    /**
     * Insertion order of both maps is what getBrands and styles follow, so groups and letters come
     * out in the order the keys were added.
     */
    private LinkedHashMap<String, List<BrandCarBean>> brand;
    private LinkedHashMap<String, List<StyleCar>> style;

    public LinkedHashMap<String, List<BrandCarBean>> getBrand() {
        return brand;
    }

    /**
     * Returns a new list each call, holding the same bean objects as the map rather than copies.
     */
    public List<BrandCarBean> getBrands() {
        List<BrandCarBean> brandCarBeens = new ArrayList<>();
        // one letter per brand group
        abcLetters= new String[brand != null ? brand.size() : 0];
        // With a null map the letters array is empty and an empty list is returned.
        if (brand != null) {
            int i = 0;
            // Example: brand {"A":[x,y], "B":[z]} gives abcLetters {"A","B"}, x and y get "A", z
            // gets "B", and the result is [x,y,z].
            for (Map.Entry<String, List<BrandCarBean>> o : brand.entrySet()) {
                List<BrandCarBean> value = o.getValue();
                abcLetters[i]= o.getKey();
                // A null group list throws a NullPointerException here.
                for (BrandCarBean brandCarBean : value) {
                    // Overwrites any earlier sort letter, so repeated calls write the same letters
                    // again.
                    brandCarBean.setSortLetters(abcLetters[i]);
                    brandCarBeens.add(brandCarBean);
                }
                i++;
            }
        }
        return brandCarBeens;
    }

    public boolean isFromHtml;

    public LinkedHashMap<String, List<StyleCar>> getStyle() {
        return style;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setBrand(LinkedHashMap<String, List<BrandCarBean>> brand) {
        this.brand = brand;
    }

    public void setStyle(LinkedHashMap<String, List<StyleCar>> style) {
        this.style = style;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    /**
     * Builds a new flat list from style in insertion order, or an empty list when style is null.
     */
    public List<StyleCar> styles() {
        List<StyleCar> list = new ArrayList<StyleCar>();
        if (style != null) {
            for (Map.Entry<String, List<StyleCar>> o : style.entrySet()) {
                List<StyleCar> value = o.getValue();
                LogUtils.e(o.getKey() + "");
                // The size check keeps get(0) off empty groups.
                if (value != null && value.size() > 0) {
                    // The flag is only ever set to true, never cleared, so an item stays marked
                    // after a later call even if the grouping has changed.
                    value.get(0).isShowTop = true;
                }
                // A null group passes the check above but makes addAll throw a
                // NullPointerException.
                list.addAll(value);
            }
        }
        return list;
    }

    /**
     * Non-static inner class with only a package-private name field; creating one requires an
     * enclosing SecondBrandCarBean.
     */
    public class StyleCarParent {
        String name;

        public StyleCarParent() {
        }

    }

    /**
     * Non-static inner class extending SortModel: each instance keeps a reference to its enclosing
     * SecondBrandCarBean, so serializing a StyleCar also writes that outer bean, and none can be
     * created without one.
     */
    public class StyleCar extends SortModel {
        /**
         * A fixed serialVersionUID keeps the stream identifier the same after compatible field
         * changes.
         */
        private static final long serialVersionUID = -1464029950918483602L;
        private String brandEname;

        /**
         * Ids and type codes here are Strings, unlike the int styleId of the outer bean.
         */
        private String brandId;
        private String brandName;
        private String goodsType;

        /**
         * Stored and returned by reference, like the other list fields.
         */
        private List<String> levels;
        public int goodsFlag;

        private int secondKill;

        private String selectLevel;
        private String styleEname;
        private String styleId;
        private String styleLogo;
        private String styleName;
        private String topBrandName;
        private String typeId;
        private String typeTopId;
        private String url;
        /**
         * pId and pName use a lowercase p after get and set in their accessor names.
         */
        private String pId;

        public String getpName() {
            return pName;
        }

        private String pName;


        public String getpId() {
            return pId;
        }

        public void setpId(String pId) {
            this.pId = pId;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        /**
         * False by default and set true only by styles().
         */
        public boolean isShowTop;

        public String getBrandEname() {
            return brandEname;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public List<String> getLevels() {
            return levels;
        }

        public int getSecondKill() {
            return secondKill;
        }

        public String getSelectLevel() {
            return selectLevel;
        }

        public String getStyleEname() {
            return styleEname;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getStyleLogo() {
            return styleLogo;
        }

        public String getStyleName() {
            return styleName;
        }

        public String getTopBrandName() {
            return topBrandName;
        }

        public String getTypeId() {
            return typeId;
        }

        public String getTypeTopId() {
            return typeTopId;
        }

        public String getUrl() {
            return url;
        }

        public void setBrandEname(String brandEname) {
            this.brandEname = brandEname;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setLevels(List<String> levels) {
            this.levels = levels;
        }

        public void setSecondKill(int secondKill) {
            this.secondKill = secondKill;
        }

        public void setSelectLevel(String selectLevel) {
            this.selectLevel = selectLevel;
        }

        public void setStyleEname(String styleEname) {
            this.styleEname = styleEname;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public void setStyleLogo(String styleLogo) {
            this.styleLogo = styleLogo;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public void setTopBrandName(String topBrandName) {
            this.topBrandName = topBrandName;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public void setTypeTopId(String typeTopId) {
            this.typeTopId = typeTopId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
