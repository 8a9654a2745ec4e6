/*
 * Describes one selectable payment option as a type code, a description, an image id and a
 * selection flag.
 */
package com.misaza.sold.bean;

public class PayTypeBean {
    private String desc;
    private int imageId;
    private int payType;
    private boolean isSelect;

    /**
     * Takes payType first although it is stored last; with no no-argument constructor, every
     * instance needs all four values.
     */
    public PayTypeBean(int payType, String desc, int imageId, boolean isSelect) {
        this.isSelect = isSelect;
        this.desc = desc;
        this.imageId = imageId;
        this.payType = payType;
    }



    public String getDesc() {
        return desc;
    }

    public int getImageId() {
        return imageId;
    }


    public boolean getIsSelect() {
        return isSelect;
    }

    public int getPayType() {
        return payType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * Plain setter, so marking one option selected does not clear the flag on any other instance.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }


}
