/*
 * Robolectric tests of ApiResponseFactory.handleResponse. Each test feeds one body through handle
 * as a LOGIN_JSON answer and checks what kind of object comes back: the action's bean wrapped in a
 * CDSMessage, or a ResponseErrorMessage.
 */
package com.misaza.sold.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.misaza.api.http.ResponseInfo;
import com.misaza.sold.R;
import com.misaza.sold.bean.CDSMessage;
import com.misaza.sold.bean.LoginResult;
import com.misaza.sold.bean.ResponseErrorMessage;

import org.apache.http.Header;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The envelope rules of ApiResponseFactory.handleResponse: {"ret":10000,"msg":..,"result":..}.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResponseFactoryTest {

	/**
	 * Only the body varies between tests; the action, URL, empty headers and last two arguments
	 * are the same every time.
	 */
	private Object handle(String body) {
		Context context = RuntimeEnvironment.getApplication();
		return ApiResponseFactory.handleResponse(context, AppApi.Action.LOGIN_JSON,
				new ResponseInfo(body, new Header[0]), "http://127.0.0.1/customer/mobileLogin", false, 0);
	}

	@Test
	public void ret10000GivesTheActionsBean() {
		// With ret 10000 the result object is parsed into a LoginResult whose member id, phone and
		// identifier match the JSON.
		Object obj = handle("{\"ret\":10000,\"msg\":\"登录成功\",\"result\":{\"member\":"
				+ "{\"id\":7,\"phone\":\"13800138000\",\"soldIdentify\":\"id-7\"}}}");
		assertTrue(obj instanceof CDSMessage);
		LoginResult login = (LoginResult) ((CDSMessage<?>) obj).getResult();
		assertEquals("13800138000", login.getMember().getPhone());
		assertEquals(7, login.getMember().getId());
		assertEquals("id-7", login.getMember().getSoldIdentify());
	}

	@Test
	public void otherRetGivesErrorWithMsgAndRet() {
		// Any other ret, here 20001, gives an error carrying the server's msg and the ret as a
		// string.
		Object obj = handle("{\"ret\":20001,\"msg\":\"验证码错误\",\"result\":null}");
		assertTrue(obj instanceof ResponseErrorMessage);
		assertEquals("验证码错误", ((ResponseErrorMessage) obj).getMsg());
		assertEquals("20001", ((ResponseErrorMessage) obj).getRet());
	}

	@Test
	public void unparsableBodyGivesErrorNamingTheAction() {
		// A body that is not JSON gives the get_info_error string formatted with the action's
		// name.
		Object obj = handle("<html>502 Bad Gateway</html>");
		assertTrue(obj instanceof ResponseErrorMessage);
		String expected = String.format(RuntimeEnvironment.getApplication().getString(R.string.get_info_error), "LOGIN_JSON");
		assertEquals(expected, ((ResponseErrorMessage) obj).getMsg());
	}
}
