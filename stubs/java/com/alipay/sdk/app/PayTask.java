/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (old one-argument pay API; not served by any registry).
 * Payment is billing: no Alipay here, so pay() answers UNPAID,
 *   resultStatus={4000};memo={订单支付失败};result={}
 * unless a test's own call PayTask.setAnswer(...) sets the answer (e.g. "resultStatus={9000};memo={};result={...}").
 * The order info of the last pay() call is kept for tests (getLastOrderInfo()).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public static final String UNPAID = "resultStatus={4000};memo={订单支付失败};result={}";

    private static volatile String answer;
    private static volatile String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Runs the payment (blocking, off the UI thread) and returns Alipay's result string. */
    public String pay(String orderInfo) {
        lastOrderInfo = orderInfo;
        String a = answer;
        return a != null ? a : UNPAID;
    }

    /** Test hook: the result string every pay() returns from now on; null restores the unpaid answer. */
    public static void setAnswer(String resultString) {
        answer = resultString;
    }

    /** Test hook: the order info handed to the last pay() call, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
