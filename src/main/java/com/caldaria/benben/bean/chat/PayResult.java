/*
 * Copies the resultStatus and result entries out of an Alipay payV2 result map into read-only
 * fields. A null map, or a missing key, leaves the matching field null.
 */
package com.caldaria.benben.bean.chat;

import java.util.Map;

/**
 * Result map of Alipay's PayTask.payV2.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
