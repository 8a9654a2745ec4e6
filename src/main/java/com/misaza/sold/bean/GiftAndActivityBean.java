/*
 * Serializable holder of two show flags and two long time values.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

public class GiftAndActivityBean implements Serializable{

    public boolean isShowGift;
    public boolean isShowActivity;
    public long libaotime;
    public long youhuitime;
}
