/*
 * Sortable film category model holding a type name, an int city id and a map from String keys to
 * lists of GlassBean goods.
 */
package com.misaza.sold.bean;

import java.util.LinkedHashMap;
import java.util.List;

public class GlassFilmBean  extends SortModel{
    public String typeName;//分类
    public int cityId;//城市id
    public LinkedHashMap<String, List<GlassBean>> filmList;

    /**
     * Non-static inner class, so creating one needs a GlassFilmBean instance.
     */
    public class GlassBean {
        public String typeName;//类名
        public String name;//商品名称
        public int ishot;//是否热销
        public float marketPrice;//市场价
        public float publishPrice;//最终价
        public String goodsTypeLogo;//货品类型标签
        public String reclassify;//重分类标签
        public int goodsId;//商品ID
    }
}
