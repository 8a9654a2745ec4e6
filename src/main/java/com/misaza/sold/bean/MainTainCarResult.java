/*
 * Holds a user's car list and offers a conversion that rewrites a given list of the nested CarInfo
 * type. findKeepCarTyps turns each CarInfo into a KeepCarType and hands the whole batch to a
 * KeepCarTypeUtils built from an Android Context. It then empties the same list and refills it
 * from what that call returns, so callers see the change through their own reference. CarInfo is a
 * non-static inner class, so each instance is tied to an enclosing MainTainCarResult and is
 * serialized together with it.
 */
package com.misaza.sold.bean;

import android.content.Context;

import com.misaza.sold.utils.KeepCarTypeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保养项目中车辆信息的集合
 */

public class MainTainCarResult implements Serializable {
    /**
     * 用户车辆信息集合
     */
    private List<CarInfo> userCarInfo;

    /**
     * 经 KeepCarTypeUtils 合并车型后，用结果重建传入的车辆列表
     */
    public List<CarInfo> findKeepCarTyps(List<CarInfo> userCarInfo, Context context) {
        // A null or empty list is returned as is, with no call to KeepCarTypeUtils.
        if (userCarInfo != null && userCarInfo.size() > 0) {
            List<KeepCarType> keepCarTypes = new ArrayList<>();
            for (CarInfo info : userCarInfo) {
                // Copies brand, mileage, car level, style and id; createDate, isDefault and
                // enableEdited are not carried into KeepCarType.
                keepCarTypes.add(new KeepCarType(info.getBrandId(), info.getBrandName(),
                        info.getMileage(), info.getCarLevel(), info.getStyleId(), info.getStyleName(), info.getId()));
            }
            List<KeepCarType> carTypes = new KeepCarTypeUtils(context).setNetCarTypeAndBroswerCarType(keepCarTypes);
            // Clearing comes only after every entry has been copied into keepCarTypes, so the
            // input data survives; the list passed in is modified in place.
            userCarInfo.clear();
            for (KeepCarType type : carTypes) {
                // createDate and isDefault come back as empty strings, and enableEdited and isAdd
                // fall to false, because KeepCarType has no such fields; the inner class is
                // created against this outer instance.
                CarInfo carInfo = new CarInfo(
                        type.getBrandId(), type.getBrandName(), type.getModelLevel(), "", "", type.getId(), type.getStyleId(), type.getStyleName());
                // Mileage is set separately because the eight-argument constructor does not take
                // it.
                carInfo.setMileage(type.getMillage());
                userCarInfo.add(carInfo);
            }
        }
        // The same list object that came in, now holding the rebuilt entries if it was non-empty.
        return userCarInfo;

    }

    public MainTainCarResult() {
    }

    public MainTainCarResult(List<CarInfo> userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    public List<CarInfo> getUserCarInfo() {
        return userCarInfo;
    }

    public void setUserCarInfo(List<CarInfo> userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    @Override
    public String toString() {
        return "MainTainCarResult{" +
                "userCarInfo=" + userCarInfo +
                '}';
    }

    /**
     * 保养项目车辆信息
     */
    public class CarInfo implements Serializable {


        /**
         * 车的行驶里程数
         */
        private int mileage;
        /**
         * 车品牌id
         */
        private int brandId;
        /**
         * 车品牌名称
         */
        private String brandName;
        /**
         * 车型等级
         */
        private String carLevel;
        /**
         * 创建车辆的时间
         */
        private String createDate;
        /**
         * 是否是默认车辆
         */
        private String isDefault;
        /**
         * 用户车辆的id
         */
        private int id;
        /**
         * 车型id
         */
        private int styleId;

        public CarInfo() {
        }

        /**
         * Public, and no constructor or accessor touches it, so it is false unless written
         * directly.
         */
        public boolean isAdd;

        /**
         * 车型名称
         */
        private String styleName;
        /**
         * 是否可编辑
         */
        private boolean enableEdited;

        /**
         * Leaves mileage at 0 and enableEdited false; set them through their setters afterwards.
         */
        public CarInfo(int brandId, String brandName, String carLevel, String createDate, String isDefault, int id, int styleId, String styleName) {
            this.brandId = brandId;
            this.brandName = brandName;
            this.carLevel = carLevel;
            this.createDate = createDate;
            this.isDefault = isDefault;
            this.id = id;
            this.styleId = styleId;
            this.styleName = styleName;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCarLevel() {
            return carLevel;
        }

        public void setCarLevel(String carLevel) {
            this.carLevel = carLevel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public boolean isEnableEdited() {
            return enableEdited;
        }

        public void setEnableEdited(boolean enableEdited) {
            this.enableEdited = enableEdited;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public int getMileage() {
            return mileage;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        @Override
        public String toString() {
            // Omits mileage, styleName, enableEdited and isAdd, so two printed entries may look
            // alike while differing in those fields.
            return "CarInfo{" +
                    "brandId=" + brandId +
                    ", brandName='" + brandName + '\'' +
                    ", carLevel='" + carLevel + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", isDefault='" + isDefault + '\'' +
                    ", id=" + id +
                    ", styleId=" + styleId +
                    '}';
        }
    }
}
