/*
 * Answers three questions about the active network: whether it is available, whether it is
 * connected, and what type it is. Each public method fetches a fresh NetworkInfo through
 * activeInfo and treats a missing one as no network.
 */
package com.unicom.libnet.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.unicom.libcommon.AppContext;

/**
 * State of the active network, read from ConnectivityManager.
 */
public class NetWorkUtil {

    /**
     * Null when the service or an active network is missing; nothing is cached, so each call sees
     * the current state.
     */
    private static NetworkInfo activeInfo() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeInfo();
        return info != null && info.isAvailable();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeInfo();
        return info != null && info.isConnected();
    }

    /**
     * Type name of the active network ("WIFI", "MOBILE" …), or "NONE".
     */
    public static String getNetworkType() {
        NetworkInfo info = activeInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}
