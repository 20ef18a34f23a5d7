/* A stand-in for Alipay com.alipay.sdk.app.PayTask (needs the Alipay app): every payment answers unpaid unless a test sets another answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answerStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the next payments answer ("9000" = paid); null restores the unpaid answer. */
    public static void setAnswerForTest(String resultStatus) {
        answerStatus = resultStatus;
    }

    /** Answers "6001" (not paid: the payment was not completed) unless a test set another status. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus != null ? answerStatus : "6001");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
