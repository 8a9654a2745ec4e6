/*
 * The stand-in server's answers: one handler per path of AppApi.ActionPathMap that the app sends. Each reads the form keys AppApi puts in its
 * request, answers the result shape the app's beans read (JSON names = bean field names), from the data file and
 * the state, or refuses with a message the screens show.
 */
package com.misaza.sold.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.DesUtils;
import com.misaza.sold.server.Catalog.Brand;
import com.misaza.sold.server.Catalog.City;
import com.misaza.sold.server.Catalog.Content;
import com.misaza.sold.server.Catalog.CouponType;
import com.misaza.sold.server.Catalog.Goods;
import com.misaza.sold.server.Catalog.GridItem;
import com.misaza.sold.server.Catalog.PromoCode;
import com.misaza.sold.server.Catalog.Store;
import com.misaza.sold.server.Catalog.Style;
import com.misaza.sold.server.Ledger.Car;
import com.misaza.sold.server.Ledger.Coupon;
import com.misaza.sold.server.Ledger.Member;
import com.misaza.sold.server.Ledger.Order;
import com.misaza.sold.server.Ledger.Payment;
import com.misaza.sold.server.Ledger.WalletEntry;
import com.misaza.sold.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Actions {

    static final int REFUSED = 10001, NOT_LOGGED_IN = 10002;
    static final Object NO_SUCH_PATH = new Object();
    private static final long MINUTE = 60000L, DAY = 86400000L;

    /** A refusal: answered as {"ret":ret,"msg":message}. */
    static final class Refusal extends RuntimeException {
        final int ret;

        Refusal(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    /** One request: its form keys, the member its session cookie names, and what the answer adds. */
    static final class Req {
        final Map<String, String> p;
        Member member;
        String msg = "操作成功";
        /** Set by a login: the session cookie handed out with the answer. */
        String identify;

        Req(Map<String, String> p) {
            this.p = p;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            return (int) d(k, 0);
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private final StandInServer server;
    private final Catalog data;
    private final Ledger state;

    Actions(StandInServer server, Catalog data, Ledger state) {
        this.server = server;
        this.data = data;
        this.state = state;
    }

    Object answer(String path, Req r) {
        switch (path) {
            case "customer/sendPhoneCode": return phoneCode(r, false);
            case "customer/sendVoiceCode": return phoneCode(r, true);
            case "customer/mobileLogin": return loggedIn(r, codeMember(r));
            case "customer/rpwdLogin": return resetPasswordLogin(r);
            case "customer/passwordLogin": return passwordLogin(r);
            case "customer/identifyLogin": return identifyLogin(r);
            case "customer/checkLogin": return checkLogin(r);
            case "customer/bindTuiCustomer": return bindClientId(r);
            case "customer/imProLogin": return updateCarType(r);
            case "customer/delDefaultCarType": return deleteCarType(r);
            case "home/pageContent": return homeContent(r);
            case "home/remainingQuantity": return remainNum();
            case "activity/newActivity": return newActivity(r);
            case "city/queryCity": return queryCity(r);
            case "city/cityList": return cityList();
            case "banner/index": return activities(r);
            case "maintain/maintainPage": return map("userCarInfo", userCars(r.member));
            case "maintain/maintCar": return maintCar(r);
            case "gubkCarType/oneBrand": return oneBrand(r);
            case "gubkCarType/carType": return carType(r);
            case "store/sStoreGoods": return storeGoods(r);
            case "store/sstoreList": return storeList(r);
            case "store/sStoreDetail": return goodsDetail(r, "maintain");
            case "voucher/hourVoucherDetail": return goodsDetail(r, "voucher");
            case "voucher/vouType": return voucherType(r);
            case "voucher/vouList": return voucherList(r);
            case "liveRoom/liveRoomList": return glassFilmList(r);
            case "goods/goodsDetail": return glassFilmDetail(r);
            case "goods/goodsOrder": return goodsOrder(r);
            case "order/createOrder": return createOrder(r);
            case "swPayInfo/payOrder": return payOrder(r);
            case "order/verifyCode": return verifyCode(r);
            case "payInfo/appcreatePayInfo": return payInfo(r);
            case "order/orderList": return orderList(r);
            case "order/orderDetails": return orderDetail(r);
            case "order/applyRefund": return applyRefund(r);
            case "order/myAccountPage": return wallet(r);
            case "voucher/effectiveAndInvalid": return coupons(r);
            case "feedback/feedBack": return feedBack(r);
            default: return NO_SUCH_PATH;
        }
    }

    // ---- login family ----

    private Object phoneCode(Req r, boolean voice) {
        String phone = r.s("phone");
        if (!Validator.phoneValidation(phone)) throw refuse("请输入正确的手机号码");
        state.sendCode(phone);
        Member m = state.memberByPhone(phone);
        r.msg = voice ? "语音验证码已发出，请留意来电" : "验证码已发送，请注意查收短信";
        return map("hasPwd", m != null && m.password != null ? 1 : 0);
    }

    /** The member of a code login: only with the last code sent to the phone; created at the first login. */
    private Member codeMember(Req r) {
        String phone = r.s("phone");
        if (!Validator.phoneValidation(phone)) throw refuse("请输入正确的手机号码");
        if (!state.takeCode(phone, r.s("verifycode"))) throw refuse("验证码错误，请重新输入");
        return state.memberFor(phone, data);
    }

    private Object resetPasswordLogin(Req r) {
        String pwd = DesUtils.decrypt(r.s("password"), Validator.getDesKey());
        if (pwd == null) throw refuse("密码格式错误");
        if (pwd.length() < 6 || pwd.length() > 20) throw refuse("密码长度应为6-20位");
        Member m = codeMember(r);
        m.password = pwd;
        return loggedIn(r, m);
    }

    private Object passwordLogin(Req r) {
        Member m = state.memberByPhone(r.s("phone"));
        if (m == null) throw refuse("该手机号尚未注册，请使用验证码登录");
        if (m.password == null) throw refuse("您还未设置密码，请使用验证码登录");
        if (!m.password.equals(DesUtils.decrypt(r.s("password"), Validator.getDesKey()))) throw refuse("密码错误，请重新输入");
        return loggedIn(r, m);
    }

    private Object identifyLogin(Req r) {
        Member m = state.memberByIdentify(r.s("identify"));
        if (m == null) throw refuse("身份认证已失效，请重新登录");
        return loggedIn(r, m);
    }

    /** A login: the cars kept on the phone (carInfo) join the member's cars; the session cookie names the member. */
    private Object loggedIn(Req r, Member m) {
        for (JsonObject c : jsonList(r.s("carInfo"))) {
            Style s = data.style(intOf(c, "styleId"));
            String level = strOf(c, "carLevel");
            if (s == null || m.cars.size() >= 5 || hasCar(m, s.id, level)) continue;
            Car car = state.addCar(m);
            car.styleId = s.id;
            car.carLevel = level;
            car.mileage = intOf(c, "mileage");
        }
        r.identify = m.soldIdentify;
        r.member = m;
        r.msg = "登录成功";
        return map("member", map("id", m.id, "phone", m.phone, "soldIdentify", m.soldIdentify));
    }

    private static boolean hasCar(Member m, int styleId, String level) {
        for (Car c : m.cars) if (c.styleId == styleId && String.valueOf(c.carLevel).equals(level)) return true;
        return false;
    }

    /** Only whether the session cookie names a member: the app reads no result. */
    private Object checkLogin(Req r) {
        if (r.member == null) throw new Refusal(NOT_LOGGED_IN, "未登录");
        return null;
    }

    private Object bindClientId(Req r) {
        Member m = state.member(r.i("userId"));
        if (m == null || !m.phone.equals(r.s("userPhone"))) throw refuse("用户信息不匹配");
        if (r.s("cid").isEmpty()) throw refuse("cid不能为空");
        m.cid = r.s("cid");
        return null;
    }

    // ---- the member's cars ----

    private Object updateCarType(Req r) {
        List<JsonObject> cars = jsonList(r.s("carInfo"));
        if (cars.isEmpty()) throw refuse("车型信息不能为空");
        for (JsonObject c : cars) {
            int userId = intOf(c, "userId");
            Member m = userId > 0 ? state.member(userId) : r.member;
            if (m == null) throw notLoggedIn();
            Style s = data.style(intOf(c, "styleId"));
            if (s == null) throw refuse("未找到该车型，请重新选择");
            String level = strOf(c, "carLevel");
            if (!level.isEmpty() && !s.levels.contains(level)) throw refuse("未找到该车型的排量，请重新选择");
            int id = intOf(c, "id");
            Car car;
            if (id > 0) {
                car = m.car(id);
                if (car == null) throw refuse("该车型不存在或已删除");
            } else {
                if (m.cars.size() >= 5) throw refuse("最多只能添加5个车型");
                car = state.addCar(m);
            }
            car.styleId = s.id;
            car.carLevel = level;
            car.mileage = intOf(c, "mileage");
        }
        return null;
    }

    private Object deleteCarType(Req r) {
        int carId = r.i("carId");
        Member m = state.ownerOfCar(carId);
        if (m == null || (r.member != null && r.member != m)) throw refuse("该车型不存在或已删除");
        m.cars.remove(m.car(carId));
        return null;
    }

    /** MainTainCarResult.CarInfo rows of the member's cars (none without a member). */
    private List<Object> userCars(Member m) {
        List<Object> list = new ArrayList<>();
        if (m == null) return list;
        for (Car c : m.cars) {
            Style s = data.style(c.styleId);
            list.add(map("id", c.id, "brandId", s.brandId, "brandName", data.brand(s.brandId).name, "styleId", c.styleId,
                    "styleName", s.name, "carLevel", c.carLevel, "mileage", c.mileage));
        }
        return list;
    }

    // ---- home, city, activities ----

    private Object homeContent(Req r) {
        City city = data.city(data.defaultCityId);
        List<Object> local = new ArrayList<>(), mine = new ArrayList<>();
        for (JsonObject c : jsonList(r.s("carInfo"))) {
            Style s = data.style(intOf(c, "styleId"));
            if (s != null) local.add(homeCar("", s, strOf(c, "carLevel"), intOf(c, "mileage"), city));
        }
        if (r.member != null) {
            for (Car c : r.member.cars) {
                mine.add(homeCar("" + c.id, data.style(c.styleId), c.carLevel, c.mileage, city));
            }
        }
        List<Object> comers = new ArrayList<>(), shares = new ArrayList<>();
        for (Catalog.Activity a : data.activitiesIn(city.id)) {
            comers.add(map("name", a.activityName, "picUrl", server.url(a.picUrl), "url", server.url(a.linkUrl)));
        }
        // the shares of the grid entries, found by the entry's id
        for (GridItem g : data.maintainGrid) shares.add(share(g.id, g.url, g.picUrl, g.name, g.content));
        for (GridItem g : data.homeGrid) shares.add(share(g.id, g.url, g.picUrl, g.name, g.content));
        Map<String, Object> remain = remainNum();
        return map("localUserCarInfo", local, "userCarInfo", mine, "carInfoList", grid(data.maintainGrid),
                "secKillState", remain.get("secKillState"), "remainNum", remain.get("remainNum"), "shareList", shares,
                "comerList", comers, "versionCode", data.versionCode, "existsCarWords", data.existsCarWords,
                "notExistsCarWords", data.notExistsCarWords, "thirdLevel", grid(data.homeGrid),
                "tinyMainFlag", data.storesIn(city.id).isEmpty() ? "-1" : "1", "carAccessoryUrl", server.url(data.carAccessoryUrl),
                "insuranceUrl", server.url(data.insuranceUrl), "sellcarUrl", server.url(data.sellcarUrl));
    }

    /** A HomeCarDataBean: the car with the lowest maintenance price of its style in the city. */
    private Map<String, Object> homeCar(String id, Style s, String level, int mileage, City city) {
        double floor = 0, seckillFloor = 0;
        for (Goods g : data.goods) {
            if (!g.is("maintain") || g.styleId != s.id || !g.fitsLevel(level) || !data.soldIn(g, city.id)) continue;
            if (g.secondKill == 0 && (floor == 0 || g.publishPrice < floor)) floor = g.publishPrice;
            if (g.secondKill == 1 && state.seckillLeft(g) > 0 && (seckillFloor == 0 || g.seckillPrice < seckillFloor)) seckillFloor = g.seckillPrice;
        }
        return map("id", id, "brandId", "" + s.brandId, "brandName", data.brand(s.brandId).name, "styleId", "" + s.id,
                "styleName", s.name, "carLevel", level, "mileage", mileage > 0 ? "" + mileage : "", "picUrl", server.url(s.logo),
                "floorPrice", floor > 0 ? fmt(floor) : "", "explosiveGoodsFloorPrice", seckillFloor, "onLineFlag", floor > 0 ? "1" : "0");
    }

    /** Home grid items (HomeDataBean.CarInfo / ThirdLevel share these keys). */
    private List<Object> grid(List<GridItem> items) {
        List<Object> list = new ArrayList<>();
        for (GridItem g : items) {
            list.add(map("id", g.id, "name", g.name, "content", g.content, "picUrl", server.url(g.picUrl),
                    "url", server.url(g.url), "statusVal", g.statusVal, "defaultText", g.defaultText));
        }
        return list;
    }

    private Map<String, Object> share(String id, String url, String picUrl, String title, String content) {
        return map("id", id, "url", server.url(url), "picUrl", server.url(picUrl), "title", title, "content", content);
    }

    private Map<String, Object> share(Goods g) {
        return share("" + g.id, "page/goods/" + g.id + ".html", g.pics.isEmpty() ? "" : img(g.pics.get(0)), g.name, g.description);
    }

    /** Seckill stock left over all seckill goods; state "1" selling, "2" sold out, "0" no seckill. */
    private Map<String, Object> remainNum() {
        int left = 0;
        boolean any = false;
        for (Goods g : data.goods) {
            if (g.secondKill == 1) {
                any = true;
                left += state.seckillLeft(g);
            }
        }
        return map("remainNum", "" + left, "secKillState", !any ? "0" : left > 0 ? "1" : "2");
    }

    private Object newActivity(Req r) {
        City city = cityOf(r);
        boolean gift = false;
        for (CouponType t : data.couponTypes) gift |= t.newMember;
        long latest = 0;
        for (Catalog.Activity a : data.activitiesIn(city.id)) latest = Math.max(latest, millis(a.startTime));
        return map("libaotime", gift ? millis(data.newMemberGiftTime) : 0, "youhuitime", latest);
    }

    private Object queryCity(Req r) {
        City c = data.cityByName(r.s("cityName"));
        if (c == null) throw refuse("该城市暂未开通服务");
        return map("cityInfo", map("id", "" + c.id, "cityName", c.name));
    }

    private Object cityList() {
        List<String> letters = new ArrayList<>();
        for (City c : data.cities) letters.add(c.letter);
        letters = Catalog.sortedLetters(letters);
        List<Object> hot = new ArrayList<>(), groups = new ArrayList<>();
        for (String l : letters) {
            List<Object> group = new ArrayList<>();
            for (City c : data.cities) if (c.letter.equals(l)) group.add(cityRow(c));
            groups.add(group);
        }
        for (City c : data.cities) if (c.hot) hot.add(cityRow(c));
        return map("letters", letters, "hotcity", hot, "cityinfo", groups);
    }

    private static Map<String, Object> cityRow(City c) {
        return map("city_name", c.name, "id", "" + c.id);
    }

    private Object activities(Req r) {
        List<Object> list = new ArrayList<>();
        for (Catalog.Activity a : data.activitiesIn(cityOf(r).id)) {
            list.add(map("title", a.title, "picUrl", server.url(a.picUrl), "linkUrl", server.url(a.linkUrl),
                    "activityName", a.activityName, "discount", a.discount,
                    "shareContents", share("" + a.id, a.linkUrl, a.picUrl, a.title, a.activityName)));
        }
        return map("activityList", list);
    }

    // ---- maintenance: recommendations, brands, styles, goods, stores ----

    private Object maintCar(Req r) {
        List<Object> rec = new ArrayList<>();
        // tab 1: the car's hot goods (爆品, the seckill goods whose price the home shows as explosiveGoodsFloorPrice)
        boolean hot = "1".equals(r.s("goodsFlag"));
        for (JsonObject c : jsonList(r.s("carInfo"))) {
            Style s = data.style(intOf(c, "styleId"));
            String level = strOf(c, "carLevel");
            if (s == null) continue;
            for (Goods g : data.goods) {
                if (!g.is("maintain") || g.styleId != s.id || !g.fitsLevel(level) || g.secondKill != (hot ? 1 : 0)) continue;
                if (hot && state.seckillLeft(g) <= 0) continue;
                double price = g.price(state.seckillLeft(g));
                rec.add(map("typeId", g.typeId, "goodsType", g.goodsType, "goodsTypeName", g.name,
                        "goodsTypeDescription", g.description, "marketPrice", g.marketPrice, "publishPrice", price,
                        "saleEndTime", Ledger.time(saleEnd(g)).substring(0, 10), "remark", (s.name + " " + level).trim(),
                        "goodsTypeLogo", server.url(s.logo), "discount", fmt(discount(g, price) / 10))); // a fraction: the hot row shows it ×10 + "折"
            }
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("recommednList", page(rec, num, size), "pageNum", num, "totalPageNum", pages(rec.size(), size));
    }

    /** True when the typeId names a goods category of the data (else the request lists everything). */
    private boolean isCategory(int typeId, int goodsType) {
        for (Goods g : data.goods) if (g.typeId == typeId && (goodsType <= 0 || g.goodsType == goodsType)) return true;
        return false;
    }

    private boolean matches(Goods g, int typeId, int goodsType, int secondKill, int cityId) {
        return (typeId <= 0 || g.typeId == typeId) && (goodsType <= 0 || g.goodsType == goodsType)
                && g.secondKill == secondKill && data.soldIn(g, cityId);
    }

    /** The brands with goods of the category in the city ("all": every brand). */
    private List<Brand> brandsWith(int typeId, int goodsType, int secondKill, int cityId, boolean all) {
        boolean filter = !all && isCategory(typeId, goodsType);
        List<Brand> list = new ArrayList<>();
        for (Brand b : data.brands) {
            boolean has = !filter;
            for (Goods g : data.goods) has |= data.brandOf(g) == b.id && matches(g, typeId, goodsType, secondKill, cityId);
            if (has) list.add(b);
        }
        return list;
    }

    /** BrandCarBean of a brand. */
    private Map<String, Object> brandRow(Brand b, int typeId, int goodsType, int secondKill) {
        return map("carName", b.name, "carImageUrl", server.url(b.logo), "sortLetters", b.letter, "brandId", "" + b.id,
                "topBrandId", "" + b.id, "brandName", b.name, "topBrandName", b.name, "topBrandLogo", server.url(b.logo),
                "typeId", "" + typeId, "goodsType", "" + goodsType, "styleId", "", "secondKill", secondKill);
    }

    private Map<String, List<Object>> byLetter(List<Brand> brands, int typeId, int goodsType, int secondKill) {
        List<String> letters = new ArrayList<>();
        for (Brand b : brands) letters.add(b.letter);
        Map<String, List<Object>> map = new LinkedHashMap<>();
        for (String l : Catalog.sortedLetters(letters)) {
            List<Object> group = new ArrayList<>();
            for (Brand b : brands) if (b.letter.equals(l)) group.add(brandRow(b, typeId, goodsType, secondKill));
            map.put(l, group);
        }
        return map;
    }

    private List<Object> hotRows(List<Brand> brands, int typeId, int goodsType, int secondKill) {
        List<Object> hot = new ArrayList<>();
        for (Brand b : brands) if (b.hot) hot.add(brandRow(b, typeId, goodsType, secondKill));
        return hot;
    }

    private Object oneBrand(Req r) {
        City city = cityOf(r);
        int typeId = r.i("typeId"), goodsType = r.i("goodsType"), secondKill = r.i("secondKill");
        List<Brand> brands = brandsWith(typeId, goodsType, secondKill, city.id, "all".equals(r.s("hotBrandType")));
        return map("list", byLetter(brands, typeId, goodsType, secondKill), "hotBrand", hotRows(brands, typeId, goodsType, secondKill));
    }

    private Object carType(Req r) {
        City city = cityOf(r);
        int brandId = r.i("brandId"), typeId = r.i("typeId"), goodsType = r.i("goodsType"), secondKill = r.i("secondKill");
        Brand brand = data.brand(brandId);
        if (brandId > 0 && brand == null) throw refuse("未找到该品牌");
        List<Brand> brands = brandsWith(typeId, goodsType, secondKill, city.id, "all".equals(r.s("hotBrandType")));
        boolean filter = isCategory(typeId, goodsType);
        Map<String, List<Object>> styles = new LinkedHashMap<>();
        for (Style s : brand == null ? Collections.<Style>emptyList() : data.stylesOf(brandId)) {
            boolean has = !filter;
            for (Goods g : data.goods) has |= g.styleId == s.id && matches(g, typeId, goodsType, secondKill, city.id);
            if (!has) continue;
            if (!styles.containsKey(s.group)) styles.put(s.group, new ArrayList<>());
            styles.get(s.group).add(map("carName", s.name, "carImageUrl", server.url(s.logo), "sortLetters", brand.letter,
                    "brandId", "" + brand.id, "brandName", brand.name, "styleId", "" + s.id, "styleName", s.name,
                    "styleLogo", server.url(s.logo), "levels", s.levels, "selectLevel", "", "goodsType", "" + goodsType,
                    "typeId", "" + typeId, "secondKill", secondKill, "pName", s.group));
        }
        return map("styleId", r.i("styleId"), "hotBrand", hotRows(brands, typeId, goodsType, secondKill),
                "brand", byLetter(brands, typeId, goodsType, secondKill), "style", styles);
    }

    /** FOURSGOODS: the maintenance goods of a car style (and level) sold in the city. */
    private Object storeGoods(Req r) {
        Style s = data.style(r.i("styleId"));
        if (s == null) throw refuse("未找到该车型，请重新选择");
        City city = cityOf(r);
        String level = r.s("modelLevel");
        int typeId = r.i("typeId"), goodsType = r.i("goodsType"), secondKill = r.i("secondKill");
        if (!isCategory(typeId, goodsType)) typeId = 0; // the home's 小保养 asks typeId 1: every goods of the goodsType
        List<Object> found = new ArrayList<>();
        for (Goods g : data.goods) {
            if (g.styleId != s.id || !g.fitsLevel(level) || !matches(g, typeId, goodsType, secondKill, city.id)) continue;
            found.add(map("name", g.name, "title", g.title, "content", g.description, "goodsTag", g.goodsTag,
                    "goodsTagName", g.goodsTagName, "typeId", "" + g.typeId, "type", 2, "brandId", s.brandId, "styleId", s.id,
                    "carLevel", level, "marketPrice", g.marketPrice, "publishPrice", g.publishPrice, "secondKill", "" + g.secondKill));
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("list", map("modelLevel", level, "styleName", s.name, "typeId", typeId, "tilte", "保养项目",
                "totalNum", found.size(), "totalPageNum", pages(found.size(), size), "goodsList", page(found, num, size)));
    }

    /** FOURSSTORE: the stores of the city selling the chosen maintenance item, nearest first when located. */
    private Object storeList(Req r) {
        City city = cityOf(r);
        String level = r.s("modelLevel");
        int styleId = r.i("styleId"), goodsTag = r.i("goodsTag"), typeId = r.i("typeId"), secondKill = r.i("secondKill");
        final double lng = r.d("longitude", -1), lat = r.d("latitude", -1);
        List<Store> stores = data.storesIn(city.id);
        Collections.sort(stores, new Comparator<Store>() {
            @Override
            public int compare(Store a, Store b) {
                return Double.compare(km(lng, lat, a), km(lng, lat, b));
            }
        });
        List<Object> rows = new ArrayList<>();
        for (Store st : stores) {
            for (Goods g : data.goodsOf(st)) {
                if (!g.is("maintain") || g.styleId != styleId || !g.fitsLevel(level) || (goodsTag > 0 && g.goodsTag != goodsTag)
                        || !matches(g, typeId, 0, secondKill, city.id)) continue;
                rows.add(map("goodsId", g.id, "businessId", "" + st.id, "businessName", st.name,
                        "businessAddress", st.address, "description", st.description, "telephone", st.phone,
                        "publishPrice", g.price(state.seckillLeft(g)), "secondKill", "" + g.secondKill,
                        "latitude", st.lat, "longitude", st.lng));
            }
        }
        int size = size(r.i("pageSize"));
        return map("list", map("recommentList", page(rows, r.i("pageNum"), size), "secondKill", "" + secondKill,
                "totalPageNum", pages(rows.size(), size)));
    }

    /** MainTainDetialInfo of a maintenance goods or an hour voucher at one store. */
    private Object goodsDetail(Req r, String kind) {
        Goods g = data.goods(r.i("goodsId"));
        if (g == null || !g.is(kind)) throw refuse("该商品不存在或已下架");
        Store st = data.store(r.i("customerId"));
        if (st == null || !st.goods.contains(g.id)) throw refuse("该商家暂不提供此商品");
        double price = g.price(state.seckillLeft(g));
        List<Object> pics = new ArrayList<>();
        for (String p : g.pics) pics.add(map("filePath", img(p)));
        return map("list", map("goods", map("goodsId", g.id, "name", g.name, "disCount", discount(g, price),
                "publishPrice", price, "marketPrice", g.marketPrice, "promise", g.promises), "businesses", business(st),
                "picList", pics, "goodsContent", otherGoods(g, st), "carinfo", g.is("voucher") ? data.brand(g.brandId).name : carInfo(g),
                "endtime", Math.max(0, saleEnd(g) - System.currentTimeMillis()), "knowledge", contents(g.knowledge),
                "contents", contents(g.contents), "shareContents", share(g)));
    }

    /** A store as every store bean reads it (BusinessInfo, GlassFilmDetailBean.Businesses, OrderDetailBean.Customer...). */
    private Map<String, Object> store(Store st) {
        return map("id", st.id, "customer", st.name, "address", st.address, "phone", st.phone, "latitude", st.lat,
                "longitude", st.lng);
    }

    /** OrderDetailBean.Customer / DetialInfo.Businesses: the store with the phone of its consultant (else its own). */
    private Map<String, Object> business(Store st) {
        Map<String, Object> m = store(st);
        m.put("contactPhone", st.consultantPhone.isEmpty() ? st.phone : st.consultantPhone);
        return m;
    }

    /** A store in a list to choose from (SubmitOrder's BusinessInfo, the film's Businesses). */
    private Map<String, Object> storeRow(Store st, Object distance) {
        Map<String, Object> m = store(st);
        m.putAll(map("pic", server.url(st.pic), "startTimeStr", st.open, "endTimeStr", st.close, "distance", distance));
        return m;
    }

    /** ProductOtherGoods of the store's other goods (films aside). */
    private List<Object> otherGoods(Goods g, Store st) {
        List<Object> list = new ArrayList<>();
        for (Goods o : data.goodsOf(st)) {
            if (o == g || o.is("film")) continue;
            list.add(map("goodsId", o.id, "showName", o.name, "businessId", st.id, "goodsType", o.goodsType,
                    "marketPrice", o.marketPrice, "publishPrice", o.price(state.seckillLeft(o))));
        }
        return list;
    }

    /** The car a goods is for: its style and level. */
    private String carInfo(Goods g) {
        Style s = data.style(g.styleId);
        return s == null ? "" : (s.name + " " + g.carLevel).trim();
    }

    private List<Object> contents(List<Content> list) {
        List<Object> out = new ArrayList<>();
        for (Content c : list) out.add(map("title", c.title, "content", c.content, "pic", c.pic == null || c.pic.isEmpty() ? "" : img(c.pic)));
        return out;
    }

    // ---- hour vouchers and glass films ----

    private Object voucherType(Req r) {
        City city = cityOf(r);
        int typeId = r.i("typeId"), goodsType = r.i("goodsType");
        List<Brand> brands = new ArrayList<>();
        for (Brand b : data.brands) {
            boolean has = false;
            for (Goods g : data.goods) has |= g.is("voucher") && g.brandId == b.id && matches(g, typeId, goodsType, 0, city.id);
            if (has) brands.add(b);
        }
        return map("list", map("typeId", typeId, "goodsType", goodsType, "brands", byLetter(brands, typeId, goodsType, 0)));
    }

    private Object voucherList(Req r) {
        City city = cityOf(r);
        Brand b = data.brand(r.i("brandId"));
        if (b == null) throw refuse("未找到该品牌");
        int goodsType = r.i("goodsType");
        List<Object> rows = new ArrayList<>();
        for (Store st : data.storesIn(city.id)) {
            List<Object> vouchers = new ArrayList<>();
            for (Goods g : data.goodsOf(st)) {
                if (g.is("voucher") && g.brandId == b.id && (goodsType <= 0 || g.goodsType == goodsType)) {
                    vouchers.add(map("goodsId", g.id, "each_gongshiquan_name", g.name, "each_gongshiquan_price", fmt(g.publishPrice)));
                }
            }
            if (!vouchers.isEmpty()) {
                rows.add(map("businessId", st.id, "pic", server.url(st.pic), "gongshiquan_business", st.name,
                        "gongshiquan_where", st.address, "gongshiquan_business_phone", st.phone, "mlistGongShiQuan_All", vouchers));
            }
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("list", map("brandName", b.name, "pageNum", num, "totalPageNum", pages(rows.size(), size),
                "coupons", page(rows, num, size)));
    }

    private Object glassFilmList(Req r) {
        int code = r.i("code");
        City city = cityOf(r);
        String typeName = null;
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Goods g : data.goods) {
            if (!g.is("film") || g.code != code) continue;
            typeName = g.title;
            if (!data.soldIn(g, city.id)) continue;
            if (!groups.containsKey(g.group)) groups.put(g.group, new ArrayList<>());
            groups.get(g.group).add(map("goodsId", g.id, "typeName", g.group, "name", g.name, "ishot", g.ishot,
                    "marketPrice", g.marketPrice, "publishPrice", g.publishPrice, "goodsTypeLogo", server.url(g.logo),
                    "reclassify", g.reclassify));
        }
        if (typeName == null) throw refuse("暂无该类商品");
        return map("typeName", typeName, "filmList", groups);
    }

    private Object glassFilmDetail(Req r) {
        Goods g = data.goods(r.i("goodsId"));
        if (g == null || !g.is("film")) throw refuse("该商品不存在或已下架");
        City city = cityOf(r);
        double lng = r.d("longitude", -1), lat = r.d("latitude", -1);
        List<Object> stores = new ArrayList<>();
        for (Store st : data.sellers(g, city.id)) {
            double km = km(lng, lat, st);
            Map<String, Object> row = storeRow(st, km > 0 ? fmt(km) : "");
            row.put("activityDesc", st.activityDesc);
            stores.add(row);
        }
        Map<String, Object> template = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, List<Content>>> section : g.template.entrySet()) {
            Map<String, Object> parts = new LinkedHashMap<>();
            for (Map.Entry<String, List<Content>> part : section.getValue().entrySet()) parts.put(part.getKey(), contents(part.getValue()));
            template.put(section.getKey(), parts);
        }
        return map("filmDetail", map("businesses", stores,
                "filmGoods", map("goodsId", "" + g.id, "goodsName", g.name, "marketPrice", fmt(g.marketPrice),
                        "publishPrice", fmt(g.publishPrice)),
                "picServer", server.url("img/"), "picUrls", g.pics, "promises", g.promises, "shareContents", share(g),
                "templateContent", template));
    }

    // ---- ordering and paying ----

    /** The goods is bought at its seckill price: stock left and no earlier seckill order of this member. */
    private boolean seckillFor(Member m, Goods g) {
        if (g.secondKill != 1 || state.seckillLeft(g) <= 0) return false;
        if (m != null) for (Order o : state.orders) if (o.memberId == m.id && o.goodsId == g.id && o.secondKill == 1) return false;
        return true;
    }

    private Object goodsOrder(Req r) {
        Goods g = data.goods(r.i("goodsId"));
        if (g == null) throw refuse("该商品不存在或已下架");
        City city = cityOf(r);
        List<Store> sellers = data.sellers(g, city.id);
        if (sellers.isEmpty()) throw refuse("当前城市暂无商家提供该商品");
        Store wanted = data.store(r.i("businessId"));
        if (wanted != null && sellers.remove(wanted)) sellers.add(0, wanted);
        double lng = r.d("curLng", -1), lat = r.d("curLat", -1);
        List<Object> rows = new ArrayList<>();
        for (Store st : sellers) rows.add(storeRow(st, km(lng, lat, st)));
        Member m = state.member(r.i("userId"));
        boolean seckill = seckillFor(m, g);
        int left = state.seckillLeft(g);
        double price = seckill ? g.seckillPrice : g.publishPrice;
        String seckillMsg = seckill ? "秒杀商品仅剩" + left + "份，请在15分钟内完成支付"
                : g.secondKill == 1 ? "秒杀名额已用完，将按原价购买" : "";
        return map("businessId", sellers.get(0).id, "seckillCount", seckill ? left : 0, "seckillMsg", seckillMsg,
                "discountMsg", "比4S店门市价节省￥", "discountValue", money(g.marketPrice - price), "orderInfo", map("goodsId", g.id,
                        "goodsName", g.name, "publishPrice", g.publishPrice, "publishPriceBak", price, "businesses", rows));
    }

    private Object createOrder(Req r) {
        Member m = member(r);
        if (!m.phone.equals(r.s("phone"))) throw refuse("下单手机号与登录账号不一致");
        Goods g = data.goods(r.i("goodsId"));
        if (g == null) throw refuse("该商品不存在或已下架");
        City city = cityOf(r);
        Store st = data.store(r.i("businessId"));
        if (st == null || st.cityId != city.id || !st.goods.contains(g.id)) throw refuse("请选择提供该商品的商家");
        boolean seckill = seckillFor(m, g);
        double money = money((seckill ? g.seckillPrice : g.publishPrice) * Math.max(1, r.i("productNum")));
        if (Math.abs(r.d("orderMoney", -1) - money) > 0.01) throw refuse("商品价格已变动，请返回重新下单");
        if (seckill) {
            Integer sold = state.seckillSold.get(g.id);
            state.seckillSold.put(g.id, sold == null ? 1 : sold + 1);
        }
        Order o = state.newOrder(m, g.id, st.id, city.id, money, seckill ? 1 : 0, r.i("isAppointment"),
                r.i("orderSource"), seckill ? 15 * MINUTE : DAY);
        r.msg = "下单成功";
        return map("cityId", city.id, "orderId", o.id, "userId", m.id);
    }

    /** The member's own order, or a refusal. */
    private Order ownOrder(Member m, Order o) {
        if (o == null || o.memberId != m.id) throw refuse("订单不存在");
        return o;
    }

    private Order payableOrder(Member m, Order o) {
        ownOrder(m, o);
        if (o.status != Ledger.UNPAID) throw refuse("该订单已支付，无需重复支付");
        if (!o.payable()) throw refuse("订单已超过支付时间，请重新下单");
        return o;
    }

    /** The member's coupons usable for an order of the goods. */
    private List<Coupon> usableCoupons(Member m, Goods g, double orderMoney) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : m.coupons) {
            CouponType t = data.couponType(c.typeId);
            if (c.status() == Coupon.USABLE && t.goodsTypes.contains(g.goodsType) && orderMoney >= t.minOrder
                    && t.faceValue < orderMoney) list.add(c);
        }
        return list;
    }

    private Map<String, Object> bonusRow(Coupon c) {
        CouponType t = data.couponType(c.typeId);
        return map("id", c.id, "type", t.type, "bonusType", t.bonusType, "faceValue", t.faceValue, "bonusCode", c.bonusCode);
    }

    private Object payOrder(Req r) {
        Member m = member(r);
        Order o = payableOrder(m, state.order(r.i("orderId")));
        Goods g = data.goods(o.goodsId);
        List<Object> bonus = new ArrayList<>();
        List<Coupon> usable = usableCoupons(m, g, o.orderMoney);
        for (Coupon c : usable) bonus.add(bonusRow(c));
        double balance = m.balance();
        Map<String, Object> scheme = null;
        if (!usable.isEmpty()) {
            scheme = bonusRow(usable.get(0));
            // the pay screen's scheme 1 is a bound maintenance coupon (pay its face value), 2 a cash coupon
            scheme.put("discountType", data.couponType(usable.get(0).typeId).bonusType == 2 ? "1" : "2");
        } else if (balance > 0) {
            scheme = map("discountType", "3", "faceValue", Math.min(balance, money(o.orderMoney - 0.01)));
        }
        return map("enOrderId", o.encryptId, "weixinFlag", "1", "accountMoney", balance,
                "restPayTime", Math.max(0, o.payEndAt - System.currentTimeMillis()), "isDeduct", g.isDeduct,
                "isCouple", g.isCouple, "goods", map("name", g.name), "order", orderRow(o, g), "userBonus", bonus,
                "discountScheme", scheme);
    }

    /** A deduction code (type 0) or discount code (type 1) the member may use on the order; else a refusal. */
    private PromoCode checkCode(Member m, Order o, Goods g, String code, int type) {
        String what = type == 0 ? "抵扣码" : "优惠码";
        if ((type == 0 ? g.isDeduct : g.isCouple) != 1) throw refuse("该商品不支持使用" + what);
        PromoCode pc = data.promoCode(code, type);
        if (pc == null) throw refuse(what + "无效，请重新输入");
        String today = Ledger.time(System.currentTimeMillis()).substring(0, 10);
        if (today.compareTo(pc.startDate) < 0 || today.compareTo(pc.endDate) > 0) throw refuse(what + "已过期");
        if (pc.cityId > 0 && pc.cityId != o.cityId) throw refuse(what + "不适用于当前城市");
        if (!pc.storeIds.isEmpty() && !pc.storeIds.contains(o.storeId)) throw refuse(what + "不适用于该商家");
        if (!pc.goodsTypes.isEmpty() && !pc.goodsTypes.contains(g.goodsType)) throw refuse(what + "不适用于该商品");
        if (m.usedCodes.contains(pc.code.toUpperCase(Locale.ROOT))) throw refuse(what + "已使用过");
        return pc;
    }

    /** What the code takes off (type 0) or the price to pay with it (type 1). */
    private static double codePrice(PromoCode pc, Order o) {
        return pc.type == 0 ? Math.min(pc.amount, o.orderMoney) : money(o.orderMoney * pc.rate);
    }

    private Object verifyCode(Req r) {
        Member m = member(r);
        if (!r.s("version").isEmpty() && !r.s("version").equals(m.soldIdentify)) throw notLoggedIn();
        int type = r.i("type");
        Order o = state.orderByCode(r.s("orderCode"));
        payableOrder(m, o);
        Goods g = data.goods(o.goodsId);
        PromoCode pc = checkCode(m, o, g, r.s("code"), type);
        r.msg = (type == 0 ? "抵扣码" : "优惠码") + "有效,可抵扣";
        return map("salesPromotionDetail", map("deductionPrice", codePrice(pc, o)));
    }

    /**
     * PAYINFO: the pay screen's choice (coupon, red envelope money, deduction or discount code, pay type) is kept
     * on the order and the payment service's order string is answered. The order stays unpaid until the payment
     * service confirms it (StandInServer.confirmPayment).
     */
    private Object payInfo(Req r) {
        List<JsonObject> orderJson = jsonList(r.s("order"));
        if (orderJson.isEmpty()) throw refuse("支付参数错误");
        JsonObject p = orderJson.get(0);
        Member m = state.member(intOf(p, "userId"));
        if (m == null) throw notLoggedIn();
        Order o = payableOrder(m, state.order(intOf(p, "orderId")));
        Goods g = data.goods(o.goodsId);
        Payment pay = new Payment();
        pay.payType = intOf(p, "payType");
        if (pay.payType != 1 && pay.payType != 2) throw refuse("请选择支付方式");
        double due = o.orderMoney;
        if (!strOf(p, "bonusId").isEmpty()) {
            Coupon c = m.coupon(intOf(p, "bonusId"));
            if (c == null || !usableCoupons(m, g, o.orderMoney).contains(c)) throw refuse("该优惠券不可用");
            pay.couponId = c.id;
            CouponType t = data.couponType(c.typeId);
            // a bound coupon (bonusType 2) buys the goods for its face value; a cash coupon takes its face value off
            pay.couponMoney = t.bonusType == 2 ? money(o.orderMoney - t.faceValue) : t.faceValue;
            due -= pay.couponMoney;
        } else if (dblOf(p, "accountMoney") > 0) {
            if (dblOf(p, "accountMoney") > m.balance() + 0.001) throw refuse("红包余额不足");
            pay.walletMoney = Math.min(dblOf(p, "accountMoney"), money(o.orderMoney - 0.01));
            due -= pay.walletMoney;
        } else if (!strOf(p, "coupeCode").isEmpty()) {
            PromoCode pc = checkCode(m, o, g, strOf(p, "coupeCode"), 0);
            pay.deductCode = pc.code;
            pay.deductMoney = codePrice(pc, o);
            due -= pay.deductMoney;
        } else if (!strOf(p, "couCode").isEmpty()) {
            PromoCode pc = checkCode(m, o, g, strOf(p, "couCode"), 1);
            pay.coupleCode = pc.code;
            pay.coupleMoney = money(o.orderMoney - codePrice(pc, o));
            due -= pay.coupleMoney;
        }
        pay.payMoney = Math.max(0.01, money(due));
        o.pending = pay;
        List<Object> balls = new ArrayList<>();
        for (Catalog.Ball b : data.recommendBalls) balls.add(map("id", b.id, "name", b.name, "url", server.url(b.url), "sort", b.sort));
        return map("orderInfo", pay.payType == 1 ? alipayOrder(o, g, pay) : wxOrder(o, pay), "bonusDesc", data.bonusDesc,
                "ruleDesc", data.ruleDesc, "carGoods", otherGoods(g, data.store(o.storeId)), "msgList", balls,
                "shareContents", share(g), "carinfo", carInfo(g));
    }

    /** The order string the Alipay SDK pays with. */
    private String alipayOrder(Order o, Goods g, Payment pay) {
        String s = "partner=\"" + data.alipayPartner + "\"&seller_id=\"" + data.alipayPartner + "\"&out_trade_no=\""
                + o.orderCode + "\"&subject=\"" + g.name + "\"&body=\"" + g.description + "\"&total_fee=\""
                + String.format(Locale.ROOT, "%.2f", pay.payMoney) + "\"&notify_url=\"" + server.url("pay/notify")
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        return s + "&sign=\"" + AppUtils.getMD5(s) + "\"&sign_type=\"RSA\"";
    }

    /** The JSON the WeChat pay request is built from. */
    private String wxOrder(Order o, Payment pay) {
        // The prepayid is made up locally from random hex, and the sign is an uppercased MD5 of
        // this map's toString plus the order code and amount. WeChat pay instead issues the prepay
        // id through its unified order API and signs the key-sorted key=value pairs with the
        // merchant key, so only a WeChat side that checks neither accepts this request.
        Map<String, Object> req = map("appid", data.wxAppId, "partnerid", data.alipayPartner.substring(0, 10),
                "prepayid", "wx" + state.hex(14), "noncestr", state.hex(16),
                "timestamp", "" + System.currentTimeMillis() / 1000, "package", "Sign=WXPay");
        req.put("sign", AppUtils.getMD5(req.toString() + o.orderCode + pay.payMoney).toUpperCase(Locale.ROOT));
        return StandInServer.GSON.toJson(req);
    }

    // ---- orders ----

    private static String statusName(Order o) {
        switch (o.status) {
            case Ledger.UNPAID: return o.payable() ? "待支付" : "已过期";
            case Ledger.UNUSED: return "待消费";
            default: return "退款中";
        }
    }

    /** PayInfoOrder / OrderDetailBean.Order of an order (type 3: a film order, used with the QR code shown at the store). */
    private Map<String, Object> orderRow(Order o, Goods g) {
        return map("id", o.id, "userId", o.memberId, "userPhone", o.phone, "businessId", o.storeId, "productId", o.goodsId,
                "orderCode", o.orderCode, "status", o.status, "payStatus", o.status == Ledger.UNPAID ? 0 : 1, "type", g.is("film") ? 3 : 2,
                "productType", g.is("voucher") ? 2 : 1, "orderMoney", o.orderMoney,
                "orderSource", o.orderSource, "payCash", o.paid == null ? 0 : o.paid.payMoney,
                "finalPayment", o.status == Ledger.UNPAID ? o.orderMoney : 0, "payEndDate", Ledger.time(o.payEndAt),
                "secKillSign", o.secondKill, "createTime", o.createTime, "payTime", o.payTime,
                "canRefund", o.status == Ledger.UNUSED, "canPay", o.payable());
    }

    private Object orderList(Req r) {
        Member m = member(r);
        int flag = r.i("flag");
        List<Object> rows = new ArrayList<>();
        for (Order o : state.ordersOf(m.id)) {
            if (flag == 2 && o.status != Ledger.UNPAID || flag == 3 && o.status != Ledger.UNUSED
                    || flag == 4 && o.status != Ledger.REFUNDING) continue;
            rows.add(map("encryptId", o.encryptId, "orderCode", o.orderCode, "status", o.status, "statusName", statusName(o),
                    "createTime", o.createTime, "orderMoney", o.orderMoney));
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("orderList", page(rows, num, size), "pageNum", num, "totalPageNum", pages(rows.size(), size));
    }

    private Object orderDetail(Req r) {
        Order o = state.order(r.s("orderId"));
        if (o == null || (r.member != null && r.member.id != o.memberId)) throw refuse("订单不存在");
        Goods g = data.goods(o.goodsId);
        Store st = data.store(o.storeId);
        int codeStatus = o.status == Ledger.UNPAID ? 1 : o.status;
        List<Object> codes = new ArrayList<>(), pays = new ArrayList<>();
        if (o.productCode != null) codes.add(map("productCode", o.productCode, "status", codeStatus));
        if (o.paid != null) {
            Payment p = o.paid;
            pays.add(map("payType", 1, "payTypeName", p.payType == 2 ? "微信支付" : "支付宝支付", "payMoney", p.payMoney));
            if (p.couponMoney > 0) pays.add(map("payType", 3, "payTypeName", "优惠券", "payMoney", p.couponMoney));
            if (p.walletMoney > 0) pays.add(map("payType", 4, "payTypeName", "红包", "payMoney", p.walletMoney));
            if (p.deductMoney > 0) pays.add(map("payType", 5, "payTypeName", "抵扣码", "payMoney", p.deductMoney));
            if (p.coupleMoney > 0) pays.add(map("payType", 6, "payTypeName", "优惠码", "payMoney", p.coupleMoney));
        }
        String carInfo = carInfo(g);
        for (Car c : state.member(o.memberId).cars) if (c.styleId == g.styleId) carInfo = (data.style(c.styleId).name + " " + c.carLevel).trim();
        return map("orderId", o.id, "statusName", statusName(o), "productCode", o.productCode,
                "dueDate", Ledger.time(o.createdAt + Math.max(1, g.saleDays) * DAY),
                "restPayTime", o.payable() ? o.payEndAt - System.currentTimeMillis() : 0,
                "brandName", data.brand(data.brandOf(g)) == null ? "" : data.brand(data.brandOf(g)).name,
                "myGoodsCarInfo", carInfo, "shareContents", share(g),
                "detail", map("productName", g.name, "status", codeStatus,
                        "codePic", o.productCode == null ? "error" : server.url("img/qr/" + o.productCode + ".png")),
                "details", codes, "order", orderRow(o, g), "payDetails", pays, "customer", business(st),
                "consultantEmployee", st.consultant.isEmpty() ? null : map("empName", st.consultant, "empPhone", st.consultantPhone),
                "carGoods", otherGoods(g, st), "listGoodsContent", contents(g.contents));
    }

    /** A refund is applied for only on a paid, unused order; other orders of the member answer canCancel "0". */
    private Object applyRefund(Req r) {
        Member m = member(r);
        Order o = ownOrder(m, state.order(r.i("orderId")));
        if (o.status != Ledger.UNUSED) {
            r.msg = o.status == Ledger.UNPAID ? "订单尚未支付，无需退款" : "该订单已在退款中";
            return map("canCancel", "0", "phone", data.servicePhone);
        }
        o.status = Ledger.REFUNDING;
        r.msg = "退款申请已提交，款项将原路退回";
        return map("canCancel", "1", "phone", data.servicePhone);
    }

    // ---- the member's wallet, coupons, feedback ----

    private Object wallet(Req r) {
        Member m = member(r);
        List<Object> rows = new ArrayList<>();
        for (WalletEntry w : m.wallet) {
            rows.add(map("money", w.money, "remark", w.remark, "createTime", w.createTime));
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("curPageNum", num, "totalPageNum", pages(rows.size(), size), "allMoney", m.balance(),
                "jianWallet", page(rows, num, size));
    }

    private Object coupons(Req r) {
        Member m = member(r);
        List<Object> rows = new ArrayList<>();
        for (Coupon c : m.coupons) {
            CouponType t = data.couponType(c.typeId);
            int status = c.status();
            rows.add(map("bonusCode", c.bonusCode, "name", t.name, "bonusType", t.bonusType, "bonusTypeName", t.typeName,
                    "faceValue", t.faceValue, "endTime", c.endTime, "status", status, "topType", t.topType,
                    "isNewCarType", t.isNewCarType, "url", server.url(t.url),
                    "statusName", status == Coupon.USABLE ? "未使用" : status == Coupon.SPENT ? "已使用" : "已过期"));
        }
        int num = Math.max(1, r.i("pageNum")), size = size(r.i("pageSize"));
        return map("curPageNum", num, "totalPageNum", pages(rows.size(), size), "userBonus", page(rows, num, size));
    }

    private Object feedBack(Req r) {
        String content = r.s("content"), phone = r.s("phone");
        if (content.isEmpty()) throw refuse("请填写反馈内容");
        if (!phone.isEmpty() && !Validator.phoneValidation(phone)) throw refuse("手机号码格式不正确");
        state.feedback.add(new Ledger.Feedback(content, phone, r.i("userId")));
        return null;
    }

    // ---- helpers ----

    static Refusal refuse(String msg) {
        return new Refusal(REFUSED, msg);
    }

    static Refusal notLoggedIn() {
        return new Refusal(NOT_LOGGED_IN, "登录已失效，请重新登录");
    }

    /** The member the request's userId names. */
    private Member member(Req r) {
        Member m = state.member(r.i("userId"));
        if (m == null) throw notLoggedIn();
        return m;
    }

    /** The request's city; the default city when it names none. */
    private City cityOf(Req r) {
        int id = r.i("cityId");
        if (id <= 0) return data.city(data.defaultCityId);
        City c = data.city(id);
        if (c == null) throw refuse("该城市暂未开通服务");
        return c;
    }

    private String img(String path) {
        return server.url(path.startsWith("img/") ? path : "img/" + path);
    }

    /** Midnight after the goods' last sale day. */
    private static long saleEnd(Goods g) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, Math.max(1, g.saleDays));
        return c.getTimeInMillis();
    }

    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /** Price as a discount in tenths ("6.8" = 32% off). */
    private static double discount(Goods g, double price) {
        return g.marketPrice <= 0 ? 10 : Math.round(price / g.marketPrice * 100) / 10.0;
    }

    /** Distance in km from the given position (0 when there is none). */
    private static double km(double lng, double lat, Store st) {
        if (lng <= 0 || lat <= 0) return 0;
        double dLat = Math.toRadians(st.lat - lat), dLng = Math.toRadians(st.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(st.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** 50.0 → "50", 12.5 → "12.5". */
    static String fmt(double v) {
        double m = money(v);
        return m == Math.rint(m) ? String.valueOf((long) m) : String.valueOf(m);
    }

    private static int size(int pageSize) {
        return pageSize > 0 ? pageSize : 20;
    }

    private static int pages(int total, int size) {
        return Math.max(1, (total + size - 1) / size);
    }

    private static <T> List<T> page(List<T> all, int pageNum, int size) {
        int from = (Math.max(1, pageNum) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The objects of a JSON array sent as a string, or the one object sent. */
    static List<JsonObject> jsonList(String s) {
        List<JsonObject> list = new ArrayList<>();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonObject()) list.add(e.getAsJsonObject());
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) list.add(x.getAsJsonObject());
        } catch (JsonParseException | IllegalStateException e) {
            // not JSON: no entries
        }
        return list;
    }

    /** The key's value as text ("" when absent). */
    static String strOf(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString().trim() : "";
    }

    static int intOf(JsonObject o, String key) {
        return (int) dblOf(o, key);
    }

    static double dblOf(JsonObject o, String key) {
        try {
            return Double.parseDouble(strOf(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
