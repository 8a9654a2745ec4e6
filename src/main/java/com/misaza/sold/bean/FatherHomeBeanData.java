/*
 * A serializable data holder carrying a list of cue words, a remaining-count string, a list of
 * feed entries (CarInfo) and a list of a user's car entries (UserCarInfo). Both nested classes are
 * plain string holders filled through setters and read through getters; the outer class stores the
 * two lists of them next to the cue words and count. equals walks all four values in a fixed order
 * (cue words, count, user cars, feed entries), comparing lists position by position and every
 * nested field by text, and stops with false at the first difference. updataRemainNum replaces the
 * count only when both the old and new values are non-null and differ.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Every value here is a String or an ArrayList of strings or nested beans, so a whole instance,
 * lists included, can be passed through Java serialization as long as each list element is one of
 * these types.
 */
public class FatherHomeBeanData implements Serializable {

   /*
  * 信息流实体类
  * */
    public static class CarInfo implements Serializable {
        /**
         * All fourteen fields are Strings, even sort, startTime and endTime, so any ordering or
         * time logic elsewhere must parse them; the outer equals compares each of the fourteen by
         * exact text, so "1" and "01" count as different.
         */
        private String subName;
        private String title;
        private String url;
        private String picUrl;
        private String content;
        private String id;
        private String name;
        private String siteType;
        private String defaultText;
        /**
         * Kept as text, so sorting on this value directly would be lexical: "10" sorts before "9".
         */
        private String sort;
        private String status;
        private String type;
        /**
         * Start and end are stored as unparsed strings, and nothing in this class checks that the
         * start comes before the end.
         */
        private String startTime;
        private String endTime;


