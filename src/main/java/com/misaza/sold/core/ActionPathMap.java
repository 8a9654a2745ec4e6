/*
 * Builds a lookup table from each AppApi.Action to the full HTTPS URL requested for it, filled
 * entirely inside the constructor. Callers read a URL by action through the inherited HashMap get,
 * and an action that was never put returns null. Because the table is a plain HashMap it stays
 * writable, so later put or remove calls change the lookup for whoever holds this instance.
 */
package com.misaza.sold.core;

import java.util.HashMap;

// Maps each API action to the endpoint URL it is requested from.
final class ActionPathMap extends HashMap<AppApi.Action, String> {

	/**
	 * HashMap is Serializable, so this fixed id keeps serialized instances readable across builds
	 * of this class; changing it makes previously serialized maps fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -8469661978245513712L;

	/**
	 * Starts from an empty HashMap with default capacity and fills it entry by entry; putting the
	 * same action again replaces its earlier URL, so the last put for a key wins.
	 */
	ActionPathMap() {
		super();
		// Every URL shares the same host and sold/nativeApp prefix, and only the trailing path
		// selects the server operation, so moving to another host means editing each string.
		put(AppApi.Action.MY_COUPON_JSON, "https://mapi.carservice.example/sold/nativeApp/user/native/bonusInfo");
		put(AppApi.Action.MY_ACCOUNT_PAGE_JSON, "https://mapi.carservice.example/sold/nativeApp/user/native/walletInfo");
		put(AppApi.Action.GLASSFILMLIST_JSON, "https://mapi.carservice.example/sold/nativeApp/user/native/filmList");
		put(AppApi.Action.GLASSFILMLIST_JSON, "https://mapi.carservice.example/sold/nativeApp/user/native/filmList");
		put(AppApi.Action.GLASSFILMDETAIL_JSON, "https://mapi.carservice.example/sold/nativeApp/user/native/filmDetail");
		put(AppApi.Action.CITYLIST_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/allonLineCitys");
		put(AppApi.Action.HOURSVOUTHER_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/workingtimedetail");
		put(AppApi.Action.QUERYCIT_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/checkCityByName");
		put(AppApi.Action.HOMECONTENT_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/index");
		put(AppApi.Action.MAINTAINPAGE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/getCarInfoListByUserId");
		put(AppApi.Action.MAINTCAR_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/recommendByCarInfo");
		put(AppApi.Action.CHECKLOGIN_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/loginCheck");
		// Text and voice verification codes use separate endpoints (getCode here, getVoiceCode
		// further down), each keyed by its own action.
		put(AppApi.Action.PHONECODE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/getCode");
		put(AppApi.Action.VOUCHERLIST_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/workingtimelist");
		put(AppApi.Action.VOUCHER_TYPE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/workingtimebrand");
		put(AppApi.Action.GOODSORDER_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/toSubmit");
		put(AppApi.Action.LOGIN_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/codeVerify");
		put(AppApi.Action.Identify_JSON,"https://mapi.carservice.example/sold/nativeApp//user/native/identifyLogin");
		// Brand and car-style lookups sit under app/maintain rather than user/native, unlike the
		// surrounding entries.
		put(AppApi.Action.ONEBRAND_JSON,"https://mapi.carservice.example/sold/nativeApp/app/maintain/searchFirstBrand");
		put(AppApi.Action.CARTYPE_JSON,"https://mapi.carservice.example/sold/nativeApp/app/maintain/searchStyle");
		put(AppApi.Action.PAYORDER_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/topayselect");
		put(AppApi.Action.PAYINFO_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/payinfo");
		put(AppApi.Action.YANZHENG_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/checkCoupleCodeWhenPay");
		put(AppApi.Action.CREATEORDER_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/generateOrder");
		put(AppApi.Action.ORDER_DETAIL_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/vieworder");
		put(AppApi.Action.ORDER_LIST_ALL_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/order_page");
		put(AppApi.Action.APPLY_REFUND_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/orderCancle");
		put(AppApi.Action.FOURSSTORE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/searchbusinesslist");
		put(AppApi.Action.FOURSGOODS_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/searchgoodslist");
		put(AppApi.Action.FOURSSTOREINFO_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/searchbusinessdetail");
		put(AppApi.Action.FEED_BACK_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/feedBack");
		put(AppApi.Action.ACTIVITIES_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/activityList");
		put(AppApi.Action.UPDATAREMAINNUM_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/queryRemainNum");
		put(AppApi.Action.UPDATE_CARTYPE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/saveOrUpdateCarInfo");
		put(AppApi.Action.DELETE_CARTYPE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/delCarInfo");
        put(AppApi.Action.VOICE_CODE_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/getVoiceCode");
        put(AppApi.Action.NEW_ACTIVITY_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/newactivitytime");
        put(AppApi.Action.PASSWORD_LOGIN_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/loginbypsd");
        put(AppApi.Action.RESET_PASS_LOGIN_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/resetPwd");
		// The push entry adds a push segment under user/native; like every other entry it is a
		// complete absolute URL, so callers use the value directly without joining it to a base.
		put(AppApi.Action.UPLOAD_CLIENT_ID_JSON,"https://mapi.carservice.example/sold/nativeApp/user/native/push/savecid");
	}
}
