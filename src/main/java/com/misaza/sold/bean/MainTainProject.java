/*
 * Models a nested reply. The outer object, which extends BaseBean, holds a ProjectInfo; that holds
 * a city id, a markwords string and one MainTainList, which holds paging data and a list of
 * ProjectList entries describing goods, shops, prices and coupon flags. All three nested types are
 * non-static inner classes, so each instance needs an enclosing instance of the class above it
 * and, being Serializable, carries that enclosing chain into its serialized form. No method here
 * computes anything; apart from the public markwords field, every member is a stored value behind
 * a plain getter and setter, so any checks or derivations happen in the callers.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 保养项目封装
 */

public class MainTainProject extends BaseBean implements Serializable{
    /**
     * Null until setResult is called; nothing here creates a ProjectInfo by default.
     */
    private ProjectInfo result;

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public ProjectInfo getResult() {
        return result;
    }

    public void setResult(ProjectInfo result) {
        this.result = result;
    }

    /**
     * 保养项目数据
     */
    public class ProjectInfo implements Serializable {
        /**
         * 城市id
         */
        private int cityId;
        /**
         * 保养项目list信息
         */
        private MainTainList list;
        /**
         * Public with no accessor, unlike the other two fields of this class.
         */
        public String markwords;

        /**
         * Java code must build it as outerInstance.new ProjectInfo(), since it needs an enclosing
         * MainTainProject.
         */
        public ProjectInfo() {
        }

        /**
         * Returns 0 when the city id was never set.
         */
        public int getCityId() {
            return cityId;
        }

