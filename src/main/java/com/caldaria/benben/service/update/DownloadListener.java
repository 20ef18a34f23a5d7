/*
 * Callbacks a download reports through: the finished file path, an error code with text, status
 * messages, progress, and total length.
 */
package com.caldaria.benben.service.update;

public interface DownloadListener {
    void onComplete(String filePath);

    void onError(int code, String error);

    void onMessage(String message);

    void onProgress(int progress);

    void onTotalLength(long total);
}
