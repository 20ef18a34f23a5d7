/*
 * A stand-in for Alipay com.alipay.sdk.app.OpenAuthTask (needs the Alipay app): stands for one Alipay account signed
 * in on this device whose user agrees; each call answers OK with a fresh auth_code "<account>.<call>".
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {
    public static final int OK = 9000;

    /** The Alipay account signed in on this device. */
    private static final String ACCOUNT = "stub-alipay-account";
    private static int calls;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle result);
    }

    public OpenAuthTask(Activity activity) {
    }

    /** Answers on the main thread: OK with an auth_code made for this call. */
    public void execute(String scheme, BizType bizType, Map<String, String> params, final Callback callback, boolean isShowLoading) {
        final Bundle result = new Bundle();
        result.putString("auth_code", ACCOUNT + "." + (++calls));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(OK, "", result);
            }
        });
    }
}
