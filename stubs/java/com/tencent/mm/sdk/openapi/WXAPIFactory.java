/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry; Central only has the newer com.tencent.mm.opensdk).
 * Payment is billing: by default WeChat is NOT installed (isWXAppInstalled() false, getWXAppSupportAPI() 0, sendReq
 * refused). A test's own call setWXAppInstalled(true) makes it installed (support API 570425345); then
 * sendReq(PayReq) answers at once the way WeChat does: it starts <app package>.wxapi.WXPayEntryActivity with the
 * PayResp as extras (errCode set by setPayResult, default -2 = user cancelled, i.e. unpaid), and that Activity's
 * handleIntent(getIntent(), this) hands the PayResp to onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** Lowest support API with WeChat pay. */
    private static final int PAY_SUPPORTED_SDK_INT = 570425345;

    private static volatile boolean installed;
    private static volatile int payResult = BaseResp.ErrCode.ERR_USER_CANCEL;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context);
    }

    /** Test hook: whether WeChat counts as installed from now on (default false). */
    public static void setWXAppInstalled(boolean isInstalled) {
        installed = isInstalled;
    }

    /** Test hook: the errCode an installed WeChat answers pay requests with (0 paid; default -2 cancelled). */
    public static void setPayResult(int errCode) {
        payResult = errCode;
    }

    private static class StandInWXAPI implements IWXAPI {

        private final Context context;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public int getWXAppSupportAPI() {
            return installed ? PAY_SUPPORTED_SDK_INT : 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!installed || !(req instanceof PayReq)) {
                return false;
            }
            PayReq payReq = (PayReq) req;
            PayResp resp = new PayResp();
            resp.errCode = payResult;
            resp.prepayId = payReq.prepayId;
            resp.extData = payReq.extData;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            Bundle extras = intent.getExtras();
            if (extras.getInt("_wxapi_command_type") == ConstantsAPI.COMMAND_PAY_BY_WX) {
                PayResp resp = new PayResp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }
            return false;
        }
    }
}
