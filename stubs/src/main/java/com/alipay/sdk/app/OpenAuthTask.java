/* A stand-in for Alipay com.alipay.sdk.app.OpenAuthTask (needs the Alipay app): sign-in answers not authorised unless a test sets another answer. */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;
    public static final int NOT_INSTALLED = 4001;

    public enum BizType { Invoice, AccountAuth, Deduct }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    private static int answerCode = NOT_INSTALLED;
    private static Bundle answerResult;

    public OpenAuthTask(Activity activity) {
    }

    /** For tests only: the code and result (e.g. "auth_code") the next sign-ins answer; (NOT_INSTALLED, null) restores the default. */
    public static void setAnswerForTest(int resultCode, Bundle result) {
        answerCode = resultCode;
        answerResult = result;
    }

    /** Answers on the main thread: NOT_INSTALLED with an empty result, unless a test set another answer. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean isShowLoading) {
        final int code = answerCode;
        final Bundle result = answerResult != null ? new Bundle(answerResult) : new Bundle();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, "", result);
            }
        });
    }
}
