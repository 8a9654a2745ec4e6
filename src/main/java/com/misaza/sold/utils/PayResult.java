/*
 * Splits the raw payment result on semicolons, keeps only the resultStatus and result parts, and
 * drops parts such as memo.
 */
package com.misaza.sold.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果：解析 resultStatus={..};result={..};memo={..} 中用到的 resultStatus 和 result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // Empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus=")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result=")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}", start is 14 and the last } is at 18, which gives "9000". For
        // "resultStatus=9000", indexOf returns -1, so start is 13 and end is -1; because end is
        // below start, the fallback cut after "resultStatus=" also gives "9000".
        int start = content.indexOf(prefix) + prefix.length();
        int end = content.lastIndexOf("}");
        if (end < start) {
            return content.substring(key.length() + 1);
        }
        return content.substring(start, end);
    }

    /**
     * 交易状态码：9000 成功，8000 确认中，6001 用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
