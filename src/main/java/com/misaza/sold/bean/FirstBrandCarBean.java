/*
 * Holds a city id, a letter-keyed map of BrandCarBean lists, a public hotBrand list, and an array
 * of keys that getLists fills while flattening the map.
 */
package com.misaza.sold.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirstBrandCarBean {
    private int cityId;
    private LinkedHashMap<String, List<BrandCarBean>> list;//原始数据
    public List<BrandCarBean> hotBrand;
    public String[] abcLetters;

    public int getCityId() {
        return cityId;
    }

    public LinkedHashMap<String, List<BrandCarBean>> getList() {
        return list;
    }

    /**
     * Walks the LinkedHashMap in insertion order, sets each bean's sort letter to its key and
     * appends it, so {"A":[a1,a2],"B":[b1]} gives [a1,a2,b1] and abcLetters {"A","B"}. The beans
     * themselves are changed, abcLetters is replaced on every call, and a null map yields an empty
     * list with abcLetters left as it was.
     */
    public List<BrandCarBean> getLists() {
        List<BrandCarBean> returnDatas = new ArrayList<>();
        int i = 0;
        if (list != null) {
            abcLetters = new String[list.size()];

            for (Map.Entry<String, List<BrandCarBean>> entry : list.entrySet()) {

                List<BrandCarBean> datas = entry.getValue();
                abcLetters[i] = entry.getKey();
                for (BrandCarBean datas1 : datas) {

                    datas1.setSortLetters(abcLetters[i]);
                    returnDatas.add(datas1);
                }

                i++;
            }
        }
        return returnDatas;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setList(LinkedHashMap<String, List<BrandCarBean>> list) {
        this.list = list;
    }
}
