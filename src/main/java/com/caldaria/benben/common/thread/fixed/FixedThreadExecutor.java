/*
 * Wraps a five-thread pool in a lazily created singleton; once five tasks are running, further
 * tasks wait in the pool's queue, and each submission is counted and logged.
 */
package com.caldaria.benben.common.thread.fixed;

import android.annotation.SuppressLint;

import com.caldaria.benben.common.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 功能：任务执行个数固定的线程池启动器
 * 
 */

public class FixedThreadExecutor {
	private static FixedThreadExecutor instance = null;

	private ExecutorService executor;
	/**
	 * Starts at 1 and is logged before it is incremented, so the first execute logs 1.
	 */
	int executeCount = 1;

	private FixedThreadExecutor() {
		if (executor == null) {
			executor = Executors.newFixedThreadPool(5);
		}
	}

	public static FixedThreadExecutor getInstance() {
		if (instance == null) {
			instance = new FixedThreadExecutor();
		}
		return instance;
	}

	@SuppressLint("DefaultLocale")
	public void execute(Runnable r) {
		executor.execute(r);
		Logger.logInfo(String.format("异步线程执行了%d次。", executeCount++));
	}
}
