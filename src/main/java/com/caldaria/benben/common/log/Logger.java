/*
 * Wraps android.util.Log so each message is tagged with the calling source file's name and
 * prefixed with the caller's method and line. Each public log method first checks isEnabled, then
 * captures a stack trace and has recordCaller store the caller in three shared static fields,
 * which formatMessage and the tag then read; the fields must be set before they are read.
 * isEnabled returns the constant false, so as shown every log call returns before doing anything
 * else.
 */
package com.caldaria.benben.common.log;

import android.util.Log;

/**
 * 日志工具，以调用处的文件名为tag，并附上方法名与行号
 */
public class Logger {

    /**
     * Overwritten by recordCaller on each log call and read straight afterwards as the tag and by
     * formatMessage; they hold only the most recent caller.
     */
    static String callerFile;
    static String callerMethod;
    static int callerLine;

    private Logger() {
    }

    private static String formatMessage(String inMessage) {
        String message = new StringBuffer().append(callerMethod).append("(")
                .append(callerFile).append(":").append(callerLine)
                .append(")").append(inMessage).toString();
        return message;
    }

    public static void logDebug(String message) {
        if (!isEnabled()) {
            return;
        }
        // The Throwable is created here so that index 0 of its trace is this method and index 1 is
        // the code that called it.
        recordCaller(new Throwable().getStackTrace());
        Log.d(callerFile, formatMessage(message));
    }

    public static void logError(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.e(callerFile, formatMessage(message));
    }

    /**
     * Reads index 1, so it names the right caller only when the array was made directly inside a
     * public log method; an array made one call deeper would name the log method instead.
     */
    private static void recordCaller(StackTraceElement[] inStacks) {
        callerFile = inStacks[1].getFileName();
        callerMethod = inStacks[1].getMethodName();
        callerLine = inStacks[1].getLineNumber();
    }

    public static void logInfo(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.i(callerFile, formatMessage(message));
    }

    /**
     * log出超长字符串的情况
     *
     * @param message
     */
    public static void logInfoChunked(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        // The chunk shrinks with the tag length: "DeviceInfo.java" (15 chars) gives 1986, so 4000
        // chars log as 1986, 1986 and 28. Chunked output has no method and line prefix.
        int chunkSize = 2001 - callerFile.length();
        // Messages no longer than chunkSize go out in one call with the usual method and line
        // prefix.
        if (message.length() > chunkSize) {
            for (int i = 0; i < message.length(); i += chunkSize) {
                // The last chunk is cut at message.length(), since i + chunkSize would run past
                // the end.
                if (i + chunkSize < message.length())
                    Log.i(callerFile, message.substring(i, i + chunkSize));
                else
                    Log.i(callerFile, message.substring(i, message.length()));
            }
        } else
            Log.i(callerFile, formatMessage(message));
    }

    public static void logVerbose(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.v(callerFile, formatMessage(message));
    }

    public static void logWarn(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.w(callerFile, formatMessage(message));
    }

    public static void logWtf(String message) {
        if (!isEnabled()) {
            return;
        }
        recordCaller(new Throwable().getStackTrace());
        Log.wtf(callerFile, formatMessage(message));
    }

    public static boolean isEnabled() {
        return false;
    }

}
