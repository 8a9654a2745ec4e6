/*
 * The stand-in server's fixed data (stubs/server/data.json): cities, brands, car styles, goods with prices,
 * 4S stores with the goods they sell, activities, home grid items, coupon types, deduction/discount codes.
 * Read with Gson; field names are the data file's keys. Paths like "img/..." or "page/..." are relative to the
 * server's root and made absolute by {@link StandInServer#url(String)}.
 */
package com.misaza.sold.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {

    static final String FILE = "stubs/server/data.json";

    static final class City {
        int id;
        String name, letter;
        boolean hot;
    }

    static final class Brand {
        int id;
        String name, letter, logo;
        boolean hot;
    }

    static final class Style {
        int id, brandId;
        String name, group, logo;
        List<String> levels = new ArrayList<>();
    }

    static final class Content {
        String title, content, pic;
    }

    static final class Goods {
        int id, styleId, brandId, typeId, goodsType, goodsTag, code, secondKill, seckillStock, ishot, isDeduct, isCouple, saleDays;
        String kind, carLevel = "", goodsTagName, name, title, description, group, reclassify, logo;
        double marketPrice, publishPrice, seckillPrice;
        List<String> promises = new ArrayList<>(), pics = new ArrayList<>();
        List<Content> contents = new ArrayList<>(), knowledge = new ArrayList<>();
        /** Film detail sections: section name, then title, then its paragraphs. */
        Map<String, Map<String, List<Content>>> template = new LinkedHashMap<>();

        boolean is(String k) {
            return k.equals(kind);
        }

        /** Goods for every level of its style ("" in the data) or for one level only. */
        boolean fitsLevel(String level) {
            return carLevel == null || carLevel.isEmpty() || level == null || level.isEmpty() || carLevel.equals(level);
        }

        /** The price a buyer pays now: the seckill price while seckill stock lasts. */
        double price(int stockLeft) {
            return secondKill == 1 && stockLeft > 0 ? seckillPrice : publishPrice;
        }
    }

    static final class Store {
        int id, cityId;
        String name, address, phone, open, close, pic, description, activityDesc, consultant, consultantPhone;
        double lng, lat;
        List<Integer> goods = new ArrayList<>();
    }

    static final class Activity {
        int id, cityId;
        String title, activityName, discount, picUrl, linkUrl, startTime;
    }

    static final class GridItem {
        String id, name, content, picUrl, url, statusVal, defaultText;
    }

    static final class CouponType {
        int id, bonusType, type, validDays, topType, isNewCarType;
        String name, typeName, url;
        double faceValue, minOrder;
        boolean newMember;
        List<Integer> goodsTypes = new ArrayList<>();
    }

    static final class PromoCode {
        int type, cityId;
        String code, startDate, endDate;
        double amount, rate;
        List<Integer> storeIds = new ArrayList<>(), goodsTypes = new ArrayList<>();
    }

    static final class Ball {
        int id, sort;
        String name, url;
    }

    int defaultCityId;
    String newMemberGiftTime;
    double newMemberRedEnvelope;
    String servicePhone, versionCode, existsCarWords, notExistsCarWords, bonusDesc, ruleDesc;
    String carAccessoryUrl, insuranceUrl, sellcarUrl, alipayPartner, wxAppId;
    List<City> cities = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Style> styles = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    List<Activity> activities = new ArrayList<>();
    List<GridItem> maintainGrid = new ArrayList<>(), homeGrid = new ArrayList<>();
    List<CouponType> couponTypes = new ArrayList<>();
    List<PromoCode> promoCodes = new ArrayList<>();
    List<Ball> recommendBalls = new ArrayList<>();

    /** Reads stubs/server/data.json from the working directory (the project's root). */
    static Catalog load() {
        try (InputStreamReader reader = new InputStreamReader(new FileInputStream(FILE), "UTF-8")) {
            return new Gson().fromJson(reader, Catalog.class);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data unreadable: " + new File(FILE).getAbsolutePath(), e);
        }
    }

    City city(int id) {
        for (City c : cities) if (c.id == id) return c;
        return null;
    }

    City cityByName(String name) {
        if (name == null) return null;
        String n = name.trim();
        if (n.endsWith("市")) n = n.substring(0, n.length() - 1);
        for (City c : cities) if (c.name.equals(n)) return c;
        return null;
    }

    Brand brand(int id) {
        for (Brand b : brands) if (b.id == id) return b;
        return null;
    }

    Style style(int id) {
        for (Style s : styles) if (s.id == id) return s;
        return null;
    }

    Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    Store store(int id) {
        for (Store s : stores) if (s.id == id) return s;
        return null;
    }

    /** The brand of a goods: its own (hour vouchers) or its car style's. */
    int brandOf(Goods g) {
        Style s = style(g.styleId);
        return s != null ? s.brandId : g.brandId;
    }

    List<Store> storesIn(int cityId) {
        List<Store> list = new ArrayList<>();
        for (Store s : stores) if (s.cityId == cityId) list.add(s);
        return list;
    }

    /** The stores of a city that sell a goods (every city when cityId is 0 or unknown). */
    List<Store> sellers(Goods g, int cityId) {
        boolean anyCity = city(cityId) == null;
        List<Store> list = new ArrayList<>();
        for (Store s : stores) if ((anyCity || s.cityId == cityId) && s.goods.contains(g.id)) list.add(s);
        return list;
    }

    boolean soldIn(Goods g, int cityId) {
        return !sellers(g, cityId).isEmpty();
    }

    List<Goods> goodsOf(Store s) {
        List<Goods> list = new ArrayList<>();
        for (int id : s.goods) if (goods(id) != null) list.add(goods(id));
        return list;
    }

    List<Style> stylesOf(int brandId) {
        List<Style> list = new ArrayList<>();
        for (Style s : styles) if (s.brandId == brandId) list.add(s);
        return list;
    }

    List<Activity> activitiesIn(int cityId) {
        List<Activity> list = new ArrayList<>();
        for (Activity a : activities) if (a.cityId == cityId) list.add(a);
        return list;
    }

    CouponType couponType(int id) {
        for (CouponType t : couponTypes) if (t.id == id) return t;
        return null;
    }

    PromoCode promoCode(String code, int type) {
        for (PromoCode p : promoCodes) if (p.code.equalsIgnoreCase(code.trim()) && p.type == type) return p;
        return null;
    }

    /** Distinct first letters in alphabetical order. */
    static List<String> sortedLetters(List<String> letters) {
        List<String> list = new ArrayList<>();
        for (String l : letters) if (!list.contains(l)) list.add(l);
        Collections.sort(list);
        return list;
    }
}
