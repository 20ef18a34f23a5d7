package com.unicom.libcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.unicom.libcommon.AppContext;

/**
 * A toast at a fixed place and length, shown with the library's app context. It is posted to the
 * main thread, so it may be called from any thread (e.g. an IntentService).
 */
public abstract class BaseToaster {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int gravity;
    private final int yOffset;
    private final int duration;

    BaseToaster(int gravity, int yOffset, int duration) {
        this.gravity = gravity;
        this.yOffset = yOffset;
        this.duration = duration;
    }

    public void showToast(String text) {
        show(text, yOffset);
    }

    void show(final String text, final int y) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(AppContext.getContext(), text, duration);
                toast.setGravity(gravity, 0, y);
                toast.show();
            }
        });
    }
}
