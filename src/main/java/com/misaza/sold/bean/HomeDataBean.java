/*
 * Carries one payload of string flags, texts and links, a city, and six ordered lists (user cars,
 * locally filtered user cars, carousel items, entry tiles, share items and second-level channels)
 * as a single serializable object. Top-level fields are read and written through plain getters and
 * setters, while the five nested holder classes expose only getters. equals walks every field
 * except versionCode in a fixed order, descending into each list element and comparing its values
 * pairwise, and returns false at the first difference. Throughout, two nulls count as a match, and
 * null against any value, including an empty list, counts as a difference. clone(HomeDataBean)
 * hands back a shallow copy of its argument that shares lists and elements with it.
 */
package com.misaza.sold.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Cloneable is what lets Object.clone, reached from clone(HomeDataBean), copy the
 * fields instead of throwing CloneNotSupportedException. Implementing Serializable lets the object
 * go through Java serialization. Serialization walks every reachable object, so each nested holder
 * and every element placed in the lists must be serializable as well, or writing fails with
 * NotSerializableException.
 */
public class HomeDataBean implements Serializable, Cloneable {
    /**
     * Compared in equals after comerList, position by position, on fifteen HomeCarDataBean
     * getters. List order is part of equality, so the same cars in another order make two beans
     * unequal.
     */
    private ArrayList<HomeCarDataBean> localUserCarInfo;//客户通过区域策略过滤关联的用户车型
    /**
     * Compared in equals after city, using the same fifteen getters and the same positional rule
     * as localUserCarInfo. The two lists are checked independently, so matching contents in one do
     * not make up for a difference in the other.
     */
    private ArrayList<HomeCarDataBean> userCarInfo;//关联的用户车型列表
    /**
     * Compared in equals after userCarInfo on all fifteen CarInfo fields, element by element in
     * list order. An empty list and a null list are treated as different.
     */
    private ArrayList<CarInfo> carInfoList;//轮播信息列表
    /**
     * Held as text and compared with case-sensitive String.equals, so "on" and "ON" make two beans
     * unequal. null matches only null.
     */
    private String secKillState;//秒杀活动状态
    /**
     * Kept as a String, so equals compares the text and not the number: "05" and "5" differ even
     * though both read as five.
     */
    private String remainNum;//秒杀活动剩余数量
    /**
     * Compared in equals after carInfoList, on url, content, id, picUrl and title of each
     * HomeShareBean, in list order.
     */
    private ArrayList<HomeShareBean> shareList;//分享列表
    /**
     * Public with no getter or setter, so callers read and write it directly. As an int it starts
     * at 0 and cannot be null. equals checks it first with ==, so beans whose values are 0 and 1
     * are unequal without any other field being looked at.
     */
    public int isnew;
    /**
     * Compared in equals right after the top-level strings, on all ten Comer fields at each
     * position. A null element matches only a null element at the same index.
     */
    private ArrayList<Comer> comerList;//入口列表
    /**
     * The only field that equals never reads, so two beans that differ only here compare equal.
     * clone still copies it, and it is still written out by serialization.
     */
    private String versionCode;//用户身份是显示车全包或车魔返
    /**
     * Compared with case-sensitive String.equals, so any change in wording, spacing or punctuation
     * makes two beans unequal.
     */
    private String existsCarWords;//我的用户车型匹配到车后展示的文案
    /**
     * Compared last among the top-level strings, under the same null-aware text rule as
     * existsCarWords.
     */
    private String notExistsCarWords;//我的用户车型未匹配到车或没有用户车型的展示文案
    /**
     * Compared last in equals, on all twelve ThirdLevel fields at each position. A difference here
     * is reached only after every earlier field has matched.
     */
    private ArrayList<ThirdLevel> thirdLevel;//类目下二级频道
    /**
     * Compared as text, so "Y" and "y" count as different flags. Nothing in this class turns it
     * into a boolean.
     */
    private String tinyMainFlag;//是否显示消息盒子
    /**
     * Compared in equals between localUserCarInfo and userCarInfo, by cityName and id only. A null
     * city equals only a null city. Two City objects whose fields are both null compare equal.
     */
    private City city;//城市

    /**
     * Compared right after isnew in one null-aware expression: when this value is null the other
     * must be null too, otherwise String.equals decides. The outcome matches the longer
     * three-branch checks used for the other strings.
     */
    private String carAccessoryUrl;//车品
    /**
     * Compared with the same null-aware rule: both null match, exactly one null differs, otherwise
     * case-sensitive text equality decides.
     */
    private String insuranceUrl;//车险
    /**
     * Compared third among the top-level strings, after insuranceUrl, under the same null-aware
     * rule.
     */
    private String sellcarUrl;//卖车
    /**
     * Both fields are public, so code may assign them directly as well as read them through the
     * getters that equals uses. The implicit no-argument constructor leaves both fields null.
     */
    public static class City implements Serializable {
        public String id;
        public String cityName;

