/*
 * Reads three keys from the map that AliPayUtil sends. A null map or a missing key leaves that
 * field null, so a missing status compares unequal to every code.
 */
package com.stx.vitualdk.utils;

import java.util.Map;

/**
 * Alipay's answer to a payment: resultStatus "9000" paid, "8000" being confirmed, "6001"
 * cancelled, "4000" failed; bizcode is the plan that was bought.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String bizcode;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        bizcode = rawResult.get("bizcode");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getBizcode() {
        return bizcode;
    }

}
