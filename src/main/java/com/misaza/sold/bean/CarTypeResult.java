/*
 * Pairs a city id with one CarTypeList, storing both as given.
 */
package com.misaza.sold.bean;

import java.io.Serializable;

/**
 * @ClassName: CarTypeResult
 */
public class CarTypeResult implements Serializable {
    private int cityId;
    /**
     * Null after the no-argument constructor until setList is called, so
     * getList().getBrandsLists() needs a null check first.
     */
    private CarTypeList list;

    public CarTypeResult() {
        super();
    }

    public CarTypeResult(int cityId, CarTypeList list) {
        super();
        this.cityId = cityId;
        this.list = list;
    }

    public int getCityId() {
        return cityId;
    }

    public CarTypeList getList() {
        return list;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setList(CarTypeList list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Includes the nested list's toString, which prints the whole brand map.
        return "CarTypeResult [cityId=" + cityId + ", list=" + list + "]";
    }

}
