/*
 * Builds the request for each backend call the app makes. Most methods copy their arguments into a
 * HashMap under the field names the server expects, then pass that map, an Action constant and the
 * caller's ApiRequestListener to a new AppService and start it with request(...). The Action enum
 * names each call, and actionPaths maps every constant to a path; LOCATION's path is the only full
 * URL. Some inputs change before they are sent: passwords go through DesUtils.encrypt, the phone
 * logins attach car info from ApiRequestFactory.carInfoJson, and goodsOrder reads location state
 * from App. The methods at the end are alternate names that pass their arguments straight on to
 * the main builders.
 */
package com.misaza.sold.core;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.misaza.api.utils.DesUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.app.App;
import com.misaza.sold.bean.InfoCar;
import com.misaza.sold.utils.Validator;

import java.util.HashMap;

/**
 * title:全局接口路径
 */

public class AppApi {

    /**
     * Built once when the class loads. ActionPathMap's constructor fills it with one path for each
     * of the 42 Action constants. Because it is a plain HashMap, get on a key that has no entry
     * returns null.
     */
    public static final HashMap<Action, String> actionPaths = new ActionPathMap();
    /**
     * Key used in the wrapper maps the builders prepare. Under it goes the JSON text of the field
     * map, and under timeKey goes the current time in milliseconds, converted to a string by
     * concatenating "".
     */
    public static final String paramsKey = "params";
    public static final String timeKey = "time";
    public static final String tokenKey = "token";
    public static final String signKey = "sign";

    /**
     * Each constant names one server call, and its entry in actionPaths gives that call's path. A
     * builder selects its call by passing one of these constants to AppService. glassFilmPage and
     * glassFilmList both use GLASSFILMLIST_JSON.
     */
    public enum Action {
        LOGIN_JSON,
        Identify_JSON,
        PASSWORD_LOGIN_JSON,
        RESET_PASS_LOGIN_JSON,
        NETWORK_FAILED,
        LOCATION,
        ACTION_UPGRADEDOWN,
        CHECKLOGIN_JSON,
        MAINTAINPAGE_JSON,
        MAINTCAR_JSON,
        HOURSVOUTHER_JSON,
        CREATEORDER_JSON,
        PAYINFO_JSON,
        PAYORDER_JSON,
        YANZHENG_JSON,
        GOODSORDER_JSON,
        VOUCHER_TYPE_JSON,
        VOUCHERLIST_JSON,
        PHONECODE_JSON,
        MY_ACCOUNT_PAGE_JSON,
        MY_COUPON_JSON,
        ACTIVITIES_JSON,
        GLASSFILMLIST_JSON,
        GLASSFILMDETAIL_JSON,
        CITYLIST_JSON,
        QUERYCIT_JSON,
        HOMECONTENT_JSON,
        UPDATAREMAINNUM_JSON,
        ONEBRAND_JSON,
        CARTYPE_JSON,
        ORDER_DETAIL_JSON,
        ORDER_LIST_ALL_JSON,
        APPLY_REFUND_JSON,
        FOURSSTORE_JSON,
        FOURSGOODS_JSON,
        FOURSSTOREINFO_JSON,
        FEED_BACK_JSON,
        UPDATE_CARTYPE_JSON,
        DELETE_CARTYPE_JSON,
        VOICE_CODE_JSON,
        NEW_ACTIVITY_JSON,
        UPLOAD_CLIENT_ID_JSON,
    }

