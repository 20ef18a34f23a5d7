package com.unicom.libnet.client;

import android.content.Context;

import i.a0;
import i.c_2;
import i.e_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.unicom.libcommon.AppContext;

/**
 * 大文件下载，用Ok-HttpClient
 */
public class HttpDownloadClient {
    /**
     * volatile so a thread that passes the unlocked null check sees a fully built instance.
     */
    private static volatile HttpDownloadClient instance = null;

    /**
     * Same lazy pattern as HttpCacheClient, but a separate instance with its own cache directory
     * and longer limits.
     */
    public static a0 getInstance() {
        if (instance == null) {
            synchronized (HttpDownloadClient.class) {
                if (instance == null) {
                    instance = new HttpDownloadClient();
                }
            }
        }
        return instance.client;
    }


    private a0 client;

    private HttpDownloadClient() {
        File cacheFile;
        try {
            cacheFile = AppContext.getContext().getDir("http_down_cache", Context.MODE_PRIVATE);
            // 500 * 1024 * 1024 = 524,288,000 bytes, still below Integer.MAX_VALUE, so the int
            // does not overflow.
            int cacheSize = 500 * 1024 * 1024;
            c_2 cache = new c_2(cacheFile, cacheSize, i.k0.n.b.a);

            // The three values passed with TimeUnit.SECONDS are 2000 seconds each, forty times the
            // 50 used by HttpCacheClient. l0 gets true here where HttpCacheClient passes false.
            a0.a clientBuilder = new a0.a().g(cache).j0(2000, TimeUnit.SECONDS).R0(2000, TimeUnit.SECONDS)
                    .k(2000, TimeUnit.SECONDS).l0(true);
            client = clientBuilder.f();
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
        // tag.equals is called on the argument, so a null tag must return before the loops.
        if (tag == null) {
            return;
        }
        // Both collections returned by V() are scanned, and only calls whose n().o() equals the
        // tag are cancelled.
        for (e_2 call : HttpDownloadClient.getInstance().V().n()) {
            if (tag.equals(call.n().o())) {
                call.cancel();
            }
        }
        for (e_2 call : HttpDownloadClient.getInstance().V().p()) {
            if (tag.equals(call.n().o())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消当前任务
     */
    public void cancelAll() {
        for (e_2 call : HttpDownloadClient.getInstance().V().n()) {
            call.cancel();
        }
        for (e_2 call : HttpDownloadClient.getInstance().V().p()) {
            call.cancel();
        }
    }
}
