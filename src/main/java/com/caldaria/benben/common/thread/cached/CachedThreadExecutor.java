/*
 * Wraps a cached thread pool in a lazily created singleton and logs a running count of submitted
 * tasks.
 */
package com.caldaria.benben.common.thread.cached;

import android.annotation.SuppressLint;

import com.caldaria.benben.common.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 功能：缓存线程池的启动器
 * 
 */

public class CachedThreadExecutor {
    private static CachedThreadExecutor instance = null;

    private ExecutorService executor;
    /**
     * The submission counter starts at 1 and is logged before it is incremented, so the nth
     * execute logs n.
     */
    int executeCount = 1;

    private CachedThreadExecutor() {
        if (executor == null) {
            // A cached pool reuses idle threads and starts a new one only when none is idle.
            executor = Executors.newCachedThreadPool();
        }
    }

    public static CachedThreadExecutor getInstance() {
        if (instance == null) {
            instance = new CachedThreadExecutor();
        }
        return instance;
    }

    @SuppressLint("DefaultLocale")
    public void execute(Runnable r) {
        executor.execute(r);
        Logger.logInfo(String.format("异步线程执行了%d次。", executeCount++));
    }
}
