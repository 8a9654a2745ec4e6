/*
 * Stand-in for the old WeChat SDK (com.tencent.mm.sdk, not served by any registry; Central only has the newer com.tencent.mm.opensdk): a request sent to WeChat.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
