/*
 * Turns raw HTTP responses from the app's API into Java objects. handleResponse DES-decrypts the
 * body when the "des" header says so, stores the "webtime" header in static state and reads the
 * JSON "ret" code. A non-10000 code becomes a ResponseErrorMessage; otherwise it hands the text to
 * parseJson, which picks a Gson target type from the action enum. Successful responses can be
 * saved to HttpCacheManager. Exceptions raised while handling the JSON become a
 * ResponseErrorMessage that names the action.
 */
package com.misaza.sold.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.misaza.api.http.ResponseInfo;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.DesUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.sold.R;
import com.misaza.sold.bean.ResponseErrorMessage;
import com.misaza.sold.utils.Validator;

import java.lang.reflect.Type;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 解析接口返回json信息
 * 
 */
public class ApiResponseFactory {
	public static final String TAG = "ApiResponseFactory";
	/**
	 * Static, so it keeps the value from the most recent response that carried a webtime header,
	 * across all calls.
	 */
	private static  String webTime = "";
	/**
	 * Shared public instance; parseJson builds its own local Gson rather than using this one.
	 */
	public   static  Gson gson = new Gson();

	/**
	 * Returns null when the body is null, a ResponseErrorMessage on a server or parse error, or
	 * the parsed object; hasDetail turns on caching and extra is passed on to parseJson.
	 */
	public static Object handleResponse(Context cxt, AppApi.Action action, ResponseInfo result,String url, boolean hasDetail,int extra) {
		Session.get(cxt);

		Object obj = null;

		// The cast sits outside the try, so a non-String result would throw to the caller instead
		// of becoming an error object.
		String jsonResult = (String) result.result;
		if (jsonResult == null) {
			return null;
		}

		Header desheader = result.getFirstHeader("des");
		// Decryption happens only when the header value is exactly "true", compared
		// case-sensitively; a missing header means plain text.
		boolean encrypt = desheader != null&& desheader.getValue().equals("true");
		if (encrypt) {
			jsonResult = DesUtils.decrypt(jsonResult, Validator.getDesKey());
		}

		// Check time
		Header[] header = result.getHeaders("webtime");
		// Only the first webtime header is used when several are present.
		if (header != null && header.length > 0) {
			webTime = header[0].getValue();
		}

		LogUtils.i("jsonResult:" + jsonResult);
		
		String msg = "";
		try {
			// ret为10000表示正常，其他为异常
			JSONObject json = new JSONObject(jsonResult);
			String c = json.toString();
			// getInt throws if "ret" is missing or not numeric, which lands in the catch below.
			String ret = json.getInt("ret") + "";
			// For example, ret 10000 goes to parseJson, while ret 10001 yields an error object
			// carrying the server's msg and ret as strings.
			if (10000 != Integer.parseInt(ret)) {
				obj = new ResponseErrorMessage();
				((ResponseErrorMessage) obj).setMsg(json.getString("msg"));
				((ResponseErrorMessage) obj).setRet(json.getString("ret"));
			} else {
				// Passes null for the JSONObject argument, so parseJson works only from the
				// string.
				obj = parseJson(action, jsonResult, null,extra);
				if (hasDetail) {
					// The cache entry is keyed by the URL's MD5 and the current time, and stores
					// the decrypted text.
					String md5 = AppUtils.getMD5(url);
					String time = "" + System.currentTimeMillis();
					HttpCacheManager.getInstance(cxt).saveCache(url, md5, time, jsonResult);
				}
			}

		} catch (Exception e) {
			// msg is still empty here, so the log line starts with " has other unknown Exception".
			LogUtils.d(msg + " has other unknown Exception", e);
			e.printStackTrace();
			// The message comes from the get_info_error string resource formatted with the
			// action's enum name; ret is left unset in this branch.
			obj = new ResponseErrorMessage();
			((ResponseErrorMessage) obj).setMsg(String.format(cxt.getResources().getString(R.string.get_info_error), action.name()));
			// Record Data Error, system exception
		}

		return obj;
	}
	/**
	 * Returns null when jsonStr is null or the action has no case below; otherwise Gson errors
	 * propagate to the caller.
	 */
	public static Object parseJson(AppApi.Action action, String jsonStr,
			JSONObject json,int extra) {

		Object obj = null;
		// A new Gson with default settings is built on every call.
		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		if (jsonStr != null) {
			switch (action) {
			case PHONECODE_JSON:
				// The TypeToken-style getType() supplies a full generic type, so Gson can build
				// parameterized result classes.
				Type ivt2 = (new PhoneCodeType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt2);
				break;
			case VOICE_CODE_JSON:
				Type ivt = (new PhoneCodeType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt);
				break;
			// The password login, code login, reset-password and identify actions all share
			// LoginResultType.
			case PASSWORD_LOGIN_JSON:
				Type ivt3 = (new LoginResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt3);
				break;	
			case LOGIN_JSON:
				Type ivt4 = (new LoginResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt4);
				break;
			case RESET_PASS_LOGIN_JSON:
				Type ivt5 = (new LoginResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt5);
				break;
			case Identify_JSON:
				Type ivt6 = (new LoginResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt6);
				break;
			case CITYLIST_JSON:
				Type ivt7 = (new CityListType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt7);
				break;
			case PAYORDER_JSON:
				Type ivt8 = (new PayOrderType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt8);
				break;
			case PAYINFO_JSON:
				Type ivt9 = (new PayInfoType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt9);
				break;
			case QUERYCIT_JSON:
				Type ivt10 = (new QueryCityResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt10);
				break;
			case FOURSGOODS_JSON:
				Type ivt11 = (new MainTainProjectType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt11);
				break;
			case FOURSSTORE_JSON:
				Type ivt12 = (new MainTainFourStoreType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt12);
				break;
			case FOURSSTOREINFO_JSON:
				Type ivt13 = (new MainTainDetialInfoType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt13);
				break;
			case HOMECONTENT_JSON:
				Type ivt14 = (new HomeDataType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt14);
				break;
			case CREATEORDER_JSON:
				Type ivt15 = (new CreateOrderResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt15);
				break;
			case VOUCHERLIST_JSON:
				Type ivt16 = (new VoucherResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt16);
				break;
			case YANZHENG_JSON:
				Type ivt17 = (new DeductibleResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt17);
				break;
			case GOODSORDER_JSON:
				Type ivt18 = (new GoodsResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt18);
				break;
			case GLASSFILMLIST_JSON:
				Type ivt19 = (new GlassFilmType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt19);
				break;
			case GLASSFILMDETAIL_JSON:
				Type ivt20 = (new GlassFilmDetailType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt20);
				break;	
			case HOURSVOUTHER_JSON:
				Type ivt21 = (new MainTainDetialInfoAltType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt21);
				break;		
			case MY_COUPON_JSON:
				Type ivt22 = (new MyCouponListType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt22);
				break;	
			case MY_ACCOUNT_PAGE_JSON:
				Type ivt23 = (new MyAccountListType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt23);
				break;	
			case ONEBRAND_JSON:
				Type ivt24 = (new FirstBrandCarType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt24);
				break;
			// VOUCHER_TYPE_JSON maps to CarTypeResultType, not a voucher type.
			case VOUCHER_TYPE_JSON:
				Type ivt25 = (new CarTypeResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt25);
				break;
			case CARTYPE_JSON:
				Type ivt26 = (new SecondBrandCarType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt26);
				break;
			// Feedback, car-type update and car-type delete all parse into AnyMessageType.
			case FEED_BACK_JSON:
				Type ivt27 = (new AnyMessageType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt27);
				break;
			case ORDER_LIST_ALL_JSON:
				Type ivt28 = (new OrderListAllType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt28);
				break;
			case ORDER_DETAIL_JSON:
				Type ivt29 = (new OrderDetailType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt29);
				break;
			case MAINTAINPAGE_JSON:
				Type ivt31 = (new MainTainCarResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt31);
				break;
			case APPLY_REFUND_JSON:
				Type ivt32 = (new RefundResultType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt32);
				break;
			case ACTIVITIES_JSON:
				Type ivt33 = (new ActivitiesType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt33);
				break;
			case UPDATAREMAINNUM_JSON:
				Type ivt34 = (new UpdateRemainNumType()).getType();
				obj = gson.fromJson(jsonStr.toString(),ivt34);
				break;
			case UPDATE_CARTYPE_JSON:
				Type ivt35 = (new AnyMessageType()).getType();
				obj = gson.fromJson(jsonStr.toString(), ivt35);
				break;
			case DELETE_CARTYPE_JSON:
				Type ivt36 = (new AnyMessageType()).getType();
				obj = gson.fromJson(jsonStr.toString(), ivt36);
				break;
			case MAINTCAR_JSON:
				Type ivt38 = (new MaintCarType()).getType();
				obj = gson.fromJson(jsonStr.toString(), ivt38);
				break;
			case NEW_ACTIVITY_JSON:
				Type ivt39 = (new NewActivityType()).getType();
				obj = gson.fromJson(jsonStr.toString(), ivt39);
				break;
			case UPLOAD_CLIENT_ID_JSON:
				// The client-id upload response is returned as the raw string without Gson
				// parsing.
				obj = jsonStr.toString();
				break;
			}
		}
		// Callers must cast the result to the type matching the action they passed.
		return obj;
	}
}
