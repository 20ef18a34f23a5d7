package com.unicom.libnet.callback;

import java.io.File;

/**
 * Progress reports an int; the finished file is passed to onComplete.
 */
public interface DownloadCallback {

    /**
     * 下载进度
     *
     * @param progress
     */
    void onProgress(int progress);

    /**
     * 下载失败
     *
     * @param e
     */
    void onFailure(Exception e);

    /**
     * 下载完成
     *
     * @param apk
     */
    void onComplete(File apk);
}
