/*
 * Describes one car brand or model entry, adding fields to SortModel, which BrandCarThreeBean also
 * extends. The fields are type, brand and style identifiers, display names in two forms, a logo
 * and link address, a flash-sale marker and a business category code. Every accessor only stores
 * or returns a field, and no method checks or converts values.
 */
package com.misaza.sold.bean;

public class BrandCarBean extends SortModel {
    /**
     * Pins the version number Java serialization checks for this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The four id fields are strings even where the sample values are numbers, so comparisons must
     * use equals rather than numeric checks.
     */
    private String typeTopId; // 3299,
    private String typeId; // 3291,
    private String brandId; // 610,
    private String topBrandId; // 20,
    /**
     * A String here, while CarTypeList and CommonBean hold goodsType as an int, so moving a value
     * between them needs a conversion.
     */
    private String goodsType; //(2为秒杀)
    private String styleId; // "672220",
    private String url;
    private String brandName; // "哈弗H8",
    private String brandEname; // "HAVAL",
    private String topBrandName; // "SUV级",
    private String topBrandEname; // "SUV",
    private String topBrandLogo;
    private int secondKill; // 是否秒杀  0 普通商品 1秒杀
    /**
     * These three flags default to false and are written only through the setIs... setters;
     * nothing in this class sets more than one or checks that they exclude each other.
     */
    private boolean isFromKeepCar;
    private boolean isFromAllCarType;
    private boolean isFromOtherCarType;

    /**
     * CommonBean's appbiztype carries the same business-category comment but differs in letter
     * case, so copying between the two classes by property name will not pair them.
     */
    private int appbizType;  //业务分类  10国请 20分期 30定金
    /**
     * Public with no accessor and initialised to false, so callers read and write it directly.
     */
    public boolean isFromHtml = false;


    public int getAppbizType() {
        return appbizType;
    }

    public void setAppbizType(int appbizType) {
        this.appbizType = appbizType;
    }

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

    public int getSecondKill() {
        return secondKill;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getTopBrandEname() {
        return topBrandEname;
    }

    public String getTopBrandId() {
        return topBrandId;
    }

    public String getTopBrandLogo() {
        return topBrandLogo;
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

    public boolean isFromAllCarType() {
        return isFromAllCarType;
    }

    public boolean isFromKeepCar() {
        return isFromKeepCar;
    }

    public boolean isFromOtherCarType() {
        return isFromOtherCarType;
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

    public void setIsFromAllCarType(boolean isFromAllCarType) {
        this.isFromAllCarType = isFromAllCarType;
    }

    public void setIsFromKeepCar(boolean isFromKeepCar) {
        this.isFromKeepCar = isFromKeepCar;
    }

    public void setIsFromOtherCarType(boolean isFromOtherCarType) {
        this.isFromOtherCarType = isFromOtherCarType;
    }

    public void setSecondKill(int secondKill) {
        this.secondKill = secondKill;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTopBrandEname(String topBrandEname) {
        this.topBrandEname = topBrandEname;
    }

    public void setTopBrandId(String topBrandId) {
        this.topBrandId = topBrandId;
    }

    public void setTopBrandLogo(String topBrandLogo) {
        this.topBrandLogo = topBrandLogo;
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
