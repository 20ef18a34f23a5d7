/*
 * Wraps a five-thread scheduled pool in a lazily created singleton; only execute is offered, so
 * each task starts as soon as a thread is free, and each submission is counted and logged.
 */
package com.caldaria.benben.common.thread.scheduled;

import android.annotation.SuppressLint;

import com.caldaria.benben.common.log.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 功能：计时线程池的启动器
 * 
 */

public class ScheduledThreadExecutor {
	private static ScheduledThreadExecutor instance = null;

	private ExecutorService executor;
	/**
	 * The counter starts at 1 and is logged before it is incremented, so the nth execute logs n.
	 */
	int executeCount = 1;

	private ScheduledThreadExecutor() {
		if (executor == null) {
			// The scheduled pool keeps five core threads.
			executor = Executors.newScheduledThreadPool(5);
		}
	}

	public static ScheduledThreadExecutor getInstance() {
		if (instance == null) {
			instance = new ScheduledThreadExecutor();
		}
		return instance;
	}

	@SuppressLint("DefaultLocale")
	public void execute(Runnable r) {
		executor.execute(r);
		Logger.logInfo(String.format("异步线程执行了%d次。", executeCount++));
	}

}
