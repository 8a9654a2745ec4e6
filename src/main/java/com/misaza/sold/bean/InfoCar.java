/*
 * Holds paging numbers, a goodsFlag string and a CarInfo list that starts out empty rather than
 * null.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoCar implements Serializable {
    public int pageNum;
    public int pageSize;
    public String goodsFlag;
    public List<CarInfo> carInfo = new ArrayList<>();

}