    /**
     * HashMap subclass whose constructor registers every path, so a new instance is complete as
     * soon as it is built; actionPaths is the one instance created here. An Action added to the
     * enum also needs a put in this constructor, otherwise its lookup returns null.
     */
    public static final class ActionPathMap extends HashMap<Action, String> {
        public ActionPathMap() {
            put(Action.ACTION_UPGRADEDOWN, "upgrade/queryupgrade");  //查询是否有升级版本
            // The only absolute URL in the table. Every other entry is a relative path such as
            // customer/mobileLogin.
            put(Action.LOCATION, "http://api.map.baidu.com/location/ip");//定位接口
            put(Action.NETWORK_FAILED, "error/networkFailed");//统一上报
            put(Action.YANZHENG_JSON, "order/verifyCode"); //门店核销传参
            put(Action.LOGIN_JSON, "customer/mobileLogin"); //登录
            put(Action.Identify_JSON, "customer/identifyLogin"); //认证手机号登录
            put(Action.PASSWORD_LOGIN_JSON, "customer/passwordLogin"); //密码登录
            put(Action.RESET_PASS_LOGIN_JSON, "customer/rpwdLogin"); //重置密码登录
            put(Action.CHECKLOGIN_JSON, "customer/checkLogin"); //验证登录
            put(Action.MAINTAINPAGE_JSON, "maintain/maintainPage");
            put(Action.MAINTCAR_JSON, "maintain/maintCar");
            put(Action.HOURSVOUTHER_JSON, "voucher/hourVoucherDetail"); //优惠券详情
            put(Action.CREATEORDER_JSON, "order/createOrder"); //生成订单
            put(Action.PAYINFO_JSON, "payInfo/appcreatePayInfo"); //生成支付
            put(Action.PAYORDER_JSON, "swPayInfo/payOrder"); //支付宝详情
            put(Action.GOODSORDER_JSON, "goods/goodsOrder"); //生成订单页面
            put(Action.VOUCHER_TYPE_JSON, "voucher/vouType");
            put(Action.VOUCHERLIST_JSON, "voucher/vouList"); //优惠券列表
            put(Action.PHONECODE_JSON, "customer/sendPhoneCode"); //获取验证码
            put(Action.VOICE_CODE_JSON, "customer/sendVoiceCode"); //语音验证
            put(Action.MY_ACCOUNT_PAGE_JSON, "order/myAccountPage"); //获取订单接口
            put(Action.MY_COUPON_JSON, "voucher/effectiveAndInvalid"); //我的优惠券
            put(Action.ACTIVITIES_JSON, "banner/index"); //banner列表
            put(Action.GLASSFILMLIST_JSON, "liveRoom/liveRoomList"); //隔热膜列表
            put(Action.GLASSFILMDETAIL_JSON, "goods/goodsDetail"); //详情
            put(Action.CITYLIST_JSON, "city/cityList"); //城市列表
            put(Action.QUERYCIT_JSON, "city/queryCity"); //搜索城市
            put(Action.HOMECONTENT_JSON, "home/pageContent"); //首页列表
            put(Action.UPDATAREMAINNUM_JSON, "home/remainingQuantity");//剩余数量
            put(Action.ONEBRAND_JSON, "gubkCarType/oneBrand"); 		//火爆品牌
            put(Action.CARTYPE_JSON, "gubkCarType/carType");          //车系列表
            put(Action.ORDER_DETAIL_JSON, "order/orderDetails"); //订单详情
            put(Action.ORDER_LIST_ALL_JSON, "order/orderList");    //我的订单列表
            put(Action.APPLY_REFUND_JSON, "order/applyRefund");    //申请退款
            put(Action.FOURSSTORE_JSON, "store/sstoreList");
            put(Action.FOURSGOODS_JSON, "store/sStoreGoods");
            put(Action.FOURSSTOREINFO_JSON, "store/sStoreDetail");
            put(Action.FEED_BACK_JSON, "feedback/feedBack");            //意见反馈接口
            put(Action.UPDATE_CARTYPE_JSON, "customer/imProLogin"); //用户车系更新
            put(Action.DELETE_CARTYPE_JSON, "customer/delDefaultCarType"); //删除车系
            put(Action.NEW_ACTIVITY_JSON, "activity/newActivity"); //新banner活动
            put(Action.UPLOAD_CLIENT_ID_JSON, "customer/bindTuiCustomer");//上传cid
        }
    }