        /**
         * Leaves every field null; in the outer equals a null field matches only another null in
         * the same field, never an empty string.
         */
        public CarInfo() {

        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDefaultText() {
            return defaultText;
        }

        public void setDefaultText(String defaultText) {
            this.defaultText = defaultText;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSiteType() {
            return siteType;
        }

        public void setSiteType(String siteType) {
            this.siteType = siteType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /*
    * 用户信息实体类
    * */
    public  static class UserCarInfo implements Serializable {
        /**
         * Leaves all thirteen fields null until the setters run; the outer equals treats those
         * nulls as matching only nulls.
         */
        public UserCarInfo() {

        }
        private String brandId;
        private String picUrl;
        private String brandName;
        private String carLevel;
        private String createDate;
        /**
         * defaultStatus and isDefault are separate strings with no rule here linking them; equals
         * compares each of them on its own.
         */
        private String defaultStatus;
        private String id;
        private String isDefault;
        /**
         * Mileage is text, so "1000" and "1000.0" are unequal under the outer equals even if they
         * mean the same distance.
         */
        private String mileage;
        private String onLineFlag;
        private String remark;
        private String styleId;
        private String styleName;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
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

        public String getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }


        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getOnLineFlag() {
            return onLineFlag;
        }

        public void setOnLineFlag(String onLineFlag) {
            this.onLineFlag = onLineFlag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStyleId() {
            return styleId;
        }

        public void setStyleId(String styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }


    }

    /**
     * Order matters: equals compares cue words index by index, so the same words in a different
     * order make two beans unequal.
     */
    private ArrayList<String> cueWords;
    /**
     * Stored as text, not a number; updataRemainNum only overwrites it when the current value is
     * already non-null.
     */
    private String remainNum;
    /**
     * Elements may be null; equals treats a null slot as equal only to a null slot at the same
     * index.
     */
    private ArrayList<FatherHomeBeanData.CarInfo> carInfoList;
    /**
     * Compared in equals before carInfoList, field by field, because UserCarInfo defines no equals
     * of its own.
     */
    private ArrayList<FatherHomeBeanData.UserCarInfo> userCarInfo;

    /**
     * Returns the stored list itself, so a caller that adds or removes words changes this bean and
     * what later equals calls see.
     */
    public ArrayList<String> getCueWords() {
        return cueWords;
    }

    public void setCueWords(ArrayList<String> cueWords) {
        this.cueWords = cueWords;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }


    /**
     * Returns the stored list, not a copy; edits through it show up directly in this bean.
     */
    public ArrayList<FatherHomeBeanData.CarInfo> getCarInfoList() {
        return carInfoList;
    }

    public void setCarInfoList(ArrayList<FatherHomeBeanData.CarInfo> carInfoList) {
        this.carInfoList = carInfoList;
    }

    /**
     * Same as the other list getters: the caller gets the live list held in this field.
     */
    public ArrayList<FatherHomeBeanData.UserCarInfo> getUserCarInfo() {
        return userCarInfo;
    }

    public void setUserCarInfo(ArrayList<FatherHomeBeanData.UserCarInfo> userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    /**
     * Two beans are equal when they are the same class and their cue words, count, user car
     * entries and feed entries all match in that order, with nulls matching only nulls at every
     * level, lists matching only in equal sizes, and elements matching position by position on
     * every field. Any mismatch returns at once, so later values are not read.
     */
    @Override
    public boolean equals(Object obj) {
        // Starts false and stays false through every early return below; only reaching the end of
        // the else branch sets it to true.
        boolean result = false;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain FatherHomeBeanData, and the reverse holds too.
        if (obj == null || getClass() != obj.getClass()) {
            result = false;
        } else {
            FatherHomeBeanData homeBeanData = (FatherHomeBeanData) obj;
            // Both lists present: compare contents. Example: [] against null goes to the else-if
            // below and fails, while null against null skips both branches and moves on to
            // remainNum.
            if (getCueWords() != null && homeBeanData.getCueWords() != null) {
                // Sizes are checked first, so the loop below can index both lists with the same i
                // without running off either one.
                if (getCueWords().size() != homeBeanData.getCueWords().size()) {
                    return result;
                }
                if (homeBeanData.getCueWords().size() > 0) {
                    for (int i = 0; i < homeBeanData.getCueWords().size(); i++) {
                        // Per element: two non-null words are compared with equals; exactly one
                        // null fails; two nulls at the same index count as a match and the loop
                        // goes on.
                        if (getCueWords().get(i) != null && homeBeanData.getCueWords().get(i) != null) {
                            if (!homeBeanData.getCueWords().get(i).equals(getCueWords().get(i))) {
                                return result;
                            }
                        } else if (getCueWords().get(i) != null || homeBeanData.getCueWords().get(i) != null) {
                            return result;
                        }
                    }
                }
            } else if (getCueWords() != null || homeBeanData.getCueWords() != null) {
                return result;
            }
            // Both counts present: the length check and the equals call must both pass. Example:
            // "5" against "05" fails on length; "5" against "5" passes.
            if (getRemainNum() != null && homeBeanData.getRemainNum() != null) {
                if (getRemainNum().length() != homeBeanData.getRemainNum().length() || !getRemainNum().equals(homeBeanData.getRemainNum())) {
                    return result;
                }
            } else if (getRemainNum() != null || homeBeanData.getRemainNum() != null) {
                return result;
            }

            // Same null and size rules as the cue words, then each UserCarInfo pair is checked
            // field by field below.
            if (getUserCarInfo() != null && homeBeanData.getUserCarInfo() != null) {
                if (getUserCarInfo().size() != homeBeanData.getUserCarInfo().size()) {
                    return result;
                }
                if (homeBeanData.getUserCarInfo().size() > 0) {
                    for (int i = 0; i < homeBeanData.getUserCarInfo().size(); i++) {
                        if (getUserCarInfo().get(i) != null && homeBeanData.getUserCarInfo().get(i) != null) {
                            // Pattern used for every field that follows: if both values are
                            // non-null, the result is the negated equals; otherwise the test fails
                            // only when exactly one is non-null. Example: brandId "12" against
                            // "12" passes, "12" against null returns false, null against null
                            // passes to picUrl.
                            if ((getUserCarInfo().get(i).getBrandId() != null && homeBeanData.getUserCarInfo().get(i).getBrandId() != null) ? !homeBeanData.getUserCarInfo().get(i).getBrandId().equals(getUserCarInfo().get(i).getBrandId()) : getUserCarInfo().get(i).getBrandId() != null || homeBeanData.getUserCarInfo().get(i).getBrandId() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getPicUrl() != null && homeBeanData.getUserCarInfo().get(i).getPicUrl() != null) ? !homeBeanData.getUserCarInfo().get(i).getPicUrl().equals(getUserCarInfo().get(i).getPicUrl()) : getUserCarInfo().get(i).getPicUrl() != null || homeBeanData.getUserCarInfo().get(i).getPicUrl() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getBrandName() != null && homeBeanData.getUserCarInfo().get(i).getBrandName() != null) ? !homeBeanData.getUserCarInfo().get(i).getBrandName().equals(getUserCarInfo().get(i).getBrandName()) : getUserCarInfo().get(i).getBrandName() != null || homeBeanData.getUserCarInfo().get(i).getBrandName() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getCarLevel() != null && homeBeanData.getUserCarInfo().get(i).getCarLevel() != null) ? !homeBeanData.getUserCarInfo().get(i).getCarLevel().equals(getUserCarInfo().get(i).getCarLevel()) : getUserCarInfo().get(i).getCarLevel() != null || homeBeanData.getUserCarInfo().get(i).getCarLevel() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getCreateDate() != null && homeBeanData.getUserCarInfo().get(i).getCreateDate() != null) ? !homeBeanData.getUserCarInfo().get(i).getCreateDate().equals(getUserCarInfo().get(i).getCreateDate()) : getUserCarInfo().get(i).getCreateDate() != null || homeBeanData.getUserCarInfo().get(i).getCreateDate() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getDefaultStatus() != null && homeBeanData.getUserCarInfo().get(i).getDefaultStatus() != null) ? !homeBeanData.getUserCarInfo().get(i).getDefaultStatus().equals(getUserCarInfo().get(i).getDefaultStatus()) : getUserCarInfo().get(i).getDefaultStatus() != null || homeBeanData.getUserCarInfo().get(i).getDefaultStatus() != null) {
                                return result;
                            }
                            // The id is compared like every other field, so two entries with the
                            // same id but a different remark still make the beans unequal.
                            if ((getUserCarInfo().get(i).getId() != null && homeBeanData.getUserCarInfo().get(i).getId() != null) ? !homeBeanData.getUserCarInfo().get(i).getId().equals(getUserCarInfo().get(i).getId()) : getUserCarInfo().get(i).getId() != null || homeBeanData.getUserCarInfo().get(i).getId() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getIsDefault() != null && homeBeanData.getUserCarInfo().get(i).getIsDefault() != null) ? !homeBeanData.getUserCarInfo().get(i).getIsDefault().equals(getUserCarInfo().get(i).getIsDefault()) : getUserCarInfo().get(i).getIsDefault() != null || homeBeanData.getUserCarInfo().get(i).getIsDefault() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getMileage() != null && homeBeanData.getUserCarInfo().get(i).getMileage() != null) ? !homeBeanData.getUserCarInfo().get(i).getMileage().equals(getUserCarInfo().get(i).getMileage()) : getUserCarInfo().get(i).getMileage() != null || homeBeanData.getUserCarInfo().get(i).getMileage() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getOnLineFlag() != null && homeBeanData.getUserCarInfo().get(i).getOnLineFlag() != null) ? !homeBeanData.getUserCarInfo().get(i).getOnLineFlag().equals(getUserCarInfo().get(i).getOnLineFlag()) : getUserCarInfo().get(i).getOnLineFlag() != null || homeBeanData.getUserCarInfo().get(i).getOnLineFlag() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getRemark() != null && homeBeanData.getUserCarInfo().get(i).getRemark() != null) ? !homeBeanData.getUserCarInfo().get(i).getRemark().equals(getUserCarInfo().get(i).getRemark()) : getUserCarInfo().get(i).getRemark() != null || homeBeanData.getUserCarInfo().get(i).getRemark() != null) {
                                return result;
                            }
                            if ((getUserCarInfo().get(i).getStyleId() != null && homeBeanData.getUserCarInfo().get(i).getStyleId() != null) ? !homeBeanData.getUserCarInfo().get(i).getStyleId().equals(getUserCarInfo().get(i).getStyleId()) : getUserCarInfo().get(i).getStyleId() != null || homeBeanData.getUserCarInfo().get(i).getStyleId() != null) {
                                return result;
                            }
                            // Last of the thirteen UserCarInfo fields; if it matches, the loop
                            // moves on to the next index.
                            if ((getUserCarInfo().get(i).getStyleName() != null && homeBeanData.getUserCarInfo().get(i).getStyleName() != null) ? !homeBeanData.getUserCarInfo().get(i).getStyleName().equals(getUserCarInfo().get(i).getStyleName()) : getUserCarInfo().get(i).getStyleName() != null || homeBeanData.getUserCarInfo().get(i).getStyleName() != null) {
                                return result;
                            }
                        } else if (getUserCarInfo().get(i) != null || homeBeanData.getUserCarInfo().get(i) != null) {
                            return result;
                        }
                    }
                }
            } else if (getUserCarInfo() != null || homeBeanData.getUserCarInfo() != null) {
                return result;
            }

            // Feed entries are checked last, with the same list null and size rules as the lists
            // above.
            if (getCarInfoList() != null && homeBeanData.getCarInfoList() != null) {
                if (getCarInfoList().size() != homeBeanData.getCarInfoList().size()) {
                    return result;
                }
                if (homeBeanData.getCarInfoList().size() > 0) {
                    for (int i = 0; i < homeBeanData.getCarInfoList().size(); i++) {
                        if (getCarInfoList().get(i) != null && homeBeanData.getCarInfoList().get(i) != null) {
                            // Each of the fourteen CarInfo fields uses the same ternary test as
                            // the user car fields: equals when both are set, and false when only
                            // one is set.
                            if ((getCarInfoList().get(i).getSubName() != null && homeBeanData.getCarInfoList().get(i).getSubName() != null) ? !homeBeanData.getCarInfoList().get(i).getSubName().equals(getCarInfoList().get(i).getSubName()) : getCarInfoList().get(i).getSubName() != null || homeBeanData.getCarInfoList().get(i).getSubName() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getTitle() != null && homeBeanData.getCarInfoList().get(i).getTitle() != null) ? !homeBeanData.getCarInfoList().get(i).getTitle().equals(getCarInfoList().get(i).getTitle()) : getCarInfoList().get(i).getTitle() != null || homeBeanData.getCarInfoList().get(i).getTitle() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getUrl() != null && homeBeanData.getCarInfoList().get(i).getUrl() != null) ? !homeBeanData.getCarInfoList().get(i).getUrl().equals(getCarInfoList().get(i).getUrl()) : getCarInfoList().get(i).getUrl() != null || homeBeanData.getCarInfoList().get(i).getUrl() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getPicUrl() != null && homeBeanData.getCarInfoList().get(i).getPicUrl() != null) ? !homeBeanData.getCarInfoList().get(i).getPicUrl().equals(getCarInfoList().get(i).getPicUrl()) : getCarInfoList().get(i).getPicUrl() != null || homeBeanData.getCarInfoList().get(i).getPicUrl() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getContent() != null && homeBeanData.getCarInfoList().get(i).getContent() != null) ? !homeBeanData.getCarInfoList().get(i).getContent().equals(getCarInfoList().get(i).getContent()) : getCarInfoList().get(i).getContent() != null || homeBeanData.getCarInfoList().get(i).getContent() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getId() != null && homeBeanData.getCarInfoList().get(i).getId() != null) ? !homeBeanData.getCarInfoList().get(i).getId().equals(getCarInfoList().get(i).getId()) : getCarInfoList().get(i).getId() != null || homeBeanData.getCarInfoList().get(i).getId() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getName() != null && homeBeanData.getCarInfoList().get(i).getName() != null) ? !homeBeanData.getCarInfoList().get(i).getName().equals(getCarInfoList().get(i).getName()) : getCarInfoList().get(i).getName() != null || homeBeanData.getCarInfoList().get(i).getName() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getSiteType() != null && homeBeanData.getCarInfoList().get(i).getSiteType() != null) ? !homeBeanData.getCarInfoList().get(i).getSiteType().equals(getCarInfoList().get(i).getSiteType()) : getCarInfoList().get(i).getSiteType() != null || homeBeanData.getCarInfoList().get(i).getSiteType() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getDefaultText() != null && homeBeanData.getCarInfoList().get(i).getDefaultText() != null) ? !homeBeanData.getCarInfoList().get(i).getDefaultText().equals(getCarInfoList().get(i).getDefaultText()) : getCarInfoList().get(i).getDefaultText() != null || homeBeanData.getCarInfoList().get(i).getDefaultText() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getSort() != null && homeBeanData.getCarInfoList().get(i).getSort() != null) ? !homeBeanData.getCarInfoList().get(i).getSort().equals(getCarInfoList().get(i).getSort()) : getCarInfoList().get(i).getSort() != null || homeBeanData.getCarInfoList().get(i).getSort() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getStatus() != null && homeBeanData.getCarInfoList().get(i).getStatus() != null) ? !homeBeanData.getCarInfoList().get(i).getStatus().equals(getCarInfoList().get(i).getStatus()) : getCarInfoList().get(i).getStatus() != null || homeBeanData.getCarInfoList().get(i).getStatus() != null) {
                                return result;
                            }
                            // type is compared as plain text, like the fields around it; no value
                            // gets special handling.
                            if ((getCarInfoList().get(i).getType() != null && homeBeanData.getCarInfoList().get(i).getType() != null) ? !homeBeanData.getCarInfoList().get(i).getType().equals(getCarInfoList().get(i).getType()) : getCarInfoList().get(i).getType() != null || homeBeanData.getCarInfoList().get(i).getType() != null) {
                                return result;
                            }
                            // Both time fields are compared as raw strings, so the same instant
                            // written in two formats is treated as a difference.
                            if ((getCarInfoList().get(i).getStartTime() != null && homeBeanData.getCarInfoList().get(i).getStartTime() != null) ? !homeBeanData.getCarInfoList().get(i).getStartTime().equals(getCarInfoList().get(i).getStartTime()) : getCarInfoList().get(i).getStartTime() != null || homeBeanData.getCarInfoList().get(i).getStartTime() != null) {
                                return result;
                            }
                            if ((getCarInfoList().get(i).getEndTime() != null && homeBeanData.getCarInfoList().get(i).getEndTime() != null) ? !homeBeanData.getCarInfoList().get(i).getEndTime().equals(getCarInfoList().get(i).getEndTime()) : getCarInfoList().get(i).getEndTime() != null || homeBeanData.getCarInfoList().get(i).getEndTime() != null) {
                                return result;
                            }
                        } else if (getCarInfoList().get(i) != null || homeBeanData.getCarInfoList().get(i) != null) {
                            //任意一个一组数据为空，另一个数据有值，不等，返回false
                            return result;
                        }

                    }
                }
            } else if (getCarInfoList() != null || homeBeanData.getCarInfoList() != null) {
                // Exactly one feed list is null, so the beans differ.
                return result;
            }
            // Reached only when all four values passed every check, including the cases where both
            // sides were null.
            result = true;
        }
        return result;
    }

    /**
     * Replaces the stored count with remainNumTmp under one condition. Example: stored "3", new
     * "2" gives "2"; stored "3", new null leaves "3"; stored null, new "2" leaves null.
     */
    public void updataRemainNum(String remainNumTmp) {
        // A null argument is ignored, and a null stored count is never filled in here;
        // setRemainNum must be called directly for that.
        if (getRemainNum() != null && remainNumTmp != null) {
            // Equal text means nothing to change, so the setter is skipped; the stored value ends
            // up the same whether or not it would have run.
            if (!getRemainNum().equals(remainNumTmp)) {
                //num有改变
                setRemainNum(remainNumTmp);
            }
        }
    }
}
