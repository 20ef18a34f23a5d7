/*
 * Keeps a second process-wide OkHttpClient, separate from the one in HttpCacheClient, whose disk
 * cache lives in the app-private directory "http_down_cache" with a 500 MiB limit. getInstance
 * builds it lazily with double-checked locking on the class and hands out only the OkHttpClient.
 * The cancel helpers act only on this client's dispatcher, so calls made through HttpCacheClient
 * are never touched by them.
 */
package com.unicom.libnet.client;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.unicom.libcommon.AppContext;

/**
 * 大文件下载，用Ok-HttpClient
 */
public class HttpDownloadClient {
    private static volatile HttpDownloadClient instance = null;

    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadClient.class) {
                if (instance == null) {
                    instance = new HttpDownloadClient();
                }
            }
        }
        return instance.client;
    }


    private OkHttpClient client;

    private HttpDownloadClient() {
        File cacheFile;
        try {
            cacheFile = AppContext.getContext().getDir("http_down_cache", Context.MODE_PRIVATE);
            // 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
            int cacheSize = 500 * 1024 * 1024;
            Cache cache = new Cache(cacheFile, cacheSize);

            // The three values passed with TimeUnit.SECONDS are 2000 seconds each, forty times the
            // 50 used by HttpCacheClient. retryOnConnectionFailure gets true here where HttpCacheClient passes false.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().cache(cache).readTimeout(2000, TimeUnit.SECONDS).writeTimeout(2000, TimeUnit.SECONDS)
                    .connectTimeout(2000, TimeUnit.SECONDS).retryOnConnectionFailure(true);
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
        // Both call lists of dispatcher() are scanned, and only calls whose request().tag() equals the
        // tag are cancelled.
        for (Call call : HttpDownloadClient.getInstance().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : HttpDownloadClient.getInstance().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消当前任务
     */
    public static void cancelAll() {
        // Every queued and running call of this client is cancelled, whatever its tag, queued ones
        // first.
        for (Call call : HttpDownloadClient.getInstance().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : HttpDownloadClient.getInstance().dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