    /**
     * Login with a phone number and verification code. Along with the two values, carInfo carries
     * the car info JSON that ApiRequestFactory.carInfoJson builds from the context.
     */
    public static void login(Context context, String phone, String verify, ApiRequestListener listener) {
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("phone", phone);
        param1.put("verifycode", verify);
        param1.put("carInfo", ApiRequestFactory.carInfoJson(context));
        final HashMap<String, Object> param = new HashMap<>();
        param.put(paramsKey, ApiRequestFactory.toJson(param1));
        param.put(timeKey, System.currentTimeMillis() + "");
        // Uses the same four false flags as almost every builder in this class. Only glassFilmList
        // changes one of them.
        new AppService(context, Action.LOGIN_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     *   密码登录
     * @param context
     * @param phone
     * @param verify
     * @param listener
     */
    public static void passwordLogin(Context context, String phone, String verify, ApiRequestListener listener) {
        // The verify argument holds the password. It is never sent as given: it is put under the
        // key password only after DesUtils.encrypt with the key returned by Validator.getDesKey().
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("phone", phone);
        param1.put("password", DesUtils.encrypt(verify,Validator.getDesKey()));
        param1.put("carInfo", ApiRequestFactory.carInfoJson(context));
        final HashMap<String, Object> param = new HashMap<>();
        param.put(paramsKey, ApiRequestFactory.toJson(param1));
        param.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.PASSWORD_LOGIN_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     * Sends the verification code unchanged and the new password encrypted the same way as in
     * passwordLogin, together with the car info, to customer/rpwdLogin.
     */
    public static void resetPasswordLogin(Context context, String phone, String verify,String password, ApiRequestListener listener) {
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("phone", phone);
        param1.put("verifycode", verify);
        param1.put("password", DesUtils.encrypt(password,Validator.getDesKey()));
        param1.put("carInfo", ApiRequestFactory.carInfoJson(context));
        final HashMap<String, Object> param = new HashMap<>();
        param.put(paramsKey, ApiRequestFactory.toJson(param1));
        param.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.RESET_PASS_LOGIN_JSON, listener,param1).request(false, false, false, false);
    }

    /**
     * carInfo is the caller's string, put in unchanged. Unlike the login builders, this method
     * does not call ApiRequestFactory.carInfoJson.
     */
    public static void homeContent(Context context, String carInfo, ApiRequestListener listener) {

        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("carInfo", carInfo);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.HOMECONTENT_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     * Paging request keyed start and size, not pageNum and pageSize. pageNum 2 is sent as "2".
     * pageSize is concatenated with "", so a null pageSize is sent as the text null.
     */
    public static void glassFilmPage(Context context, int pageNum, String pageSize, String cityId, ApiRequestListener listener) {

        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("start", pageNum + "");
        param1.put("size", pageSize + "");
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.GLASSFILMLIST_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     * Same Action as glassFilmPage, but it filters by pid and code instead of paging. It is the
     * only builder that calls request with its third flag set to true. The int values are sent as
     * text, so pid 5 becomes "5".
     */
    public static void glassFilmList(Context context, int pid, int code, String cityId, ApiRequestListener listener) {

        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("pid", pid + "");
        param1.put("code", code + "");
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.GLASSFILMLIST_JSON, listener, param1).request(false, false, true, false);
    }

    public static void glassFilmDetail(Context context, String goodsId, String cityId, String
            longitude, String latitude, ApiRequestListener listener) {

        // All four values are caller-supplied strings, put in unchanged. The coordinates stay text
        // and are not parsed here.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("goodsId", goodsId);
        param1.put("cityId", cityId);
        param1.put("longitude", longitude);
        param1.put("latitude", latitude);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.GLASSFILMDETAIL_JSON, listener, param1).request(false, false, false, false);
    }

    public static void cityList(Context context, ApiRequestListener listener) {

        // The city list request carries an empty map, so no fields come from the caller.
        final HashMap<String, Object> param = new HashMap<>();
        new AppService(context, Action.CITYLIST_JSON, listener,param).request(false, false, false, false);
    }

    public static void queryCity(Context context, String cityName, ApiRequestListener listener) {

        // The search text goes under cityName exactly as given.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("cityName", cityName);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.QUERYCIT_JSON, listener,param1).request(false, false, false, false);
    }

    public static void goodsOrder(Context context, String userId, int goodsId, int cityId, int businessId, int isAppointment, int secondKill, ApiRequestListener listener) {

        // This map holds Objects, so values keep their Java types: the ints stay Integer and
        // userId stays a String.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("goodsId", goodsId);
        param1.put("cityId", cityId);
        param1.put("businessId", businessId);
        param1.put("isAppointment", isAppointment);
        param1.put("secondKill", secondKill);

        // coordinates are sent only for location types 61 and 161, otherwise -1
        if(61 == App.startupCountC || 161 == App.startupCountC){
            // startupCountC, longitude and latitude are static fields on App, read when this
            // method runs. The coordinates sent are whatever App holds at that moment.
            param1.put("curLng", App.longitude);
            param1.put("curLat", App.latitude);
        }else{
            // Both branches write curLng and curLat, so the map always has the two keys. When
            // startupCountC is any value other than 61 or 161, for example 62, both are the int
            // -1.
            param1.put("curLng", -1);
            param1.put("curLat", -1);
        }

        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.GOODSORDER_JSON, listener,param1).request(false, false, false, false);
    }

    public static void myAccountPage(Context context, String userId, int pageNum, String pageSize, ApiRequestListener listener) {

        // pageNum is converted to text, so 3 becomes "3". pageSize is already a String and goes in
        // unchanged.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("pageNum", pageNum + "");
        param1.put("pageSize", pageSize);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.MY_ACCOUNT_PAGE_JSON, listener,param1).request(false, false, false, false);
    }