        public MainTainList getList() {
            return list;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        /**
         * Stores the given object reference without copying it.
         */
        public void setList(MainTainList list) {
            this.list = list;
        }

        /**
         * Inner class of ProjectInfo, so constructing it needs a ProjectInfo, which in turn needs
         * a MainTainProject; serializing it writes both enclosing objects too.
         */
        public class MainTainList implements Serializable {

            /**
             * 车品牌id
             */
            private int brandId;
            /**
             * 项目信息集合
             */
            private List<ProjectList> goodsList;
            /**
             * 车型id
             */
            private int modelId;
            /**
             * 车型等级
             */
            private String modelLevel;
            /**
             * 当前页码
             */
            private int pageNum;
            /**
             * 页面的大小
             */
            private int pageSize;
            /**
             * 是否需要秒杀提示
             */
            private String secondKill;
            /**
             * 车型Id
             */
            private int styleId;
            /**
             * 车型名称
             */
            private String styleName;
            /**
             * 标题
             */
            private String tilte;
            /**
             * 封装信息的总数量
             */
            private int totalNum;
            /**
             * 总的页数
             */
            private int totalPageNum;
            /**
             * 类别id
             */
            private int typeId;

            /**
             * Leaves goodsList null and every number at 0, so code that reads a freshly built
             * instance must guard for both.
             */
            public MainTainList() {
            }

            public int getBrandId() {
                return brandId;
            }

            /**
             * Hands out the stored list itself, not a copy, and may return null when nothing has
             * set it.
             */
            public List<ProjectList> getGoodsList() {
                return goodsList;
            }

            /**
             * modelId and styleId are kept as two separate ints; nothing here keeps them equal or
             * derives one from the other.
             */
            public int getModelId() {
                return modelId;
            }

            public String getModelLevel() {
                return modelLevel;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            /**
             * A string here and in ProjectList, compared or parsed by the caller; this class does
             * not interpret it.
             */
            public String getSecondKill() {
                return secondKill;
            }

            public int getStyleId() {
                return styleId;
            }

            public String getStyleName() {
                return styleName;
            }

            /**
             * The field, getter and setter all use the spelling tilte, so references elsewhere
             * must match it.
             */
            public String getTilte() {
                return tilte;
            }

            public int getTotalNum() {
                return totalNum;
            }

            /**
             * Stored as received and not computed from totalNum and pageSize here; totalNum 25
             * with pageSize 10, for example, does not by itself make this 3.
             */
            public int getTotalPageNum() {
                return totalPageNum;
            }

            /**
             * An int here, whereas ProjectList keeps its typeId as a String, so comparing the two
             * needs a conversion.
             */
            public int getTypeId() {
                return typeId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            /**
             * Keeps the caller's list reference; later changes to that list show up here.
             */
            public void setGoodsList(List<ProjectList> goodsList) {
                this.goodsList = goodsList;
            }

            public void setModelId(int modelId) {
                this.modelId = modelId;
            }

            public void setModelLevel(String modelLevel) {
                this.modelLevel = modelLevel;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public void setSecondKill(String secondKill) {
                this.secondKill = secondKill;
            }

            public void setStyleId(int styleId) {
                this.styleId = styleId;
            }

            public void setStyleName(String styleName) {
                this.styleName = styleName;
            }

            public void setTilte(String tilte) {
                this.tilte = tilte;
            }

            /**
             * No check ties totalNum to the size of goodsList.
             */
            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTotalPageNum(int totalPageNum) {
                this.totalPageNum = totalPageNum;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            /**
             * The only nested type here with an explicit serialVersionUID; the enclosing classes
             * rely on the default computed one, which changes when their members change.
             */
            public class ProjectList implements Serializable {
                private static final long serialVersionUID = 1L;
                /**
                 * 车品牌id
                 */
                private int brandId;
                /**
                 * 商家的详细地址
                 */
                private String businessAddress;
                /**
                 * 商家的id
                 */
                private String businessId;
                /**
                 * 商家名称
                 */
                private String businessName;
                /**
                 * 商家图片
                 */
                private String businessPic;
                /**
                 * 商品车型的等级
                 */
                private String carLevel;
                /**
                 * 商品描述
                 */
                private String content;
                /**
                 * Stored as an uninterpreted string alongside couponType; nothing in this class
                 * links the two.
                 */
                private String coupleTag;
                private String couponType;
                /**
                 * 描述
                 */
                private String description;
                /**
                 * 商品id
                 */
                private int goodsId;
                /**
                 * 商品标签
                 */
                private int goodsTag;
                /**
                 * 商品标签名称
                 */
                private String goodsTagName;
                /**
                 * 商品类别
                 */
                private int goodsType;
                /**
                 * 商品类别名称
                 */
                private String goodsTypeName;
                /**
                 * An int flag paired with haveGongshiCoupon; values are stored as received, and no
                 * range is checked here.
                 */
                private int haveCailiaoCoupon;
                /**
                 * 是否带公式券
                 */
                private int haveGongshiCoupon;
                /**
                 * 市场价
                 */
                private float marketPrice;
                /**
                 * name and title are separate strings, and nothing here keeps a link between them.
                 */
                private String name;
                /**
                 * 发布价
                 */
                private float publishPrice;
                /**
                 * All prices here are floats, so a value such as 0.1 is kept only to the nearest
                 * float; nothing here derives replacePrice from marketPrice or publishPrice.
                 */
                private float replacePrice;
                /**
                 * A string flag kept beside the float secondKillPrice; secondKillPrice stays 0
                 * when never set, which cannot be told apart from a real zero.
                 */
                private String secondKill;
                private float secondKillPrice;
                /**
                 * A style id per goods entry, stored independently of MainTainList.styleId.
                 */
                private int styleId;
                private String title;
                /**
                 * 商品类别
                 */
                private int type;
                /**
                 * 商品类别id
                 */
                private String typeId;

                /**
                 * Needs an enclosing MainTainList instance; fields start null or 0.
                 */
                public ProjectList() {
                }

                public int getBrandId() {
                    return brandId;
                }

                public String getBusinessAddress() {
                    return businessAddress;
                }

                /**
                 * A String here but an int in GoodsResult, so matching the two needs a conversion.
                 */
                public String getBusinessId() {
                    return businessId;
                }

                public String getBusinessName() {
                    return businessName;
                }

                public String getBusinessPic() {
                    return businessPic;
                }

                public String getCarLevel() {
                    return carLevel;
                }

                public String getContent() {
                    return content;
                }

                /**
                 * Returns the raw coupleTag text; its values are not interpreted here.
                 */
                public String getCoupleTag() {
                    return coupleTag;
                }

                public String getCouponType() {
                    return couponType;
                }

                public String getDescription() {
                    return description;
                }

                /**
                 * An int that defaults to 0 when never set.
                 */
                public int getGoodsId() {
                    return goodsId;
                }

                /**
                 * goodsTag and goodsTagName are set independently of each other.
                 */
                public int getGoodsTag() {
                    return goodsTag;
                }

                public String getGoodsTagName() {
                    return goodsTagName;
                }

                /**
                 * goodsType and goodsTypeName are set separately, so nothing keeps the name
                 * matching the number.
                 */
                public int getGoodsType() {
                    return goodsType;
                }

                public String getGoodsTypeName() {
                    return goodsTypeName;
                }

                /**
                 * Returns the raw int as stored; callers decide which values mean present.
                 */
                public int getHaveCailiaoCoupon() {
                    return haveCailiaoCoupon;
                }

                public int getHaveGongshiCoupon() {
                    return haveGongshiCoupon;
                }

                /**
                 * Returned exactly as stored, with no rounding or currency formatting.
                 */
                public float getMarketPrice() {
                    return marketPrice;
                }

                public String getName() {
                    return name;
                }

                public float getPublishPrice() {
                    return publishPrice;
                }

                public float getReplacePrice() {
                    return replacePrice;
                }

                public String getSecondKill() {
                    return secondKill;
                }

                public float getSecondKillPrice() {
                    return secondKillPrice;
                }

                public int getStyleId() {
                    return styleId;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * type and goodsType are two separate ints, and no relation between them is
                 * enforced here.
                 */
                public int getType() {
                    return type;
                }

                /**
                 * Returns a String, unlike MainTainList.getTypeId, which returns an int.
                 */
                public String getTypeId() {
                    return typeId;
                }

                public void setBrandId(int brandId) {
                    this.brandId = brandId;
                }

                public void setBusinessAddress(String businessAddress) {
                    this.businessAddress = businessAddress;
                }

                public void setBusinessId(String businessId) {
                    this.businessId = businessId;
                }

                public void setBusinessName(String businessName) {
                    this.businessName = businessName;
                }

                public void setBusinessPic(String businessPic) {
                    this.businessPic = businessPic;
                }

                public void setCarLevel(String carLevel) {
                    this.carLevel = carLevel;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCoupleTag(String coupleTag) {
                    this.coupleTag = coupleTag;
                }

                public void setCouponType(String couponType) {
                    this.couponType = couponType;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsTag(int goodsTag) {
                    this.goodsTag = goodsTag;
                }

                public void setGoodsTagName(String goodsTagName) {
                    this.goodsTagName = goodsTagName;
                }

                public void setGoodsType(int goodsType) {
                    this.goodsType = goodsType;
                }

                public void setGoodsTypeName(String goodsTypeName) {
                    this.goodsTypeName = goodsTypeName;
                }

                public void setHaveCailiaoCoupon(int haveCailiaoCoupon) {
                    this.haveCailiaoCoupon = haveCailiaoCoupon;
                }

                public void setHaveGongshiCoupon(int haveGongshiCoupon) {
                    this.haveGongshiCoupon = haveGongshiCoupon;
                }

                /**
                 * Stores the float as given; negative or zero prices are not rejected.
                 */
                public void setMarketPrice(float marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPublishPrice(float publishPrice) {
                    this.publishPrice = publishPrice;
                }

                public void setReplacePrice(float replacePrice) {
                    this.replacePrice = replacePrice;
                }

                public void setSecondKill(String secondKill) {
                    this.secondKill = secondKill;
                }

                public void setSecondKillPrice(float secondKillPrice) {
                    this.secondKillPrice = secondKillPrice;
                }

                public void setStyleId(int styleId) {
                    this.styleId = styleId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Accepts any string, including null or empty, without checks.
                 */
                public void setTypeId(String typeId) {
                    this.typeId = typeId;
                }

            }

        }

    }

}
