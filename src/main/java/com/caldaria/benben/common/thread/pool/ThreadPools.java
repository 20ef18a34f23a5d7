/*
 * Holds one process-wide ThreadPool, sized from the processor count and created by double-checked
 * locking on a volatile field. The ThreadPoolExecutor inside it is built on the first execute, so
 * cancel does nothing and getExecutor returns null until then.
 */
package com.caldaria.benben.common.thread.pool;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 
 * 功能：线程池
 * 
 */

public class ThreadPools {
	private static volatile ThreadPool instance;

	public static ThreadPool getInstance() {
		/* 当ThreadPool为空的时候才执行新建实例的操作 */
		if (instance == null) {
			synchronized (ThreadPools.class) {
				if (instance == null) {
					/* --线程池基本大小-- */
					// 可用核心数
					int coreSize = Runtime.getRuntime().availableProcessors();
					// 核心线程数最多为2
					int minSize = Math.min(coreSize / 2, 2);
					// With 8 processors this gives min(4, 2) = 2 core threads and (8*2+1)*2 = 34
					// as the maximum; with one processor coreSize/2 is 0, so no core threads are
					// kept.
					int maxSize = (coreSize * 2 + 1) * 2;

					/* --线程池保持时间（秒）-- */
					int keepAliveTime = 1;

					// keepAliveTime is read as seconds when the executor is built.
					instance = new ThreadPool(minSize, maxSize, keepAliveTime);
				}
			}
		}
		return instance;
	}

	public static class ThreadPool {
		/* --线程池基本大小-- */
		// 核心线程数
		private int coreSize;
		// 最大数
		private int maxSize;

		/* --线程保持时间-- */
		private long keepAliveTime;

		/* --线程池具体执行对象-- */
		private ThreadPoolExecutor executor;

		/* --任务等待容器-- */
		private Runnable pendingTask;

		/**
		 * 构造方法得到线程池基本信息
		 * 
		 * @param coreSize
		 * @param maxSize
		 * @param keepAliveTime
		 */
		public ThreadPool(int coreSize, int maxSize, long keepAliveTime) {
			super();
			this.coreSize = coreSize;
			this.maxSize = maxSize;
			this.keepAliveTime = keepAliveTime;
		}

		/**
		 * 移除线程队列
		 * 
		 * @param runnable
		 */
		public void cancel(Runnable runnable) {
			if (executor != null) {
				// Removes only a task still waiting in the queue; a task that is already running
				// is unaffected.
				executor.getQueue().remove(runnable);
			}
		}

		/**
		 * execute(Runnable command)用来执行一个任务
		 * 
		 * @param runnable
		 */
		public synchronized void execute(Runnable runnable) {
			if (executor == null) {
				// Building the executor inside this synchronized method means only one is ever
				// created. Its deque has no capacity limit, so once the core threads are busy, new
				// tasks queue instead of starting extra threads.
				executor = new ThreadPoolExecutor(
				/* 核心线程数 */
				coreSize,
				/* 最大线程数 */
				maxSize,
				/* 空闲线程存活时间 */
				keepAliveTime,
				/* 时间单位 */
				TimeUnit.SECONDS,
				/* 任务等待队列 */
				new LinkedBlockingDeque<Runnable>(),
				/* 线程工厂 */
				Executors.defaultThreadFactory(),
				/* 拒绝策略 */
				new ThreadPoolExecutor.AbortPolicy());
			}
			// The task is handed over only while fewer than maxSize threads are active; otherwise
			// the call returns without running it.
			if (executor.getActiveCount() < maxSize) {
				executor.execute(runnable);
			}
		}

		/**
		 * 返回线程池执行操作
		 * 
		 * @return
		 */
		public ThreadPoolExecutor getExecutor() {
			return executor;
		}
	}
}
