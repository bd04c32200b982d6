/*
 * Reads a string map with the keys resultStatus, result and memo into fields. It then scans
 * result, taken as '&'-separated key=value parts, for the result_code part. A null map leaves all
 * fields null, and an empty result leaves resultCode null.
 */
package com.raldera.bwsc.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's result map read into its parts: resultStatus, result, memo, and the
 * result_code inside result.
 */
public class AuthResult {

    private final String resultStatus;
    private final String result;
    private final String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // When several parts start with result_code, the last one wins.
            for (String part : result.split("&")) {
                if (part.startsWith("result_code")) {
                    resultCode = value(part, removeBrackets);
                }
            }
        }
    }

    private static String value(String part, boolean removeBrackets) {
        // The value starts after the first '='. With no '=' in the part, indexOf gives -1 and the
        // whole part is kept. For result_code="200" with removeBrackets, the value "200" becomes
        // 200.
        String v = part.substring(part.indexOf('=') + 1);
        // The length check keeps a lone quote character, which both starts and ends with a quote,
        // from being stripped.
        if (removeBrackets && v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
            v = v.substring(1, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }
}
