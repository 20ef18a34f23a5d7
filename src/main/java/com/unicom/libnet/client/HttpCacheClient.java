package com.unicom.libnet.client;

import android.content.Context;

import i.a0;
import i.c_2;
import i.e_2;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.unicom.libcommon.AppContext;

public class HttpCacheClient {
    /**
     * volatile so a thread that passes the unlocked null check sees a fully built instance.
     */
    private static volatile HttpCacheClient instance = null;

    /**
     * Double-checked locking: only the first caller builds the client, and later calls return the
     * same one without locking.
     */
    public static a0 getInstance() {
        if (instance == null) {
            synchronized (HttpCacheClient.class) {
                if (instance == null) {
                    instance = new HttpCacheClient();
                }
            }
        }
        return instance.client;
    }



    private a0 client;

    private HttpCacheClient() {
        File cacheFile;
        try {
            cacheFile = AppContext.getContext().getDir("http_cache", Context.MODE_PRIVATE);
            // 100 * 1024 * 1024 = 104,857,600 bytes, kept in its own directory apart from the
            // download client's.
            int cacheSize = 100 * 1024 * 1024;
            c_2 cache = new c_2(cacheFile, cacheSize, i.k0.n.b.a);

            a0.a clientBuilder = new a0.a().g(cache).j0(50, TimeUnit.SECONDS).R0(50, TimeUnit.SECONDS)
                    .k(50, TimeUnit.SECONDS).l0(false);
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
        for (e_2 call : HttpCacheClient.getInstance().V().n()) {
            if (tag.equals(call.n().o())) {
                call.cancel();
            }
        }
        for (e_2 call : HttpCacheClient.getInstance().V().p()) {
            if (tag.equals(call.n().o())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消当前任务
     */
    public void cancelAll() {
        for (e_2 call : HttpCacheClient.getInstance().V().n()) {
            call.cancel();
        }
        for (e_2 call : HttpCacheClient.getInstance().V().p()) {
            call.cancel();
        }
    }
}
