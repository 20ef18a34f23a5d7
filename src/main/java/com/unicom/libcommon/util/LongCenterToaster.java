package com.unicom.libcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import com.unicom.libcommon.AppContext;

/**
 * Long toast in the middle of the screen, shown with the library's app context. It is posted to the main
 * thread, so it may be called from any thread (e.g. an IntentService).
 */
public class LongCenterToaster {
    private static final LongCenterToaster instance = new LongCenterToaster();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LongCenterToaster() {
    }

    public static LongCenterToaster getInstance() {
        return instance;
    }

    public void showToast(String text) {
        showToastWithOffset(text, 0);
    }

    /** The toast moved yOffset pixels down from the middle. */
    public void showToastWithOffset(final String text, final int yOffset) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, yOffset);
                toast.show();
            }
        });
    }
}
