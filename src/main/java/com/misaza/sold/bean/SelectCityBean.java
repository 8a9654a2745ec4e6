/*
 * Holds city-picker data in public fields: a letter index, a flat hot-city list and cityinfo as a
 * list of lists of CityList. The class is not Serializable.
 */
package com.misaza.sold.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择城市
 */
public class SelectCityBean {

    public String[] letters;

    public List<CityList> hotcity;

    public ArrayList<ArrayList<CityList>> cityinfo;


    /**
     * Non-static inner class, so each city needs an enclosing SelectCityBean; extending SortModel
     * also gives it a sort letter and the other SortModel fields.
     */
    public class CityList extends SortModel {

        private String city_name;
        private String id;

        public String getCity_name() {
            return city_name;
        }

        public String getId() {
            return id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
