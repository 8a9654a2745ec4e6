/*
 * Models a glass film product detail response: an outer bean with a String city id and one
 * GlassFilmDetail, which holds the shop list, the goods record, picture data, promise strings,
 * share contents and a two-level template map. Every nested type is a non-static inner class, so
 * creating a Businesses, FilmGoods or LateContent needs an enclosing GlassFilmDetail instance,
 * which itself needs an enclosing GlassFilmDetailBean. All members are getter and setter pairs
 * with no validation; setters keep the passed reference and getters return it, so changing a
 * returned list changes the bean.
 */
package com.misaza.sold.bean;

import java.util.ArrayList;
import java.util.HashMap;

public class GlassFilmDetailBean {

    /**
     * Kept as a String here, unlike the int cityId in GlassFilmBean, so callers must parse it if
     * they need a number.
     */
    private String cityId;
    private GlassFilmDetail filmDetail;

    public String getCityId() {
        return cityId;
    }

    public GlassFilmDetail getFilmDetail() {
        return filmDetail;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setFilmDetail(GlassFilmDetail filmDetail) {
        this.filmDetail = filmDetail;
    }

    /**
     * Body of the detail response; every field starts null until its setter is called, and nothing
     * here fills in defaults.
     */
    public class GlassFilmDetail {

        /**
         * The getter hands back this same ArrayList object, so callers that sort or filter it in
         * place change the bean's shop list.
         */
        private ArrayList<Businesses> businesses;
        private FilmGoods filmGoods;
        /**
         * picServer and picUrls are stored separately and nothing in this class joins them, so any
         * URL building happens in the caller.
         */
        private String picServer;
        private ArrayList<String> picUrls;
        /**
         * Independent of FilmGoods.promise; the two lists are set through different setters and
         * nothing here keeps them in step.
         */
        private ArrayList<String> promises;
        private ShareBean shareContents;
        /**
         * Two-level HashMap: outer key to inner key to a list of LateContent, so
         * templateContent.get(a).get(b) yields one section's entries. A missing key at either
         * level returns null, and HashMap gives no iteration order guarantee.
         */
        private HashMap<String,HashMap<String,ArrayList<LateContent>>> templateContent;

        public ArrayList<Businesses> getBusinesses() {
            return businesses;
        }

        /**
         * Returns null until setFilmGoods is called; the bean never creates a FilmGoods itself.
         */
        public FilmGoods getFilmGoods() {
            return filmGoods;
        }

        public String getPicServer() {
            return picServer;
        }

        public ArrayList<String> getPicUrls() {
            return picUrls;
        }

        public ArrayList<String> getPromises() {
            return promises;
        }

        public ShareBean getShareContents() {
            return shareContents;
        }

        public HashMap<String, HashMap<String, ArrayList<LateContent>>> getTemplateContent() {
            return templateContent;
        }

        public void setBusinesses(ArrayList<Businesses> businesses) {
            this.businesses = businesses;
        }

        public void setFilmGoods(FilmGoods filmGoods) {
            this.filmGoods = filmGoods;
        }

        public void setPicServer(String picServer) {
            this.picServer = picServer;
        }

        public void setPicUrls(ArrayList<String> picUrls) {
            this.picUrls = picUrls;
        }

        public void setPromises(ArrayList<String> promises) {
            this.promises = promises;
        }

        public void setShareContents(ShareBean shareContents) {
            this.shareContents = shareContents;
        }

        public void setTemplateContent(HashMap<String, HashMap<String, ArrayList<LateContent>>> templateContent) {
            this.templateContent = templateContent;
        }

        /**
         * One shop record; every field, including the coordinates, distance and flag-like values
         * such as status, isDeduct and businessStatus, is a raw String, so any numeric or boolean
         * reading is left to callers.
         */
        public class Businesses {

            private String address;
            private String customer;
            /**
             * startTimeStr and endTimeStr hold text only; time is a third, separate String, and no
             * comparison between them happens here.
             */
            private String startTimeStr;
            private String phone;
            private String distance;
            /**
             * isDeduct and decut are two separate fields with their own accessors; setting one
             * does not touch the other.
             */
            private String isDeduct;
            private String activityDesc;
            private String status;
            /**
             * Latitude and longitude stay as text, so a caller computing positions must parse
             * both, for example with Double.parseDouble, and deal with empty or null values
             * itself.
             */
            private String latitude;
            private String pic;
            private String endTimeStr;
            private String typeIds;
            private String id;
            private String time;
            private String businessStatus;
            private String decut;
            private String longitude;

            public String getActivityDesc() {
                return activityDesc;
            }

            public String getAddress() {
                return address;
            }

            public String getBusinessStatus() {
                return businessStatus;
            }

            public String getCustomer() {
                return customer;
            }

            public String getDecut() {
                return decut;
            }

            public String getDistance() {
                return distance;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public String getId() {
                return id;
            }

            public String getIsDeduct() {
                return isDeduct;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getPhone() {
                return phone;
            }

            public String getPic() {
                return pic;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }

            public String getTypeIds() {
                return typeIds;
            }

            public void setActivityDesc(String activityDesc) {
                this.activityDesc = activityDesc;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBusinessStatus(String businessStatus) {
                this.businessStatus = businessStatus;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public void setDecut(String decut) {
                this.decut = decut;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsDeduct(String isDeduct) {
                this.isDeduct = isDeduct;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTypeIds(String typeIds) {
                this.typeIds = typeIds;
            }
        }

        /**
         * Goods record for the detail page; ids, prices and the sold count are Strings, unlike the
         * float prices in GlassFilmBean.GlassBean, so arithmetic needs a parse first, e.g. "99.00"
         * becomes 99.0f through Float.parseFloat.
         */
        public class FilmGoods {
            private String goodsId;
            private String goodsName;
            private String descName;
            private String marketPrice;
            private String publishPrice;
            private String hasSold;
            /**
             * Per-goods promise list, stored and returned by reference like the other lists.
             */
            private ArrayList<String> promise;

            public String getDescName() {
                return descName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public ArrayList<String> getPromise() {
                return promise;
            }

            public String getPublishPrice() {
                return publishPrice;
            }

            public void setDescName(String descName) {
                this.descName = descName;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setHasSold(String hasSold) {
                this.hasSold = hasSold;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setPromise(ArrayList<String> promise) {
                this.promise = promise;
            }

            public void setPublishPrice(String publishPrice) {
                this.publishPrice = publishPrice;
            }
        }

        /**
         * One entry inside a templateContent section; it can carry text as a single content
         * String, as a contentList, or both, plus a title, smallTitle and pic.
         */
        public class LateContent {
            private String content;
            private String title;

            /**
             * Accessor placed before its field; Java allows members in any order, so configId
             * works like the other properties.
             */
            public String getConfigId() {
                return configId;
            }

            private String configId;

            /**
             * Returns the stored ArrayList itself, so adding to it changes this LateContent.
             */
            public ArrayList<String> getContentList() {
                return contentList;
            }

            private ArrayList<String> contentList;
            private String smallTitle;
            private String pic;

            public String getContent() {
                return content;
            }

            public String getPic() {
                return pic;
            }

            public String getSmallTitle() {
                return smallTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setConfigId(String configId) {
                this.configId = configId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContentList(ArrayList<String> contentList) {
                this.contentList = contentList;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSmallTitle(String smallTitle) {
                this.smallTitle = smallTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
