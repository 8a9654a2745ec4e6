/*
 * Handles messages posted to PayOrderActivity's handler. A what 1 message carries an Alipay result
 * string, which PayResult parses. On status 9000 the handler opens the success screen and finishes
 * the activity; other statuses only show a toast. A what 2 message toasts its obj, and other codes
 * are ignored.
 */
package com.misaza.sold.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.misaza.sold.utils.PayResult;
import com.misaza.sold.utils.ToastUtil;

class PayOrderResultHandler extends Handler {

    PayOrderResultHandler(PayOrderActivity activity) {
        this.activity = activity;
    }

    final PayOrderActivity activity;

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // obj must be a String. PayOrderAlipayRunnable sends the pay result this way.
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                // 获取交易状态码
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Finishing after the launch removes the payment screen from the back stack,
                    // so pressing back from the success screen does not return to it.
                    activity.lauchPaySuccessActivity();
                    activity.finish();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtil.showToast(activity.mContext, "支付结果确认中");
                    } else {
                        // “6001”代表用户取消，其他值为支付失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.showToast(activity.mContext, "用户取消了支付");
                        } else {
                            // Any status other than 9000, 8000 and 6001 ends here, including a
                            // null status, because TextUtils.equals handles null.
                            ToastUtil.showToast(activity.mContext, "支付失败");
                        }
                    }
                }
                break;
            }
            case 2: {
                ToastUtil.showToast(activity.mContext, "检查结果为：" + msg.obj);
                break;
            }
            default:
                break;
        }
    }
}
