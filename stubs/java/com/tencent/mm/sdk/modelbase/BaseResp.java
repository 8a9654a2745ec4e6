/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry; Central only has the newer com.tencent.mm.opensdk): WeChat's answer, handed to IWXAPIEventHandler.onResp.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
}
