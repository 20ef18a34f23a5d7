package com.caldaria.benben.network;

import android.text.TextUtils;

import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.ProgressListener;
import com.unicom.libnet.callback.ResponseHandler;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpDownloadClient;
import com.unicom.libnet.network.NetWorkUtil;
import com.unicom.libnet.progress.ProgressRequestBody;
import com.unicom.libnet.util.MediaTypes;

import i.c0;
import i.d0;
import i.x;
import i.y;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Sends uploads through HttpDownloadClient, the same client DownloadManager uses, and hands every
 * result to a ResponseHandler.
 */
public class UploadHelper {
    private static UploadHelper instance;

    //获取单例
    public static UploadHelper getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new UploadHelper();
        }
        return instance;
    }

    public void uploadFile(Object tag, String url, String filePaht, ResultCallback callback,
                           ProgressListener listener) {

        // Only this method checks its path. An empty path or a missing file ends with 2001 before
        // anything is built or sent.
        if (TextUtils.isEmpty(filePaht)) {
            callback.onError(2001, "文件路径有误");
            return;
        }
        File file = new File(filePaht);
        if (!file.exists()) {
            callback.onError(2001, "文件不存在");
            return;
        }
        y.a builder = new y.a();
        //创建 multipart 请求体
        builder.g(y.k);

        d0 fileBody = d0.c(file, MediaTypes.MULTIPART_TYPE);
        // Example: "a.jpg" becomes "<current millis>_a.jpg", so the same file uploaded in
        // different milliseconds is sent under different names.
        String fileName = (System.currentTimeMillis() + "_" + file.getName());
        builder.b("file", fileName, fileBody);
        y body = builder.f();
        // Wraps the whole multipart body, not the file part alone.
        ProgressRequestBody progressRequestBody =
                new ProgressRequestBody(body, listener);

        c0 request = new c0.a()
                .A(tag)
                .B(url)
                .r(progressRequestBody)
                .b();

        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + fileName + "\n" + filePaht);

        // The body is built before this check. With no network nothing is sent, and the callback
        // gets 1002.
        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .a(request)
                    .x(new ResponseHandler(callback));
        }

    }

    /**
     * The raw file is the entire body, wrapped for progress. filePath is not checked, and a null
     * path throws NullPointerException from the File constructor.
     */
    public void uploadFileWithProgress(Object tag, String url, String filePath, ResultCallback
            callback, ProgressListener listener) {
        d0 fileBody = d0.c(new File(filePath), MediaTypes.OCTET_STREAM_TYPE);
        ProgressRequestBody processRequestBody =
                new ProgressRequestBody(fileBody, listener);

        c0 request = new c0.a()
                .A(tag)
                .B(url)
                .r(processRequestBody)
                .b();

        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + filePath);

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .a(request)
                    .x(new ResponseHandler(callback));
        }
    }

    public void uploadFiles(Object tag, String url, List<File> files, ResultCallback callback) {
        y.a builder = new y.a();
        //创建 multipart 请求体
        builder.g(y.k);

        // Every file goes under the part name "file[]" with its own name unprefixed, so two files
        // with the same name are sent under identical names. A null list throws
        // NullPointerException here.
        for (File file : files) {
            d0 fileBody = d0.c(file, x.j("application/octet-stream"));
            builder.b("file[]", file.getName(), fileBody);
        }

        y body = builder.f();

        c0 request = new c0.a()
                .A(tag)
                .B(url)
                .r(body)
                .b();

        Logger.logInfo(tag + "   请求时数据：" + url);

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .a(request)
                    .x(new ResponseHandler(callback));
        }
    }

    public void uploadFilesWithParams(Object tag, String url, Map<String, Object> params, List<File> files, ResultCallback callback) {
        y.a builder = new y.a();
        //创建 multipart 请求体
        builder.g(y.k);

        // Files are added before params, so the file parts come first in the body. All of them use
        // the part name "file", unlike uploadFiles.
        for (File file : files) {
            d0 fileBody = d0.c(file, x.j("application/octet-stream"));
            builder.b("file", file.getName(), fileBody);
        }

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null key or value into the text "null".
                builder.a(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        y body = builder.f();

        c0 request = new c0.a()
                .A(tag)
                .B(url)
                .r(body)
                .b();

        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + f.a.a.a.toJSONString(params));

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .a(request)
                    .x(new ResponseHandler(callback));
        }
    }

    /**
     * Works like uploadFileWithProgress, but with no progress wrapper and no path check.
     */
    public void uploadFileBody(Object tag, String url, String filePath, ResultCallback callback) {
        d0 fileBody = d0.c(new File(filePath), MediaTypes.OCTET_STREAM_TYPE);

        c0 request = new c0.a()
                .A(tag)
                .B(url)
                .r(fileBody)
                .b();

        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + filePath);

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .a(request)
                    .x(new ResponseHandler(callback));
        }
    }

}
