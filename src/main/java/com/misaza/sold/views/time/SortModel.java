/*
 * A mutable holder of seven string fields: a name, its sort letters, a goods type and top-brand
 * name, id, logo and url. It has only plain getters and setters, so each field stays null until
 * set.
 */
package com.misaza.sold.views.time;

public class SortModel {

    private String name;
    /**
     * 显示数据拼音的首字母
     */
    private String sortLetters;

    private String goodsType;

    private String topBrandEname;

    private String topBrandId;

    private String topBrandLogo;

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * The value is stored as given, with no check on its length or case.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getTopBrandEname() {
        return topBrandEname;
    }

    public void setTopBrandEname(String topBrandEname) {
        this.topBrandEname = topBrandEname;
    }

    public String getTopBrandId() {
        return topBrandId;
    }

    /**
     * The id is kept as a string and not parsed here, so any text is accepted.
     */
    public void setTopBrandId(String topBrandId) {
        this.topBrandId = topBrandId;
    }

    public String getTopBrandLogo() {
        return topBrandLogo;
    }

    public void setTopBrandLogo(String topBrandLogo) {
        this.topBrandLogo = topBrandLogo;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Every setter overwrites the previous value, and passing null clears it.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