        public String getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }
    }
    /**
     * The fields are private and have getters only. Java lets code in the enclosing HomeDataBean
     * write them, and outside it only reflection can set them. All five fields take part in
     * equals.
     */
    public static class HomeShareBean implements Serializable {
        private String url;//分享链接
        private String id;//分享id
        private String picUrl;//分享图标地址
        private String title;//分享标题
        private String content;//分享内容描述

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * All ten fields are strings compared with String.equals in equals. startTime, endTime and
     * sort are kept as text, so nothing here parses them into dates or numbers, and "2" and "02"
     * count as different sort values. The fields are private with getters only, so only the
     * enclosing class or reflection can set them.
     */
    public static class Comer implements Serializable {
        private String id;//入口id

        private String name;//入口名称
        private String startTime;//活动开始时间
        private String siteType;//入口类型
        private String picUrl;//入口图标地址
        private String type;//入口跳转类型
        private String endTime;//活动结束时间
        private String url;//入口跳转链接
        private String status;//入口状态
        private String sort;//顺序

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getType() {
            return type;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUrl() {
            return url;
        }

        public String getStatus() {
            return status;
        }

        public String getSort() {
            return sort;
        }
    }

    /**
     * Twelve string fields, all compared in equals, starting with subName and statusVal and ending
     * with type. Like the other nested holders it has no setters, and a new instance has every
     * field null.
     */
    public static class ThirdLevel implements Serializable {
        private String url;//频道链接
        private String type;//跳转类型
        private String id;//频道id
        private String picUrl;//频道图标地址
        private String content;//频道名称
        private String name;//入口名称
        private String title;//类目名称
        private String subName;//二级类目名称
        private String sort;//顺序
        private String siteType;//入口类型

        private String status;//入口状态
        private String statusVal;//入口状态值

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getContent() {
            return content;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getSubName() {
            return subName;
        }

        public String getSort() {
            return sort;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusVal() {
            return statusVal;
        }
    }

    /**
     * Fifteen string fields, every one compared in equals, starting with statusVal and ending with
     * endTime. status and statusVal are separate fields, and each must match on its own. An
     * instance made with the default constructor holds only nulls until its fields are written by
     * the enclosing class or by reflection.
     */
    public static class CarInfo implements Serializable {

        private String url;//轮播跳转地址
        private String id;//轮播id
        private String picUrl;//轮播图标地址
        private String subName;//类目名称
        private String title;//标题
        private String sort;//顺序
        private String name;//入口名称
        private String siteType;//入口类型
        private String defaultText;//默认文本
        private String status;//入口状态
        private String statusVal;//入口状态值
        private String type;//跳转类型
        private String startTime;//活动开始时间
        private String endTime;//活动结束时间
        private String content;//描述

        public String getUrl() {
            return url;
        }

        public String getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSubName() {
            return subName;
        }

        public String getTitle() {
            return title;
        }

        public String getSort() {
            return sort;
        }

        public String getName() {
            return name;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getDefaultText() {
            return defaultText;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusVal() {
            return statusVal;
        }

        public String getType() {
            return type;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getContent() {
            return content;
        }
    }
    /**
     * Returns a shallow copy of the argument, not of the receiver. Object.clone copies each field,
     * so isnew is duplicated by value while the strings, the City and the six lists are shared.
     * Adding an entry to a list on the copy therefore changes the source too. A null argument
     * throws NullPointerException, which is not caught here.
     */
    public HomeDataBean clone(HomeDataBean data) {

        // Starts as null so the method has a value to return if the checked exception below is
        // thrown.
        HomeDataBean cloneData = null;
        try {
            cloneData = (HomeDataBean) super.clone();
            // data.clone() resolves to the protected Object.clone. It is reachable because the
            // call sits inside HomeDataBean and data has that type. The cast is needed because
            // Object.clone is declared to return Object.
            cloneData = (HomeDataBean) data.clone();

        } catch (CloneNotSupportedException e) {

            // Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable, and HomeDataBean does, so this branch is not taken. If it were,
            // the trace would go to standard error and null would be returned.
            e.printStackTrace();
        }
        return cloneData;
    }
    /**
     * Compares fields in a fixed order: isnew, carAccessoryUrl, insuranceUrl, sellcarUrl,
     * tinyMainFlag, remainNum, secKillState, existsCarWords, notExistsCarWords, then comerList,
     * localUserCarInfo, city, userCarInfo, carInfoList, shareList and thirdLevel. The first
     * mismatch returns false, so the work done grows with how much of the two beans agrees. Lists
     * are compared by position and their elements by individual field values; the element classes'
     * own equals is never called.
     */
    @Override
    public boolean equals(Object o) {
        // getClass is used rather than instanceof, so an instance of a subclass never equals a
        // plain HomeDataBean. Passing null returns false instead of throwing. There is no early
        // return for the same reference, so comparing a bean with itself still walks every field
        // before returning true.
        if(o == null || getClass() != o.getClass()){
            return false;
        }

        // The class check above guarantees this cast succeeds.
        HomeDataBean data = (HomeDataBean)o;
        // isnew is a primitive compared with ==. For example, 1 against 0 returns false here
        // before any string is touched.
        if(this.isnew != data.isnew
                || (this.carAccessoryUrl == null ? data.getCarAccessoryUrl() != null : !this.carAccessoryUrl.equals(data.getCarAccessoryUrl()))){
            return false;
        }
        // This pattern repeats for each remaining top-level string. If both are non-null, the text
        // is compared. If both are null, the empty branch falls through to the next check. If
        // exactly one is null, the method returns false. The length test only returns early;
        // String.equals alone gives the same answer, since strings of different lengths are never
        // equal.
        if(this.insuranceUrl != null && data.getInsuranceUrl() != null){
            if(this.insuranceUrl.length() != data.getInsuranceUrl().length()
                    || !this.insuranceUrl.equals(data.getInsuranceUrl())){
                return false;
            }
        }else if(this.insuranceUrl == null && data.getInsuranceUrl() == null){

        }else {
            // Reached when exactly one side is null, so a present value, even an empty one,
            // against a missing one is a difference.
            return false;
        }
        // Same three-way null rule, applied to sellcarUrl.
        if(this.sellcarUrl != null && data.getSellcarUrl() != null){
            if(this.sellcarUrl.length() != data.getSellcarUrl().length()
                    || !this.sellcarUrl.equals(data.getSellcarUrl())){
                // Either a length or a content difference in sellcarUrl ends the comparison here.
                return false;
            }
        }else if(this.sellcarUrl == null && data.getSellcarUrl() == null){

        }else {
            return false;
        }

        // A flag held as text: a bean with "1" and a bean with null differ at the else branch
        // below, not at the text comparison.
        if(this.tinyMainFlag != null && data.getTinyMainFlag() != null){
            if(this.tinyMainFlag.length() != data.getTinyMainFlag().length()
                    || !this.tinyMainFlag.equals(data.getTinyMainFlag())){
                return false;
            }
        }else if(this.tinyMainFlag == null && data.getTinyMainFlag() == null){

        }else {
            return false;
        }

        // The count is compared as text. Going from "10" to "9" is caught by the length test
        // alone: lengths 2 and 1 differ, so false is returned before equals runs.
        if(this.remainNum != null && data.getRemainNum() != null){
            if(this.remainNum.length() != data.getRemainNum().length()
                    || !this.remainNum.equals(data.getRemainNum())){
                return false;
            }
        }else if(this.remainNum == null && data.getRemainNum() == null){

        }else {
            return false;
        }

        // Runs after remainNum, so a bean whose count and state both changed fails at the count
        // and never reaches this check.
        if(this.secKillState != null && data.getSecKillState() != null){
            if(this.secKillState.length() != data.getSecKillState().length()
                    || !this.secKillState.equals(data.getSecKillState())){
                return false;
            }
        }else if(this.secKillState == null && data.getSecKillState() == null){

        }else {
            return false;
        }

        // Display text compared exactly. Trailing spaces count: "ok" and "ok " differ, and the
        // length test catches it first.
        if(this.existsCarWords != null && data.getExistsCarWords() != null){
            if(this.existsCarWords.length() != data.getExistsCarWords().length()
                    || !this.existsCarWords.equals(data.getExistsCarWords())){
                return false;
            }
        }else if(this.existsCarWords == null && data.getExistsCarWords() == null){

        }else {
            return false;
        }
        // Last plain string compared. Reaching the block below means isnew and all eight compared
        // top-level strings matched.
        if(this.notExistsCarWords != null && data.getNotExistsCarWords() != null){
            if(this.notExistsCarWords.length() != data.getNotExistsCarWords().length()
                    || !this.notExistsCarWords.equals(data.getNotExistsCarWords())){
                return false;
            }
        }else if(this.notExistsCarWords == null && data.getNotExistsCarWords() == null){

        }else {
            return false;
        }

        // The elements are compared only when both lists are non-null; the else branch handles one
        // or both being null. Equal size is required before any element is read, which also keeps
        // get(i) in range on this side.
        if(comerList != null && data.getComerList() != null){
            // Different sizes end the comparison at once: a list of three entries against a list
            // of two is unequal whatever the entries hold.
            if(this.comerList.size() != data.getComerList().size()){
                return false;
            }else {
                // Two empty lists skip the loop and count as equal.
                if(data.getComerList().size() > 0){
                    // Indexes by the other list's size, which the size check has made equal to
                    // this list's size, so both get(i) calls stay in range.
                    for (int i = 0; i < data.getComerList().size(); i++) {
                        // A null element matches only a null element at the same index. If exactly
                        // one side is null, the inner test returns false.
                        if(this.comerList.get(i) == null || data.getComerList().get(i) == null){
                            if(this.comerList.get(i) != null || data.getComerList().get(i) != null){
                                return false;
                            }
                        }else {
                            // Each Comer field follows the same three-way rule as the top-level
                            // strings, calling equals on the other bean's value with this bean's
                            // value as the argument. For strings, the order of the two values does
                            // not change the result.
                            if(this.comerList.get(i).getId() != null && data.getComerList().get(i).getId() != null){
                                if(!data.getComerList().get(i).getId().equals(this.comerList.get(i).getId()))
                                    return false;
                            }else if(this.comerList.get(i).getId() == null && data.getComerList().get(i).getId() == null){

                            }else {
                                return false;
                            }

                            // The order of the field checks decides only which difference ends the
                            // comparison, not whether the elements are judged equal.
                            if(this.comerList.get(i).getName() != null && data.getComerList().get(i).getName() != null){
                                if(!data.getComerList().get(i).getName().equals(this.comerList.get(i).getName()))
                                    return false;
                            }else if(this.comerList.get(i).getName() == null && data.getComerList().get(i).getName() == null){

                            }else {
                                return false;
                            }

                            // Icon address compared as exact text, so the same image reached
                            // through two different address spellings still counts as a
                            // difference.
                            if(this.comerList.get(i).getPicUrl() != null && data.getComerList().get(i).getPicUrl() != null){
                                if(!data.getComerList().get(i).getPicUrl().equals(this.comerList.get(i).getPicUrl()))
                                    return false;
                            }else if(this.comerList.get(i).getPicUrl() == null && data.getComerList().get(i).getPicUrl() == null){

                            }else {
                                return false;
                            }

                            // siteType is compared as text with no mapping, so any differing value
                            // is a mismatch.
                            if(this.comerList.get(i).getSiteType() != null && data.getComerList().get(i).getSiteType() != null){
                                if(!data.getComerList().get(i).getSiteType().equals(this.comerList.get(i).getSiteType()))
                                    return false;
                            }else if(this.comerList.get(i).getSiteType() == null && data.getComerList().get(i).getSiteType() == null){

                            }else {
                                return false;
                            }

                            // Times are compared as text, so the same moment written in two
                            // formats counts as different.
                            if(this.comerList.get(i).getEndTime() != null && data.getComerList().get(i).getEndTime() != null){
                                if(!data.getComerList().get(i).getEndTime().equals(this.comerList.get(i).getEndTime()))
                                    return false;
                            }else if(this.comerList.get(i).getEndTime() == null && data.getComerList().get(i).getEndTime() == null){

                            }else {
                                return false;
                            }

                            // Same text rule for startTime; it is checked after endTime, which
                            // only changes which mismatch is found first.
                            if(this.comerList.get(i).getStartTime() != null && data.getComerList().get(i).getStartTime() != null){
                                if(!data.getComerList().get(i).getStartTime().equals(this.comerList.get(i).getStartTime()))
                                    return false;
                            }else if(this.comerList.get(i).getStartTime() == null && data.getComerList().get(i).getStartTime() == null){

                            }else {
                                return false;
                            }

                            // sort is text here, so "1" and "01" differ even though they would
                            // sort the same numerically.
                            if(this.comerList.get(i).getSort() != null && data.getComerList().get(i).getSort() != null){
                                if(!data.getComerList().get(i).getSort().equals(this.comerList.get(i).getSort()))
                                    return false;
                            }else if(this.comerList.get(i).getSort() == null && data.getComerList().get(i).getSort() == null){

                            }else {
                                return false;
                            }

                            // status is compared as text, under the same null rule.
                            if(this.comerList.get(i).getStatus() != null && data.getComerList().get(i).getStatus() != null){
                                if(!data.getComerList().get(i).getStatus().equals(this.comerList.get(i).getStatus()))
                                    return false;
                            }else if(this.comerList.get(i).getStatus() == null && data.getComerList().get(i).getStatus() == null){

                            }else {
                                return false;
                            }

                            // type is compared as text, under the same null rule.
                            if(this.comerList.get(i).getType() != null && data.getComerList().get(i).getType() != null){
                                if(!data.getComerList().get(i).getType().equals(this.comerList.get(i).getType()))
                                    return false;
                            }else if(this.comerList.get(i).getType() == null && data.getComerList().get(i).getType() == null){

                            }else {
                                return false;
                            }

                            // Last Comer field. Getting past this block means the element at index
                            // i matched on all ten fields.
                            if(this.comerList.get(i).getUrl() != null && data.getComerList().get(i).getUrl() != null){
                                if(!data.getComerList().get(i).getUrl().equals(this.comerList.get(i).getUrl()))
                                    return false;
                            }else if(this.comerList.get(i).getUrl() == null && data.getComerList().get(i).getUrl() == null){

                            }else {
                                return false;
                            }
                        }

                    }
                }
            }
        }else {
            // Reached when at least one list is null. Two null lists pass, while a null list
            // against any list, even an empty one, returns false.
            if(comerList != null || data.getComerList() != null){
                return false;
            }
        }

        // Same positional walk for the locally filtered car list. HomeCarDataBean's values are
        // reached only through its getters, and each value is compared with the equals of whatever
        // type its getter returns.
        if(localUserCarInfo != null && data.getLocalUserCarInfo() != null){
            if(this.localUserCarInfo.size() != data.getLocalUserCarInfo().size()){
                return false;
            }else {
                // Two empty lists skip the loop and count as equal.
                if(data.getLocalUserCarInfo().size() > 0){
                    for (int i = 0; i < data.getLocalUserCarInfo().size(); i++) {
                        // Null entries match only null entries at the same position; a mixed pair
                        // returns false just below.
                        if(this.localUserCarInfo.get(i) == null || data.getLocalUserCarInfo().get(i) == null){
                            if(this.localUserCarInfo.get(i) != null || data
                                                        .getLocalUserCarInfo()
                                                        .get(i) != null){
                                return false;
                            }

                        }else {
                            // Price fields come first. Under the three-way null rule, a car that
                            // has a floor price compared with the same car without one is a
                            // difference.
                            if(this.localUserCarInfo.get(i).getFloorPrice() != null && data.getLocalUserCarInfo().get(i).getFloorPrice() != null){
                                if(!data.getLocalUserCarInfo().get(i).getFloorPrice().equals(this.localUserCarInfo.get(i).getFloorPrice()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getFloorPrice() == null && data.getLocalUserCarInfo().get(i).getFloorPrice() == null){
                            }else {
                                return false;
                            }
                            // The market price must match under the same rule; it is reached only
                            // when the floor prices agreed.
                            if(this.localUserCarInfo.get(i).getMarketPrice() != null && data.getLocalUserCarInfo().get(i).getMarketPrice() != null){
                                if(!data.getLocalUserCarInfo().get(i).getMarketPrice().equals(this.localUserCarInfo.get(i).getMarketPrice()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getMarketPrice() == null && data.getLocalUserCarInfo().get(i).getMarketPrice() == null){
                            }else {
                                return false;
                            }
                            // brandId is compared through its getter's type's equals.
                            if(this.localUserCarInfo.get(i).getBrandId() != null && data.getLocalUserCarInfo().get(i).getBrandId() != null){
                                if(!data.getLocalUserCarInfo().get(i).getBrandId().equals(this.localUserCarInfo.get(i).getBrandId()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getBrandId() == null && data.getLocalUserCarInfo().get(i).getBrandId() == null){
                            }else {
                                return false;
                            }
                            // Image address is compared exactly.
                            if(this.localUserCarInfo.get(i).getPicUrl() != null && data.getLocalUserCarInfo().get(i).getPicUrl() != null){
                                if(!data.getLocalUserCarInfo().get(i).getPicUrl().equals(this.localUserCarInfo.get(i).getPicUrl()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getPicUrl() == null && data.getLocalUserCarInfo().get(i).getPicUrl() == null){
                            }else {
                                return false;
                            }

                            // brandName is compared under the same null rule.
                            if(this.localUserCarInfo.get(i).getBrandName() != null && data.getLocalUserCarInfo().get(i).getBrandName() != null){
                                if(!data.getLocalUserCarInfo().get(i).getBrandName().equals(this.localUserCarInfo.get(i).getBrandName()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getBrandName() == null && data.getLocalUserCarInfo().get(i).getBrandName() == null){
                            }else {
                                return false;
                            }

                            // carLevel is compared under the same null rule.
                            if(this.localUserCarInfo.get(i).getCarLevel() != null && data.getLocalUserCarInfo().get(i).getCarLevel() != null){
                                if(!data.getLocalUserCarInfo().get(i).getCarLevel().equals(this.localUserCarInfo.get(i).getCarLevel()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getCarLevel() == null && data.getLocalUserCarInfo().get(i).getCarLevel() == null){
                            }else {
                                return false;
                            }

                            // createDate is compared with its own type's equals, so whether two
                            // values for the same moment count as equal depends on that method.
                            if(this.localUserCarInfo.get(i).getCreateDate() != null && data.getLocalUserCarInfo().get(i).getCreateDate() != null){
                                if(!data.getLocalUserCarInfo().get(i).getCreateDate().equals(this.localUserCarInfo.get(i).getCreateDate()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getCreateDate() == null && data.getLocalUserCarInfo().get(i).getCreateDate() == null){
                            }else {
                                return false;
                            }

                            // defaultStatus is compared under the same null rule.
                            if(this.localUserCarInfo.get(i).getDefaultStatus() != null && data.getLocalUserCarInfo().get(i).getDefaultStatus() != null){
                                if(!data.getLocalUserCarInfo().get(i).getDefaultStatus().equals(this.localUserCarInfo.get(i).getDefaultStatus()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getDefaultStatus() == null && data.getLocalUserCarInfo().get(i).getDefaultStatus() == null){
                            }else {
                                return false;
                            }

                            // Identity is checked late: two cars with the same id but different
                            // prices have already failed above.
                            if(this.localUserCarInfo.get(i).getId() != null && data.getLocalUserCarInfo().get(i).getId() != null){
                                if(!data.getLocalUserCarInfo().get(i).getId().equals(this.localUserCarInfo.get(i).getId()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getId() == null && data.getLocalUserCarInfo().get(i).getId() == null){
                            }else {
                                return false;
                            }

                            // isDefault is compared separately from defaultStatus; each must match
                            // on its own.
                            if(this.localUserCarInfo.get(i).getIsDefault() != null && data.getLocalUserCarInfo().get(i).getIsDefault() != null){
                                if(!data.getLocalUserCarInfo().get(i).getIsDefault().equals(this.localUserCarInfo.get(i).getIsDefault()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getIsDefault() == null && data.getLocalUserCarInfo().get(i).getIsDefault() == null){
                            }else {
                                return false;
                            }

                            // Mileage is compared with its type's equals, under the same null
                            // rule.
                            if(this.localUserCarInfo.get(i).getMileage() != null && data.getLocalUserCarInfo().get(i).getMileage() != null){
                                if(!data.getLocalUserCarInfo().get(i).getMileage().equals(this.localUserCarInfo.get(i).getMileage()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getMileage() == null && data.getLocalUserCarInfo().get(i).getMileage() == null){
                            }else {
                                return false;
                            }

                            // onLineFlag is compared under the same null rule.
                            if(this.localUserCarInfo.get(i).getOnLineFlag() != null && data.getLocalUserCarInfo().get(i).getOnLineFlag() != null){
                                if(!data.getLocalUserCarInfo().get(i).getOnLineFlag().equals(this.localUserCarInfo.get(i).getOnLineFlag()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getOnLineFlag() == null && data.getLocalUserCarInfo().get(i).getOnLineFlag() == null){
                            }else {
                                return false;
                            }

                            // Free-text remark; any wording change makes the cars differ.
                            if(this.localUserCarInfo.get(i).getRemark() != null && data.getLocalUserCarInfo().get(i).getRemark() != null){
                                if(!data.getLocalUserCarInfo().get(i).getRemark().equals(this.localUserCarInfo.get(i).getRemark()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getRemark() == null && data.getLocalUserCarInfo().get(i).getRemark() == null){
                            }else {
                                return false;
                            }

                            // styleId is compared under the same null rule.
                            if(this.localUserCarInfo.get(i).getStyleId() != null && data.getLocalUserCarInfo().get(i).getStyleId() != null){
                                if(!data.getLocalUserCarInfo().get(i).getStyleId().equals(this.localUserCarInfo.get(i).getStyleId()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getStyleId() == null && data.getLocalUserCarInfo().get(i).getStyleId() == null){
                            }else {
                                return false;
                            }

                            // Last of the fifteen getters. Passing it means the car at index i
                            // matched completely.
                            if(this.localUserCarInfo.get(i).getStyleName() != null && data.getLocalUserCarInfo().get(i).getStyleName() != null){
                                if(!data.getLocalUserCarInfo().get(i).getStyleName().equals(this.localUserCarInfo.get(i).getStyleName()))
                                    return false;
                            }else if(this.localUserCarInfo.get(i).getStyleName() == null && data.getLocalUserCarInfo().get(i).getStyleName() == null){
                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }else {
            // A null list equals only a null list, not an empty one.
            if(localUserCarInfo != null || data.getLocalUserCarInfo() != null){
                return false;
            }
        }

        // When both cities are present, cityName and then id must each match under the three-way
        // null rule. These are City's only two fields, so the check is complete.
        if(city != null && data.getCity() != null){
            if(this.city.getCityName() != null && data.getCity().getCityName() != null){
                if(!data.getCity().getCityName().equals(this.city.getCityName()))
                    return false;
            }else if(this.city.getCityName() == null && data.getCity().getCityName() == null){

            }else {
                return false;
            }
            // Same null rule for the city id; a matching name with a differing id still makes the
            // beans unequal.
            if(this.city.getId() != null && data.getCity().getId() != null){
                if(!data.getCity().getId().equals(this.city.getId()))
                    return false;
            }else if(this.city.getId() == null && data.getCity().getId() == null){

            }else {
                return false;
            }
        }else {
            // A null city equals only a null city. A City with both fields null is still not equal
            // to a missing city.
            if(city != null || data.getCity() != null){
                return false;
            }
        }
        // Checked with the same fifteen getters, in the same order, as localUserCarInfo, but
        // against this list's own elements.
        if(userCarInfo != null && data.getUserCarInfo() != null){
            if(this.userCarInfo.size() != data.getUserCarInfo().size()){
                return false;
            }else {
                // Two empty lists skip the loop and count as equal.
                if(data.getUserCarInfo().size() > 0){
                    for (int i = 0; i < data.getUserCarInfo().size(); i++) {
                        // Null entries match only null entries at the same position.
                        if(this.userCarInfo.get(i) == null || data.getUserCarInfo().get(i) == null){
                            if(this.userCarInfo.get(i) != null || data
                                                                          .getUserCarInfo()
                                                                          .get(i) != null){
                                return false;
                            }
                        }else {
                            // Price comparison under the three-way null rule, as in the local
                            // list.
                            if(this.userCarInfo.get(i).getFloorPrice() != null && data.getUserCarInfo().get(i).getFloorPrice() != null){
                                if(!data.getUserCarInfo().get(i).getFloorPrice().equals(this.userCarInfo.get(i).getFloorPrice()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getFloorPrice() == null && data.getUserCarInfo().get(i).getFloorPrice() == null){
                            }else {
                                return false;
                            }
                            if(this.userCarInfo.get(i).getMarketPrice() != null && data.getUserCarInfo().get(i).getMarketPrice() != null){
                                if(!data.getUserCarInfo().get(i).getMarketPrice().equals(this.userCarInfo.get(i).getMarketPrice()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getMarketPrice() == null && data.getUserCarInfo().get(i).getMarketPrice() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getBrandId() != null && data.getUserCarInfo().get(i).getBrandId() != null){
                                if(!data.getUserCarInfo().get(i).getBrandId().equals(this.userCarInfo.get(i).getBrandId()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getBrandId() == null && data.getUserCarInfo().get(i).getBrandId() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getPicUrl() != null && data.getUserCarInfo().get(i).getPicUrl() != null){
                                if(!data.getUserCarInfo().get(i).getPicUrl().equals(this.userCarInfo.get(i).getPicUrl()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getPicUrl() == null && data.getUserCarInfo().get(i).getPicUrl() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getBrandName() != null && data.getUserCarInfo().get(i).getBrandName() != null){
                                if(!data.getUserCarInfo().get(i).getBrandName().equals(this.userCarInfo.get(i).getBrandName()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getBrandName() == null && data.getUserCarInfo().get(i).getBrandName() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getCarLevel() != null && data.getUserCarInfo().get(i).getCarLevel() != null){
                                if(!data.getUserCarInfo().get(i).getCarLevel().equals(this.userCarInfo.get(i).getCarLevel()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getCarLevel() == null && data.getUserCarInfo().get(i).getCarLevel() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getCreateDate() != null && data.getUserCarInfo().get(i).getCreateDate() != null){
                                if(!data.getUserCarInfo().get(i).getCreateDate().equals(this.userCarInfo.get(i).getCreateDate()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getCreateDate() == null && data.getUserCarInfo().get(i).getCreateDate() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getDefaultStatus() != null && data.getUserCarInfo().get(i).getDefaultStatus() != null){
                                if(!data.getUserCarInfo().get(i).getDefaultStatus().equals(this.userCarInfo.get(i).getDefaultStatus()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getDefaultStatus() == null && data.getUserCarInfo().get(i).getDefaultStatus() == null){
                            }else {
                                return false;
                            }

                            // Id is compared after the descriptive fields, so the first mismatch
                            // reported may be a price or name even when the ids differ too.
                            if(this.userCarInfo.get(i).getId() != null && data.getUserCarInfo().get(i).getId() != null){
                                if(!data.getUserCarInfo().get(i).getId().equals(this.userCarInfo.get(i).getId()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getId() == null && data.getUserCarInfo().get(i).getId() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getIsDefault() != null && data.getUserCarInfo().get(i).getIsDefault() != null){
                                if(!data.getUserCarInfo().get(i).getIsDefault().equals(this.userCarInfo.get(i).getIsDefault()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getIsDefault() == null && data.getUserCarInfo().get(i).getIsDefault() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getMileage() != null && data.getUserCarInfo().get(i).getMileage() != null){
                                if(!data.getUserCarInfo().get(i).getMileage().equals(this.userCarInfo.get(i).getMileage()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getMileage() == null && data.getUserCarInfo().get(i).getMileage() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getOnLineFlag() != null && data.getUserCarInfo().get(i).getOnLineFlag() != null){
                                if(!data.getUserCarInfo().get(i).getOnLineFlag().equals(this.userCarInfo.get(i).getOnLineFlag()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getOnLineFlag() == null && data.getUserCarInfo().get(i).getOnLineFlag() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getRemark() != null && data.getUserCarInfo().get(i).getRemark() != null){
                                if(!data.getUserCarInfo().get(i).getRemark().equals(this.userCarInfo.get(i).getRemark()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getRemark() == null && data.getUserCarInfo().get(i).getRemark() == null){
                            }else {
                                return false;
                            }

                            if(this.userCarInfo.get(i).getStyleId() != null && data.getUserCarInfo().get(i).getStyleId() != null){
                                if(!data.getUserCarInfo().get(i).getStyleId().equals(this.userCarInfo.get(i).getStyleId()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getStyleId() == null && data.getUserCarInfo().get(i).getStyleId() == null){
                            }else {
                                return false;
                            }

                            // Last getter for this list. Getting past it means the car at index i
                            // matched on all fifteen.
                            if(this.userCarInfo.get(i).getStyleName() != null && data.getUserCarInfo().get(i).getStyleName() != null){
                                if(!data.getUserCarInfo().get(i).getStyleName().equals(this.userCarInfo.get(i).getStyleName()))
                                    return false;
                            }else if(this.userCarInfo.get(i).getStyleName() == null && data.getUserCarInfo().get(i).getStyleName() == null){
                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }else {
            // A null list equals only a null list, not an empty one.
            if(userCarInfo != null || data.getUserCarInfo() != null){
                return false;
            }
        }

        // Carousel items are compared on all fifteen CarInfo fields, starting with statusVal, each
        // under the three-way null rule and in list order.
        if(carInfoList != null && data.getCarInfoList() != null){
            if(this.carInfoList.size() != data.getCarInfoList().size()){
                return false;
            }else {
                // Two empty lists skip the loop and count as equal.
                if(data.getCarInfoList().size() > 0){
                    for (int i = 0; i < data.getCarInfoList().size(); i++) {
                        // Null entries match only null entries at the same position.
                        if(this.carInfoList.get(i) == null || data.getCarInfoList().get(i) == null){
                            if(this.carInfoList.get(i) != null || data
                                                                          .getCarInfoList()
                                                                          .get(i) != null){
                                return false;
                            }
                        }else {
                            // statusVal is checked before status; each is compared on its own.
                            if(this.carInfoList.get(i).getStatusVal() != null && data.getCarInfoList().get(i).getStatusVal() != null){
                                if(!data.getCarInfoList().get(i).getStatusVal().equals(this.carInfoList.get(i).getStatusVal()))
                                    return false;
                            }else if(this.carInfoList.get(i).getStatusVal() == null && data.getCarInfoList().get(i).getStatusVal() == null){

                            }else {
                                return false;
                            }
                            // subName is compared as exact text.
                            if(this.carInfoList.get(i).getSubName() != null && data.getCarInfoList().get(i).getSubName() != null){
                                if(!data.getCarInfoList().get(i).getSubName().equals(this.carInfoList.get(i).getSubName()))
                                    return false;
                            }else if(this.carInfoList.get(i).getSubName() == null && data.getCarInfoList().get(i).getSubName() == null){
                            }else {
                                return false;
                            }

                            // Title text is compared exactly, including case and spacing.
                            if(this.carInfoList.get(i).getTitle() != null && data.getCarInfoList().get(i).getTitle() != null){
                                if(!data.getCarInfoList().get(i).getTitle().equals(this.carInfoList.get(i).getTitle()))
                                    return false;
                            }else if(this.carInfoList.get(i).getTitle() == null && data.getCarInfoList().get(i).getTitle() == null){
                            }else {
                                return false;
                            }

                            // Target address compared as exact text.
                            if(this.carInfoList.get(i).getUrl() != null && data.getCarInfoList().get(i).getUrl() != null){
                                if(!data.getCarInfoList().get(i).getUrl().equals(this.carInfoList.get(i).getUrl()))
                                    return false;
                            }else if(this.carInfoList.get(i).getUrl() == null && data.getCarInfoList().get(i).getUrl() == null){
                            }else {
                                return false;
                            }

                            if(this.carInfoList.get(i).getPicUrl() != null && data.getCarInfoList().get(i).getPicUrl() != null){
                                if(!data.getCarInfoList().get(i).getPicUrl().equals(this.carInfoList.get(i).getPicUrl()))
                                    return false;
                            }else if(this.carInfoList.get(i).getPicUrl() == null && data.getCarInfoList().get(i).getPicUrl() == null){
                            }else {
                                return false;
                            }

                            // Description text is compared exactly.
                            if(this.carInfoList.get(i).getContent() != null && data.getCarInfoList().get(i).getContent() != null){
                                if(!data.getCarInfoList().get(i).getContent().equals(this.carInfoList.get(i).getContent()))
                                    return false;
                            }else if(this.carInfoList.get(i).getContent() == null && data.getCarInfoList().get(i).getContent() == null){
                            }else {
                                return false;
                            }

                            // id is compared after the visible texts.
                            if(this.carInfoList.get(i).getId() != null && data.getCarInfoList().get(i).getId() != null){
                                if(!data.getCarInfoList().get(i).getId().equals(this.carInfoList.get(i).getId()))
                                    return false;
                            }else if(this.carInfoList.get(i).getId() == null && data.getCarInfoList().get(i).getId() == null){
                            }else {
                                return false;
                            }

                            if(this.carInfoList.get(i).getName() != null && data.getCarInfoList().get(i).getName() != null){
                                if(!data.getCarInfoList().get(i).getName().equals(this.carInfoList.get(i).getName()))
                                    return false;
                            }else if(this.carInfoList.get(i).getName() == null && data.getCarInfoList().get(i).getName() == null){
                            }else {
                                return false;
                            }

                            // siteType is compared as text with no mapping.
                            if(this.carInfoList.get(i).getSiteType() != null && data.getCarInfoList().get(i).getSiteType() != null){
                                if(!data.getCarInfoList().get(i).getSiteType().equals(this.carInfoList.get(i).getSiteType()))
                                    return false;
                            }else if(this.carInfoList.get(i).getSiteType() == null && data.getCarInfoList().get(i).getSiteType() == null){
                            }else {
                                return false;
                            }

                            // Default text is compared exactly, under the same null rule.
                            if(this.carInfoList.get(i).getDefaultText() != null && data.getCarInfoList().get(i).getDefaultText() != null){
                                if(!data.getCarInfoList().get(i).getDefaultText().equals(this.carInfoList.get(i).getDefaultText()))
                                    return false;
                            }else if(this.carInfoList.get(i).getDefaultText() == null && data.getCarInfoList().get(i).getDefaultText() == null){
                            }else {
                                return false;
                            }

                            // sort is text, so "1" and "01" differ.
                            if(this.carInfoList.get(i).getSort() != null && data.getCarInfoList().get(i).getSort() != null){
                                if(!data.getCarInfoList().get(i).getSort().equals(this.carInfoList.get(i).getSort()))
                                    return false;
                            }else if(this.carInfoList.get(i).getSort() == null && data.getCarInfoList().get(i).getSort() == null){
                            }else {
                                return false;
                            }

                            if(this.carInfoList.get(i).getStatus() != null && data.getCarInfoList().get(i).getStatus() != null){
                                if(!data.getCarInfoList().get(i).getStatus().equals(this.carInfoList.get(i).getStatus()))
                                    return false;
                            }else if(this.carInfoList.get(i).getStatus() == null && data.getCarInfoList().get(i).getStatus() == null){
                            }else {
                                return false;
                            }

                            if(this.carInfoList.get(i).getType() != null && data.getCarInfoList().get(i).getType() != null){
                                if(!data.getCarInfoList().get(i).getType().equals(this.carInfoList.get(i).getType()))
                                    return false;
                            }else if(this.carInfoList.get(i).getType() == null && data.getCarInfoList().get(i).getType() == null){
                            }else {
                                return false;
                            }

                            // Times are compared as text, so two formats of the same moment
                            // differ.
                            if(this.carInfoList.get(i).getStartTime() != null && data.getCarInfoList().get(i).getStartTime() != null){
                                if(!data.getCarInfoList().get(i).getStartTime().equals(this.carInfoList.get(i).getStartTime()))
                                    return false;
                            }else if(this.carInfoList.get(i).getStartTime() == null && data.getCarInfoList().get(i).getStartTime() == null){
                            }else {
                                return false;
                            }
                            // Last CarInfo field. Getting past it means the item at index i
                            // matched on all fifteen.
                            if(this.carInfoList.get(i).getEndTime() != null && data.getCarInfoList().get(i).getEndTime() != null){
                                if(!data.getCarInfoList().get(i).getEndTime().equals(this.carInfoList.get(i).getEndTime()))
                                    return false;
                            }else if(this.carInfoList.get(i).getEndTime() == null && data.getCarInfoList().get(i).getEndTime() == null){
                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }else {
            // A null list equals only a null list, not an empty one.
            if(carInfoList != null || data.getCarInfoList() != null){
                return false;
            }
        }

        // Share entries are compared on url, content, id, picUrl and title, in that order, under
        // the three-way null rule.
        if(shareList != null && data.getShareList() != null){
            if(this.shareList.size() != data.getShareList().size()){
                return false;
            }else {
                if(data.getShareList().size() > 0){
                    for (int i = 0; i < data.getShareList().size(); i++) {
                        // Null entries match only null entries at the same position.
                        if(this.shareList.get(i) == null || data.getShareList().get(i) == null){
                            if(this.shareList.get(i) != null || data
                                                                        .getShareList()
                                                                        .get(i) != null){
                                return false;
                            }
                        }else {
                            if(this.shareList.get(i).getUrl() != null && data.getShareList().get(i).getUrl() != null){
                                if(!data.getShareList().get(i).getUrl().equals(this.shareList.get(i).getUrl()))
                                    return false;
                            }else if(this.shareList.get(i).getUrl() == null && data.getShareList().get(i).getUrl() == null){
                            }else {
                                return false;
                            }

                            if(this.shareList.get(i).getContent() != null && data.getShareList().get(i).getContent() != null){
                                if(!data.getShareList().get(i).getContent().equals(this.shareList.get(i).getContent()))
                                    return false;
                            }else if(this.shareList.get(i).getContent() == null && data.getShareList().get(i).getContent() == null){
                            }else {
                                return false;
                            }

                            if(this.shareList.get(i).getId() != null && data.getShareList().get(i).getId() != null){
                                if(!data.getShareList().get(i).getId().equals(this.shareList.get(i).getId()))
                                    return false;
                            }else if(this.shareList.get(i).getId() == null && data.getShareList().get(i).getId() == null){
                            }else {
                                return false;
                            }

                            if(this.shareList.get(i).getPicUrl() != null && data.getShareList().get(i).getPicUrl() != null){
                                if(!data.getShareList().get(i).getPicUrl().equals(this.shareList.get(i).getPicUrl()))
                                    return false;
                            }else if(this.shareList.get(i).getPicUrl() == null && data.getShareList().get(i).getPicUrl() == null){
                            }else {
                                return false;
                            }

                            // Last HomeShareBean field. Getting past it means the entry at index i
                            // matched on all five.
                            if(this.shareList.get(i).getTitle() != null && data.getShareList().get(i).getTitle() != null){
                                if(!data.getShareList().get(i).getTitle().equals(this.shareList.get(i).getTitle()))
                                    return false;
                            }else if(this.shareList.get(i).getTitle() == null && data.getShareList().get(i).getTitle() == null){
                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }else {
            // A null list equals only a null list, not an empty one.
            if(shareList != null || data.getShareList() != null){
                return false;
            }
        }

        // Channels are compared on all twelve ThirdLevel fields, starting with subName and ending
        // with type, each under the three-way null rule.
        if(thirdLevel != null && data.getThirdLevel() != null){
            if(this.thirdLevel.size() != data.getThirdLevel().size()){
                return false;
            }else {
                if(data.getThirdLevel().size() > 0){
                    for (int i = 0; i < data.getThirdLevel().size(); i++) {
                        // Null entries match only null entries at the same position.
                        if(this.thirdLevel.get(i) == null || data.getThirdLevel().get(i) == null){
                            if(this.thirdLevel.get(i) != null || data
                                                                         .getThirdLevel()
                                                                         .get(i) != null){
                                return false;
                            }
                        }else {
                            if(this.thirdLevel.get(i).getSubName() != null && data.getThirdLevel().get(i).getSubName() != null){
                                if(!data.getThirdLevel().get(i).getSubName().equals(this.thirdLevel.get(i).getSubName()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getSubName() == null && data.getThirdLevel().get(i).getSubName() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getStatusVal() != null && data.getThirdLevel().get(i).getStatusVal() != null){
                                if(!data.getThirdLevel().get(i).getStatusVal().equals(this.thirdLevel.get(i).getStatusVal()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getStatusVal() == null && data.getThirdLevel().get(i).getStatusVal() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getTitle() != null && data.getThirdLevel().get(i).getTitle() != null){
                                if(!data.getThirdLevel().get(i).getTitle().equals(this.thirdLevel.get(i).getTitle()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getTitle() == null && data.getThirdLevel().get(i).getTitle() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getUrl() != null && data.getThirdLevel().get(i).getUrl() != null){
                                if(!data.getThirdLevel().get(i).getUrl().equals(this.thirdLevel.get(i).getUrl()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getUrl() == null && data.getThirdLevel().get(i).getUrl() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getContent() != null && data.getThirdLevel().get(i).getContent() != null){
                                if(!data.getThirdLevel().get(i).getContent().equals(this.thirdLevel.get(i).getContent()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getContent() == null && data.getThirdLevel().get(i).getContent() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getId() != null && data.getThirdLevel().get(i).getId() != null){
                                if(!data.getThirdLevel().get(i).getId().equals(this.thirdLevel.get(i).getId()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getId() == null && data.getThirdLevel().get(i).getId() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getName() != null && data.getThirdLevel().get(i).getName() != null){
                                if(!data.getThirdLevel().get(i).getName().equals(this.thirdLevel.get(i).getName()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getName() == null && data.getThirdLevel().get(i).getName() == null){

                            }else {
                                return false;
                            }

                            if(this.thirdLevel.get(i).getSiteType() != null && data.getThirdLevel().get(i).getSiteType() != null){
                                if(!data.getThirdLevel().get(i).getSiteType().equals(this.thirdLevel.get(i).getSiteType()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getSiteType() == null && data.getThirdLevel().get(i).getSiteType() == null){

                            }else {
                                return false;
                            }
                            if(this.thirdLevel.get(i).getPicUrl() != null && data.getThirdLevel().get(i).getPicUrl() != null){
                                if(!data.getThirdLevel().get(i).getPicUrl().equals(this.thirdLevel.get(i).getPicUrl()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getPicUrl() == null && data.getThirdLevel().get(i).getPicUrl() == null){

                            }else {
                                return false;
                            }
                            if(this.thirdLevel.get(i).getSort() != null && data.getThirdLevel().get(i).getSort() != null){
                                if(!data.getThirdLevel().get(i).getSort().equals(this.thirdLevel.get(i).getSort()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getSort() == null && data.getThirdLevel().get(i).getSort() == null){

                            }else {
                                return false;
                            }
                            if(this.thirdLevel.get(i).getStatus() != null && data.getThirdLevel().get(i).getStatus() != null){
                                if(!data.getThirdLevel().get(i).getStatus().equals(this.thirdLevel.get(i).getStatus()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getStatus() == null && data.getThirdLevel().get(i).getStatus() == null){

                            }else {
                                return false;
                            }
                            // Last ThirdLevel field. Getting past it means the channel at index i
                            // matched completely.
                            if(this.thirdLevel.get(i).getType() != null && data.getThirdLevel().get(i).getType() != null){
                                if(!data.getThirdLevel().get(i).getType().equals(this.thirdLevel.get(i).getType()))
                                    return false;
                            }else if(this.thirdLevel.get(i).getType() == null && data.getThirdLevel().get(i).getType() == null){

                            }else {
                                return false;
                            }
                        }
                    }
                }
            }
        }else {
            // A null list equals only a null list, not an empty one.
            if(thirdLevel != null || data.getThirdLevel() != null){
                return false;
            }
        }

        // Reaching here means every compared field matched. versionCode is never read, so it
        // cannot cause a mismatch.
        return true;
    }

    /**
     * Returns the stored reference as-is, null included.
     */
    public String getCarAccessoryUrl() {
        return carAccessoryUrl;
    }

    /**
     * The returned list is the bean's own, so adding, removing or reordering entries through it
     * changes this bean and what equals reports.
     */
    public ArrayList<CarInfo> getCarInfoList() {
        return carInfoList;
    }

    /**
     * The City returned is shared, and its fields are public, so assigning them changes this
     * bean's city as well.
     */
    public City getCity() {
        return city;
    }

    /**
     * Returns the bean's own list; changes made through it show up in equals.
     */
    public ArrayList<Comer> getComerList() {
        return comerList;
    }

    public String getExistsCarWords() {
        return existsCarWords;
    }

    public String getInsuranceUrl() {
        return insuranceUrl;
    }

    /**
     * Returns the bean's own list; a clone made earlier shares it too.
     */
    public ArrayList<HomeCarDataBean> getLocalUserCarInfo() {
        return localUserCarInfo;
    }

    public String getNotExistsCarWords() {
        return notExistsCarWords;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public String getSecKillState() {
        return secKillState;
    }

    public String getSellcarUrl() {
        return sellcarUrl;
    }

    /**
     * Returns the bean's own list; changes made through it show up in equals.
     */
    public ArrayList<HomeShareBean> getShareList() {
        return shareList;
    }

    /**
     * Returns the bean's own list; changes made through it show up in equals.
     */
    public ArrayList<ThirdLevel> getThirdLevel() {
        return thirdLevel;
    }

    public String getTinyMainFlag() {
        return tinyMainFlag;
    }

    /**
     * Returns the bean's own list; a clone made earlier shares it too.
     */
    public ArrayList<HomeCarDataBean> getUserCarInfo() {
        return userCarInfo;
    }

    public String getVersionCode() {
        return versionCode;
    }

    /**
     * Stores the argument as given, null included. No trimming or validation is done, and equals
     * later compares the exact text.
     */
    public void setCarAccessoryUrl(String carAccessoryUrl) {
        this.carAccessoryUrl = carAccessoryUrl;
    }

    /**
     * Keeps the caller's list, not a copy, so later changes the caller makes to it appear in this
     * bean.
     */
    public void setCarInfoList(
                                      ArrayList<CarInfo> carInfoList) {
        this.carInfoList = carInfoList;
    }

    /**
     * Stores the caller's City; writing its public fields afterwards changes this bean.
     */
    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setComerList(ArrayList<Comer> comerList) {
        this.comerList = comerList;
    }

    public void setExistsCarWords(String existsCarWords) {
        this.existsCarWords = existsCarWords;
    }

    public void setInsuranceUrl(String insuranceUrl) {
        this.insuranceUrl = insuranceUrl;
    }

    /**
     * Keeps the caller's list, not a copy, so it may also be the list held by another bean.
     */
    public void setLocalUserCarInfo(
                                           ArrayList<HomeCarDataBean> localUserCarInfo) {
        this.localUserCarInfo = localUserCarInfo;
    }

    public void setNotExistsCarWords(String notExistsCarWords) {
        this.notExistsCarWords = notExistsCarWords;
    }

    /**
     * Accepts any text; nothing checks that it reads as a number.
     */
    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public void setSecKillState(String secKillState) {
        this.secKillState = secKillState;
    }

    public void setSellcarUrl(String sellcarUrl) {
        this.sellcarUrl = sellcarUrl;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setShareList(ArrayList<HomeShareBean> shareList) {
        this.shareList = shareList;
    }

    /**
     * Keeps the caller's list, not a copy.
     */
    public void setThirdLevel(ArrayList<ThirdLevel> thirdLevel) {
        this.thirdLevel = thirdLevel;
    }

    public void setTinyMainFlag(String tinyMainFlag) {
        this.tinyMainFlag = tinyMainFlag;
    }

    /**
     * Keeps the caller's list, not a copy, so it may also be the list held by another bean.
     */
    public void setUserCarInfo(
                                      ArrayList<HomeCarDataBean> userCarInfo) {
        this.userCarInfo = userCarInfo;
    }

    /**
     * Changing versionCode never affects equals.
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
