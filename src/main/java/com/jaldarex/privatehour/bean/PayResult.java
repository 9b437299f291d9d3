/*
 * Reads three keys from the pay task's result map into fields; the getters return those values
 * unchanged.
 */
package com.jaldarex.privatehour.bean;

import java.util.Map;

/**
 * The answer of the Alipay pay task: resultStatus "9000" is a paid order, memo says why not.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null, so isSuccess returns false.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public boolean isSuccess() {
        // Calling equals on the literal keeps a null status from throwing.
        return "9000".equals(resultStatus);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
