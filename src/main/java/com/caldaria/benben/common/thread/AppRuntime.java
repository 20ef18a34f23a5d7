/*
 * Answers runtime questions through the MyApp singleton: the current process name, the shared
 * main-thread Handler and the application Context. isMainThread compares the calling thread's id
 * with MyApp.getProcessId(), and runOnMainThread and postOnMainThreadDelayed build on that
 * Handler.
 */
package com.caldaria.benben.common.thread;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;

import com.caldaria.benben.manager.MyApp;

/**
 * 功能：提供程序运行时信息
 * 
 */

public class AppRuntime {

    /**
     * 进程名称
     * 
     * @return
     */
    public static String getCurrentProcessName() {
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) MyApp.getAppContext()
                .getSystemService(android.content.Context.ACTIVITY_SERVICE);
        // Scans all running processes for this pid; the last match wins, and "" is returned if
        // none matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager
                .getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                currentProcName = processInfo.processName;
            }
        }
        return currentProcName;
    }

    /**
     * 主线程处理器
     * 
     * @return
     */
    public static Handler getMainHandler() {
        return MyApp.getMainHandler();
    }

    /**
     * 返回主线程id
     * 
     * @return
     */
    public static int getMainThreadId() {
        return MyApp.getProcessId();
    }

    /**
     * 在主线程中
     * 
     * @return
     */
    public static boolean isMainThread() {
        // Compares Process.myTid with the value of MyApp.getProcessId; runOnMainThread depends on
        // this test to choose between running inline and posting.
        return android.os.Process.myTid() == getMainThreadId();
    }

    /**
     * 在主线程中执行代码
     * 
     * @param runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        // When already on the main thread, the task runs inline and finishes before this call
        // returns; otherwise it is queued on the main Handler.
        if (isMainThread()) {
            runnable.run();
        } else {
            getMainHandler().post(runnable);
        }
    }

    /**
     * 延迟在主线程中执行代码
     * 
     * @param runnable
     */
    public static void postOnMainThreadDelayed(Runnable runnable, long delay) {
        // Always posts, even from the main thread; the delay is in milliseconds.
        getMainHandler().postDelayed(runnable, delay);
    }

    /**
     * 获取Context
     * 
     * @return
     */
    public static Context getContext() {
        return MyApp.getAppContext();
    }
}
