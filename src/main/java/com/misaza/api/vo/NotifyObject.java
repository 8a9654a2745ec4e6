/*
 * Callback that receives one result message, as used by AppUtils.clearAllCache.
 */
package com.misaza.api.vo;

/**
 * 结果通知
 */
public interface NotifyObject {
    void message(String msg);
}
