/*
 * Holds a list of activity entries, each an inner Activities object carrying display text, a
 * picture address, a link address, a discount string and share content reused from HomeDataBean.
 * Both classes are plain holders whose getters and setters store and return values unchanged. Both
 * implement Serializable so a whole list can be passed as one object.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @description：热门活动数据
 */

public class ActivitiesBean implements Serializable {
    /**
     * Null until setActivityList is called, so callers must check it before iterating.
     */
    private ArrayList<Activities> activityList;

    public ArrayList<Activities> getActivityList() {
        return activityList;
    }

    public void setActivityList(ArrayList<Activities> activityList) {
        this.activityList = activityList;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing ActivitiesBean, and code
     * outside it needs outer.new Activities() to build one.
     */
    public class Activities implements Serializable {
        private String title;
        private String picUrl;
        private String linkUrl;
        private String activityName;
        private HomeDataBean.HomeShareBean shareContents;
        private String discount;

        public String getActivityName() {
            return activityName;
        }

        public String getDiscount() {
            return discount;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public HomeDataBean.HomeShareBean getShareContents() {
            return shareContents;
        }

        public String getTitle() {
            return title;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setShareContents(HomeDataBean.HomeShareBean shareContents) {
            this.shareContents = shareContents;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