    public static void myCoupon(Context context, String userId, int pageNum, String pageSize, ApiRequestListener listener) {

        // The page size sent is always the string 20. Only userId and pageNum come from the
        // caller.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("pageNum", pageNum + "");
        param1.put("pageSize", 20 + "");
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.MY_COUPON_JSON, listener,param1).request(false, false, false, false);
    }

    public static void orderListAll(Context context, String userId, int pageNum, String pageSize, int orderState, ApiRequestListener listener) {

        // orderState is sent under the key flag as its decimal text, so 2 becomes "2".
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("pageNum", pageNum + "");
        param1.put("pageSize", pageSize);
        param1.put("flag", orderState + "");
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.ORDER_LIST_ALL_JSON, listener,param1).request(false, false, false, false);
    }

    public static void payOrder(Context context, int userId, int orderId, ApiRequestListener listener) {

        // userId and orderId stay Integer values here. orderDetail, by contrast, takes orderId as
        // a String.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("orderId", orderId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.PAYORDER_JSON, listener,param).request(false, false, false, false);
    }

    public static void payInfo(Context context, String productTuanfollow, String bonusId, String bonusCode, String bonusMoney, String scoreNum, String accountMoney, String deductionPrice, String businerssId, String productIdFollow, String coupeCode, String userId, String minusMoneyFollow, String productNumFollow, String payMoneyFollow, String orderId, String orderMoneyFollow, String payTypeFollow, String couplePriceFollow, String coupleTypeFollow, String couCodeFollow, ApiRequestListener listener) {

        // Arguments with a Follow suffix lose it in the key: productIdFollow goes under productId
        // and payMoneyFollow under payMoney. The argument businerssId is stored under businessId.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("bonusId", bonusId);
        param.put("bonusCode", bonusCode);
        param.put("bonusMoney", bonusMoney);
        param.put("scoreNum", scoreNum);
        param.put("accountMoney", accountMoney);
        param.put("deductionPrice", deductionPrice);
        param.put("businessId", businerssId);
        param.put("productId", productIdFollow);
        param.put("coupeCode", coupeCode);
        param.put("userId", userId);
        param.put("minusMoney", minusMoneyFollow);
        param.put("payMoney", payMoneyFollow);
        param.put("productNum", productNumFollow);
        param.put("orderId", orderId);
        param.put("orderMoney", orderMoneyFollow);
        param.put("payType", payTypeFollow);
        param.put("couplePrice", couplePriceFollow);
        param.put("coupleType", coupleTypeFollow);
        param.put("couCode", couCodeFollow);

        // The map handed to AppService has only two keys. goodsName is filled from
        // productTuanfollow. order holds the JSON text of the field map above, so all the order
        // fields travel as one nested string.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("goodsName", productTuanfollow);
        param1.put("order", ApiRequestFactory.toJson(param));

        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.PAYINFO_JSON, listener, param1).request(false, false, false, false);
    }


    public static void createOrder(Context context, int cityId, int userId, int goodsId, int orderSource, int isAppointment, int secondKill, String phone, int productNum, String orderMoney, int businessId, ApiRequestListener listener) {


        // Integer values (ids, flags and productNum) sit beside the Strings orderMoney and phone.
        // This same map goes to AppService unchanged.
        final HashMap<String, Object> param = new HashMap<>();
        param.put("cityId", cityId);
        param.put("userId", userId);
        param.put("goodsId", goodsId);
        param.put("orderSource", orderSource);
        param.put("isAppointment", isAppointment);
        param.put("secondKill", secondKill);
        param.put("productNum", productNum);
        param.put("orderMoney", orderMoney);
        param.put("phone", phone);
        param.put("businessId", businessId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.CREATEORDER_JSON, listener, param).request(false, false, false, false);
    }

    public static void checkLogin(final Context context, final ApiRequestListener listener) {
        // Sends an empty map. Nothing beyond CHECKLOGIN_JSON and the listener comes from the
        // caller.
        final HashMap<String, Object> param1 = new HashMap<>();
        new AppService(context, Action.CHECKLOGIN_JSON, listener, param1).request(false, false, false, false);
    }

    public static void phoneCode(Context context, String phone, ApiRequestListener listener) {
        // Asks for a text verification code for phone. voiceCode sends the same single field to
        // customer/sendVoiceCode instead.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("phone", phone);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.PHONECODE_JSON, listener, param1).request(false, false, false, false);
    }

    public static void identify(Context context, String identify, ApiRequestListener listener) {
        // Login by an identify value instead of a phone and code. It attaches the same car info
        // from ApiRequestFactory.carInfoJson as login does.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("identify", identify);
        param1.put("carInfo", ApiRequestFactory.carInfoJson(context));
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.Identify_JSON, listener, param1).request(false, false, false, false);
    }

    public static void voiceCode(Context context, String phone, ApiRequestListener listener) {
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("phone", phone);
        // This params map gets only the params entry, with no time entry. Its contents, including
        // the phone number inside the JSON, are written to the debug log under the tag ######ppp.
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));

        Log.d("######ppp", params.toString() + "");
        new AppService(context, Action.VOICE_CODE_JSON, listener, param1).request(false, false, false, false);
    }

    public static void activities(Context context, String cityId, ApiRequestListener listener) {
        // Banner list for one city. cityId is the only field.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.ACTIVITIES_JSON, listener, param1).request(false, false, false, false);
    }

    public static void orderDetail(Context context, String orderId, ApiRequestListener listener) {
        // orderId is a String here, put in unchanged.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("orderId", orderId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.ORDER_DETAIL_JSON, listener, param1).request(false, false, false, false);

    }

    public static void updateRemainNum(Context context,ApiRequestListener listener){
        // Empty map, so the request for the remaining quantity takes no input from the caller.
        final HashMap<String, Object> param1 = new HashMap<>();
        new AppService(context, Action.UPDATAREMAINNUM_JSON, listener, param1).request(false, false, false, false);
    }

    public static void applyRefund(Context context, String userId, String orderID, ApiRequestListener listener) {
        // The argument orderID goes under the key orderId.
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("orderId", orderID);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.APPLY_REFUND_JSON, listener, param1).request(false, false, false, false);

    }

    /**
     * 核销门店
     * @param context
     * @param code
     * @param type
     * @param userId
     * @param version
     * @param orderCode
     * @param listener
     */
    public static void verifyCode(Context context, String code, int type, String userId, String version, String orderCode, ApiRequestListener listener) {
        // type stays an Integer. code, userId, orderCode and version are strings put in unchanged.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("code", code);
        param1.put("type", type);
        param1.put("userId", userId);
        param1.put("orderCode", orderCode);
        param1.put("version", version);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.YANZHENG_JSON, listener, param1).request(false, false, false, false);
    }

    public static void hoursVoucher(Context context, int goodsId, int customerId, String secondKill, String price, String cityId, ApiRequestListener listener) {
        // secondKill and price arrive as Strings here. fourSStoreInfo sends the same five keys but
        // takes price as an int.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("goodsId", goodsId);
        param1.put("customerId", customerId);
        param1.put("secondKill", secondKill);
        param1.put("price", price);
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.HOURSVOUTHER_JSON, listener, param1).request(false, false, false, false);
    }

    public static void voucherType(Context context, int goodsType, int typeId, int cityId, ApiRequestListener listener) {
        // All three filters stay Integer values under their own names.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("goodsType", goodsType);
        param1.put("typeId", typeId);
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.VOUCHER_TYPE_JSON, listener, param1).request(false, false, false, false);
    }

    public static void voucherList(Context context, String brandName, int brandId, int goodsType, int cityId, int pageSize, int pageNum, ApiRequestListener listener) {
        // brandName is put in as given; HashMap accepts a null value, so a null name still
        // produces the key. The int fields stay Integer values.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("brandName", brandName);
        param1.put("brandId", brandId);
        param1.put("goodsType", goodsType);
        param1.put("cityId", cityId);
        param1.put("pageSize", pageSize);
        param1.put("pageNum", pageNum);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.VOUCHERLIST_JSON, listener, param1).request(false, false, false, false);
    }

    public static void maintainPage(Context context, String carInfo, ApiRequestListener listener) {
        // carInfo is the caller's string, put in unchanged. No wrapper map is prepared in this
        // builder.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("carInfo", carInfo);
        new AppService(context, Action.MAINTAINPAGE_JSON, listener, param1).request(false, false, false, false);

    }

    public static void maintCar(Context context, String infoCarJson, int pageNum, int pageSize, ApiRequestListener listener) {

        // The JSON string is also placed under the literal keys params and time, the same names
        // that paramsKey and timeKey hold.
        final HashMap<String, Object> param2 = new HashMap<>();
        param2.put("params", infoCarJson);
        param2.put("time", System.currentTimeMillis() + "");

        // Parses the caller's JSON with Gson into InfoCar. If infoCarJson is null or empty,
        // fromJson returns null and the infoCar.carInfo read below throws NullPointerException.
        // Malformed JSON makes fromJson throw JsonSyntaxException.
        InfoCar infoCar = new Gson().fromJson(infoCarJson, InfoCar.class);
        LogUtils.e(infoCarJson);
        final HashMap<String, Object> params1 = new HashMap<>();
        // carInfo is turned back into JSON text with a new Gson instance. goodsFlag, pageNum and
        // pageSize are taken from the parsed object, so the values sent are the ones inside
        // infoCarJson.
        params1.put("carInfo", new Gson().toJson(infoCar.carInfo));
        params1.put("goodsFlag", infoCar.goodsFlag);
        params1.put("pageNum", infoCar.pageNum);
        params1.put("pageSize", infoCar.pageSize);
        new AppService(context, Action.MAINTCAR_JSON, listener, params1).request(false, false, false, false);

    }

    public static void fourSGoods(Context context, String brandId, int styleId, String modelLevel, int goodsType, int typeId, int secondKill, int cityId, int pageSize, int pageNum, String goodsFlag, ApiRequestListener listener) {
        // brandId, modelLevel and goodsFlag are Strings and the rest are ints. Each goes in under
        // its own name.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("brandId", brandId);
        param1.put("styleId", styleId);
        param1.put("modelLevel", modelLevel);
        param1.put("goodsType", goodsType);
        param1.put("typeId", typeId);
        param1.put("secondKill", secondKill);
        param1.put("cityId", cityId);
        param1.put("pageSize", pageSize);
        param1.put("pageNum", pageNum);
        param1.put("goodsFlag", goodsFlag);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.FOURSGOODS_JSON, listener, param1).request(false, false, false, false);
    }

    public static void fourSStore(Context context, int styleId, int goodsTag, int typeId, String modelLevel, float price, String title, String secondKill, int cityId, int pageSize, int pageNum, double longitude, double latitude, String brandId, String goodsFlag, ApiRequestListener listener) {
        // The widest filter set in this class. price is a float, longitude and latitude are
        // doubles, and secondKill is a String here, unlike fourSGoods where it is an int.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("styleId", styleId);
        param1.put("goodsTag", goodsTag);
        param1.put("modelLevel", modelLevel);
        param1.put("price", price);
        param1.put("typeId", typeId);
        param1.put("title", title);
        param1.put("secondKill", secondKill);
        param1.put("cityId", cityId);
        param1.put("pageSize", pageSize);
        param1.put("pageNum", pageNum);
        param1.put("longitude", longitude);
        param1.put("latitude", latitude);
        param1.put("brandId", brandId);
        param1.put("goodsFlag", goodsFlag);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.FOURSSTORE_JSON, listener, param1).request(false, false, false, false);
    }

    public static void fourSStoreInfo(Context context, int goodsId, int customerId, String secondKill, int price, int cityId, ApiRequestListener listener) {
        // price is an int here, while hoursVoucher takes it as a String. The keys are otherwise
        // the same.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("goodsId", goodsId);
        param1.put("customerId", customerId);
        param1.put("secondKill", secondKill);
        param1.put("price", price);
        param1.put("cityId", cityId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.FOURSSTOREINFO_JSON, listener, param1).request(false, false, false, false);
    }

    public static void oneBrand(Context context, int typeId, int goodsType, int secondKill, int cityId, String hotBrandType, ApiRequestListener listener) {
        // hotBrandType is the only String field; the other four stay Integer values.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("typeId", typeId);
        param1.put("goodsType", goodsType);
        param1.put("secondKill", secondKill);
        param1.put("cityId", cityId);
        param1.put("hotBrandType", hotBrandType);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.ONEBRAND_JSON, listener, param1).request(false, false, false, false);
    }

    public static void carType(Context context, String brandId, String goodsType, String typeId, String secondKill, String appBizType, int styleId, int cityId, String hotBrandType, ApiRequestListener listener) {
        // Every value becomes a String in this map. styleId and cityId are converted by
        // concatenating "", so cityId 12 becomes "12".
        final HashMap<String, String> param1 = new HashMap<>();
        param1.put("brandId", brandId);
        param1.put("goodsType", goodsType);
        param1.put("typeId", typeId);
        param1.put("secondKill", secondKill);
        param1.put("appBizType", appBizType);
        param1.put("styleId", styleId + "");
        param1.put("cityId", cityId + "");
        param1.put("hotBrandType", hotBrandType);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.CARTYPE_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     *   获取活动banner
     *
     * @param context
     * @param siteType
     * @param cityId
     * @param listener
     */
    public static void newActivity(Context context, int siteType, int cityId, ApiRequestListener listener){
        // siteType is stored under the lowercase key sitetype, not siteType.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("cityId", cityId);
        param1.put("sitetype", siteType);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.NEW_ACTIVITY_JSON, listener, param1).request(false, false, false, false);
    }

    /**
     *    上传cid接口
     *
     * @param context
     * @param listener
     * @param userId
     * @param cid
     * @param userPhone
     */
    public static void uploadClientId(Context context,ApiRequestListener listener, String userId, String cid, String userPhone){
        // listener comes second in the argument list, before userId, cid and userPhone, and
        // uploadPushClientId keeps that order. The three strings go in under their own names.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("userId", userId);
        param1.put("cid", cid);
        param1.put("userPhone", userPhone);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.UPLOAD_CLIENT_ID_JSON, listener, param1).request(false, false, false, false);
    }

    public static void updateCarType(Context context, String newCars, ApiRequestListener listener) {
        // The new car list is sent as carInfo to customer/imProLogin, the path mapped for
        // UPDATE_CARTYPE_JSON.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("carInfo", newCars);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.UPDATE_CARTYPE_JSON, listener, param1).request(false, false, false, false);
    }

    public static void deleteCarType(Context context, String id, ApiRequestListener listener) {
        // The id argument is sent under the key carId.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("carId", id);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.DELETE_CARTYPE_JSON, listener, param1).request(false, false, false, false);
    }


    /**
     * 意见反馈
     *
     * @param content
     * @param phone
     * @param userId
     * @param listener
     */
    public void feedBack(Context context, String content, String phone, int userId, ApiRequestListener listener) {

        // This is an instance method, unlike the others, so it is called on an AppApi object.
        // phone + "" turns a null phone into the text null, and userId stays an Integer.
        final HashMap<String, Object> param1 = new HashMap<>();
        param1.put("content", content);
        param1.put("phone", phone + "");
        param1.put("userId", userId);
        final HashMap<String, Object> params = new HashMap<>();
        params.put(paramsKey, ApiRequestFactory.toJson(param1));
        params.put(timeKey, System.currentTimeMillis() + "");
        new AppService(context, Action.FEED_BACK_JSON, listener, param1).request(false, false, false, false);
    }

    // 页面中使用的其他调用名，对应上面的接口
    public static void getPhoneCode(Context context, String phone, ApiRequestListener listener) {
        // Alias that passes its arguments unchanged to phoneCode.
        phoneCode(context, phone, listener);
    }

    public static void getVoiceCode(Context context, String phone, ApiRequestListener listener) {
        // Alias for voiceCode, with the same single phone field.
        voiceCode(context, phone, listener);
    }

    public static void phoneCodeLogin(Context context, String phone, String verify, ApiRequestListener listener) {
        // The verification-code login under another name; it calls login, which targets
        // customer/mobileLogin.
        login(context, phone, verify, listener);
    }

    public static void resetPassLogin(Context context, String phone, String verify, String password, ApiRequestListener listener) {
        // Passes the plain password to resetPasswordLogin, which encrypts it before sending.
        resetPasswordLogin(context, phone, verify, password, listener);
    }

    public static void uploadPushClientId(Context context, ApiRequestListener listener, String userId, String cid, String phone) {
        // The phone argument becomes userPhone in uploadClientId.
        uploadClientId(context, listener, userId, cid, phone);
    }

    public static void glassFilmByCode(Context context, int pid, int code, String cityId, ApiRequestListener listener) {
        // Alias that reaches glassFilmList, so this call also uses the true third flag.
        glassFilmList(context, pid, code, cityId, listener);
    }

    public static void getFoursGoods(Context context, String brandId, int styleId, String modelLevel, int goodsType, int typeId, int secondKill, int cityId, int pageSize, int pageNum, String goodsFlag, ApiRequestListener listener) {
        // Passes all eleven values in the same order to fourSGoods.
        fourSGoods(context, brandId, styleId, modelLevel, goodsType, typeId, secondKill, cityId, pageSize, pageNum, goodsFlag, listener);
    }

    public static void getHomeContent(Context context, String carJson, ApiRequestListener listener) {
        // carJson is sent as carInfo by homeContent.
        homeContent(context, carJson, listener);
    }

    public static void getNewActivity(Context context, int isUrl, int id, ApiRequestListener listener) {
        // isUrl is passed as siteType and id as cityId, so they are sent under sitetype and
        // cityId.
        newActivity(context, isUrl, id, listener);
    }

    public static void requestBrandList(Context context, int typeId, int goodsType, int secondKill, int cityId, String hotBrandType, ApiRequestListener listener) {
        // Alias for oneBrand, targeting gubkCarType/oneBrand.
        oneBrand(context, typeId, goodsType, secondKill, cityId, hotBrandType, listener);
    }

    public static void requestBrandCarList(Context context, String brandId, String goodsType, String typeId, String secondKill, String appBizType, int styleId, int cityId, String hotBrandType, ApiRequestListener listener) {
        // Alias for carType. styleId and cityId are converted to text there.
        carType(context, brandId, goodsType, typeId, secondKill, appBizType, styleId, cityId, hotBrandType, listener);
    }

    public static void getVoucherType(Context context, int goodsType, int typeId, int cityId, ApiRequestListener listener) {
        // Alias for voucherType, with all three values sent as Integer.
        voucherType(context, goodsType, typeId, cityId, listener);
    }
}
