/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry; Central only has the newer com.tencent.mm.opensdk).
 * Payment is billing: by default WeChat is NOT installed (isWXAppInstalled() false, getWXAppSupportAPI() 0, sendReq
 * refused). A test's own call setWXAppInstalled(true) makes it installed (support API 570425345); then
 * sendReq(PayReq) answers at once the way WeChat does: it starts <app package>.wxapi.WXPayEntryActivity with the
 * pay answer as an extra (errCode set by setPayResult, default -2 = user cancelled, i.e. unpaid), and that Activity's
 * handleIntent(getIntent(), this) hands the PayResp to onResp.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    /** Lowest support API with WeChat pay. */
    private static final int PAY_SUPPORTED_SDK_INT = 570425345;
    /** The Intent extra that carries the pay answer's errCode to WXPayEntryActivity. */
    private static final String ERRCODE_EXTRA = "_wxapi_baseresp_errcode";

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
            Intent intent = new Intent();
            intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
            intent.putExtra(ERRCODE_EXTRA, payResult);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(ERRCODE_EXTRA)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(ERRCODE_EXTRA, BaseResp.ErrCode.ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
