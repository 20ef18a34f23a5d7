/*
 * Lazily creates one shared single-thread executor, so the tasks submitted to it run one at a time
 * in submission order.
 */
package com.caldaria.benben.common.thread.single;

import com.caldaria.benben.common.thread.pool.ThreadPools;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 * 功能：单线程池的启动器
 * 
 */

public class SingleThreadExecutor {
	private static ExecutorService executor;

	public static ExecutorService getExecutor() {
		if (executor == null) {
			// Locks on ThreadPools.class, the same monitor that ThreadPools.getInstance uses, so
			// the two lazy initialisations never run at the same time.
			synchronized (ThreadPools.class) {
				if (executor == null) {
					executor = Executors.newSingleThreadExecutor();
				}
			}
		}
		return executor;
	}
}
