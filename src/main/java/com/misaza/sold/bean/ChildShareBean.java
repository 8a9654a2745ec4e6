/*
 * Extends ShareBean with a numeric flag, a success marker and address, an image from the Umeng
 * social library, and a WebView reference.
 */
package com.misaza.sold.bean;

import android.webkit.WebView;

import com.umeng.socialize.media.UMImage;

public class ChildShareBean extends ShareBean {

    private static final long serialVersionUID = 1L;

    private int flag;

    /**
     * Starts false and changes only through setIsSucessful; getIsSucessful returns it unchanged.
     */
    private boolean isSucessful = false;
    private UMImage image;

    private String sucessfulUrl;

    /**
     * Stored by reference, so the bean keeps the same WebView object that was passed in.
     */
    private WebView mWebView;

    public WebView getmWebView() {
        return mWebView;
    }

    public void setmWebView(WebView mWebView) {
        this.mWebView = mWebView;
    }

    public ChildShareBean() {

    }

    public int getFlag() {
        return flag;
    }

    public UMImage getImage() {
        return image;
    }

    public boolean getIsSucessful() {
        return isSucessful;
    }

    public String getSucessfulUrl() {
        return sucessfulUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }

    public void setIsSucessful(boolean isSucessful) {
        this.isSucessful = isSucessful;
    }

    public void setSucessfulUrl(String sucessfulUrl) {
        this.sucessfulUrl = sucessfulUrl;
    }
}
