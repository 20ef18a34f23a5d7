/*
 * Sends background work to the shared ThreadPools pool, whose execute decides whether the task
 * runs.
 */
package com.caldaria.benben.common.thread;

import com.caldaria.benben.common.thread.pool.ThreadPools;

public class ThreadUtils {
	/**
	 * 由线程池执行
	 * 
	 * @param runnable
	 */
	public static void runInBackground(Runnable runnable) {
		ThreadPools.getInstance().execute(runnable);
	}
}
