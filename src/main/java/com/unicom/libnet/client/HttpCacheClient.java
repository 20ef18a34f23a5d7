/*
 * Holds one lazily built OkHttpClient for the whole process, with a 100 MiB (104,857,600 bytes)
 * disk cache in the app-private directory "http_cache", 50-second connect, read and write
 * timeouts, and no retry on connection failure. getInstance builds the holder on first use under a
 * class lock and hands out only the client. cancelByTag and cancelAll both reach the client
 * through getInstance, so calling either one also builds the client if it does not exist yet.
 */
package com.unicom.libnet.client;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.unicom.libcommon.AppContext;

public class HttpCacheClient {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed holder
     * to other threads.
     */
    private static volatile HttpCacheClient instance = null;

    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpCacheClient.class) {
                if (instance == null) {
                    instance = new HttpCacheClient();
                }
            }
        }
        return instance.client;
    }



    private OkHttpClient client;

    private HttpCacheClient() {
        File cacheFile;
        try {
            cacheFile = AppContext.getContext().getDir("http_cache", Context.MODE_PRIVATE);
            int cacheSize = 100 * 1024 * 1024;
            Cache cache = new Cache(cacheFile, cacheSize);

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cache(cache).readTimeout(50, TimeUnit.SECONDS).writeTimeout(50, TimeUnit.SECONDS)
                    .connectTimeout(50, TimeUnit.SECONDS).retryOnConnectionFailure(false);
            client = clientBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过Tag 取消请求
     *
     * @param tag
     */
    public static void cancelByTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : HttpCacheClient.getInstance().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : HttpCacheClient.getInstance().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消当前任务
     */
    public static void cancelAll() {
        for (Call call : HttpCacheClient.getInstance().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : HttpCacheClient.getInstance().dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
