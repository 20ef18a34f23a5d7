/*
 * Writes messages to the Android log at info, debug or error level; a null message is logged as
 * the text "null".
 */
package com.unicom.libcommon.util;

import android.util.Log;

/**
 * Log lines under one tag.
 */
public class TraceLog {

    private static final String TAG = "TraceLog";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
