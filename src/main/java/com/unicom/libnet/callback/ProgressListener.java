/*
 * Progress callback with bytes read, total content length and a done flag.
 */
package com.unicom.libnet.callback;

/**
 * 进度监听
 */
public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
