package com.unicom.libcommon;

import android.content.Context;

/**
 * Library-side holder of the application context; the app sets it once at start.
 */
public class AppContext {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
