/*
 * Handles the WeChat pay result. The API reads the launching intent and calls onResp. A successful
 * payment sends the broadcast com.misaza.sold.wxpay. A cancelled payment or any other error code
 * shows a toast. The activity then closes.
 */
package com.misaza.sold.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.misaza.sold.R;
import com.misaza.sold.utils.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页面：支付成功时发出广播 com.misaza.sold.wxpay，由支付页面的 WXPaySucessReceiver 接收
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, null);
		// An intent the API cannot handle closes the activity at once, so no empty screen is left
		// open.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that getIntent returns the latest one, not the intent that
		// first started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			sendBroadcast(new Intent("com.misaza.sold.wxpay"));
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			ToastUtil.showToast(this, getString(R.string.errcode_cancel));
		} else {
			ToastUtil.showToast(this, getString(R.string.errcode_unknown));
		}
		// Every branch reaches this line, so the activity closes whatever the result.
		finish();
	}
}
