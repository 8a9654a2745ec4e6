/*
 * Models a paged list of film goods as nested mutable holders. GlassFilmListBean wraps one
 * GlassFilmBean, which holds the goods list and a PageInfo. Every value, including prices and page
 * counts, is stored as a String, so callers must parse numbers themselves.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GlassFilmListBean implements Serializable {

    private GlassFilmBean filmList;

    public GlassFilmBean getFilmList() {
        return filmList;
    }

    public void setFilmList(GlassFilmBean filmList) {
        this.filmList = filmList;
    }

    /**
     * Non-static inner class, so each instance keeps a hidden reference to a GlassFilmListBean and
     * must be created as outer.new GlassFilmBean(). Serializing it also serializes that enclosing
     * object.
     */
    public class GlassFilmBean implements Serializable {

        /**
         * The getter and setter pass this list by reference, so edits made through
         * getFilmGoodsList change this bean's contents. It stays null until set.
         */
        private ArrayList<GoodsList> filmGoodsList;
        private PageInfo pageInfo;

        public ArrayList<GoodsList> getFilmGoodsList() {
            return filmGoodsList;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public void setFilmGoodsList(ArrayList<GoodsList> filmGoodsList) {
            this.filmGoodsList = filmGoodsList;
        }

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * An inner class of an inner class, so creating one needs a GlassFilmBean instance, and
         * that in turn needs a GlassFilmListBean.
         */
        public class GoodsList implements Serializable {
            private String name;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsLogo() {
                return goodsLogo;
            }

            public String getHasSold() {
                return hasSold;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getName() {
                return name;
            }

            public String getPublishPrice() {
                return publishPrice;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsLogo(String goodsLogo) {
                this.goodsLogo = goodsLogo;
            }

            public void setHasSold(String hasSold) {
                this.hasSold = hasSold;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPublishPrice(String publishPrice) {
                this.publishPrice = publishPrice;
            }

            private String goodsId;
            private String goodsLogo;
            private String hasSold;
            private String marketPrice;
            private String publishPrice;
        }
    }

    /**
     * Also a non-static inner class, so creating one needs a GlassFilmListBean instance even when
     * it is only held by a GlassFilmBean.
     */
    public class PageInfo implements Serializable {

        /**
         * Page values are strings, so "10" sorts before "9" under string comparison. Parse them
         * before comparing currentPage with totalPage.
         */
        private String currentPage;
        private String totalPage;
        private String totalRecords;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public String getTotalRecords() {
            return totalRecords;
        }

        public void setCurrentPage(String currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRecords(String totalRecords) {
            this.totalRecords = totalRecords;
        }
    }
}
