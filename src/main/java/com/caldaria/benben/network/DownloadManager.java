/*
 * Downloads a URL with an HTTP GET through HttpDownloadClient, writes the response body to a file
 * on disk and reports progress, completion or failure to a DownloadCallback. downloadFile tags the
 * request with its URL, logs it and enqueues it. The OkHttp callback then creates the target
 * directory, copies the body in 2 KB chunks and closes both streams. cancelRequest cancels by tag,
 * so passing the download URL refers to that request.
 */
package com.caldaria.benben.network;

import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.DownloadCallback;
import com.unicom.libnet.client.HttpDownloadClient;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadManager {

    /**
     * Created on the first getInstance call and then reused; the class holds no other state.
     */
    private static DownloadManager instance;

    //获取单例
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Returns as soon as the call is enqueued; callback methods run later on the thread OkHttp
     * delivers the response on, not on the caller's thread.
     */
    public void downloadFile(String url, String targetFileDirectory, String fileName, DownloadCallback callback) {
        Logger.logInfo("文件下载地址 ："+url+
                "   下载路径："+targetFileDirectory+"   文件名："+fileName);
        // 构建请求
        Request request = new Request.Builder()
                .tag(url)
                .url(url)
                .build();

        HttpDownloadClient.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buffer = new byte[2048];
                File fileDirectory = new File(targetFileDirectory);
                if (!fileDirectory.exists()) {
                    fileDirectory.mkdirs();
                }
                File targetFile = new File(fileDirectory, fileName);
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;

                try {
                    // The stream is taken before the status check so that the finally block closes
                    // it even for an error response.
                    inputStream = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        // A non-2xx status jumps to the catch below, so the callback gets
                        // onFailure with, for example, "HTTP 404", and no file is opened or
                        // written.
                        throw new IOException("HTTP " + response.code());
                    }
                    long fileSize = response.body().contentLength();
                    // Opening the stream creates or truncates the file, so an existing file with
                    // the same name is overwritten.
                    fileOutputStream = new FileOutputStream(targetFile);
                    long fileSizeDownloaded = 0;
                    int read;

                    while ((read = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                        fileSizeDownloaded += read;
                        // contentLength is -1 when the size is unknown, and then no progress is
                        // reported, only onComplete at the end; with 4096 bytes expected and 1024
                        // read so far, progress is (int)(1024 / 4096 * 100) = 25.
                        if (fileSize > 0) {
                            int progress = (int) (fileSizeDownloaded * 1.0f / fileSize * 100);
                            callback.onProgress(progress); // 回调下载进度
                        }
                    }

                    fileOutputStream.flush();
                    callback.onComplete(targetFile); // 回调下载完成

                } catch (Exception e) {
                    callback.onFailure(e); // 回调错误信息
                } finally {
                    // 关闭流
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        Logger.logError("关闭文件流读写："+e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 取消网络请求
     */
    public void cancelRequest(String tag) {
        HttpDownloadClient.cancelByTag(tag);
    }
}
