/*
 * Uploads local files by HTTP POST through HttpDownloadClient, the same client DownloadManager
 * uses, and passes each response to a ResponseHandler wrapping the caller's ResultCallback.
 * uploadFile and uploadFileWithProgress wrap their body in ProgressRequestBody together with the
 * caller's ProgressListener. uploadFiles and uploadFilesWithParams build multipart forms from
 * several files, and uploadFileBody sends one file as the raw body. Every upload logs the request
 * and, with no network, reports error 1002 to the callback on the calling thread without sending.
 * Bad input that is caught before the request is built is reported as 2001.
 */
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

import com.alibaba.fastjson.JSON;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UploadHelper {
    /**
     * Created lazily by getInstance; the class holds no other state.
     */
    private static UploadHelper instance;

    //获取单例
    public static UploadHelper getInstance() {
        if (instance == null) {
            instance = new UploadHelper();
        }
        return instance;
    }

    /**
     * Checks run in order: a null or empty path, then a missing file; either one ends the call
     * with code 2001 before any request is built or the network is checked.
     */
    public void uploadFile(Object tag, String url, String filePaht, ResultCallback callback,
                           ProgressListener listener) {

        if (TextUtils.isEmpty(filePaht)) {
            callback.onError(2001, "文件路径有误");
            return;
        }
        File file = new File(filePaht);
        if (!file.exists()) {
            callback.onError(2001, "文件不存在");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建 multipart 请求体
        builder.setType(MultipartBody.FORM);

        // The body reads the file when the request is written, not here, so the file must still
        // exist at send time.
        RequestBody fileBody = RequestBody.create(file, MediaTypes.MULTIPART_TYPE);
        // Prefixing the current milliseconds gives repeated uploads of the same file different
        // part file names; for example, a.jpg sent at 1234 ms becomes 1234_a.jpg.
        String fileName = (System.currentTimeMillis() + "_" + file.getName());
        builder.addFormDataPart("file", fileName, fileBody);
        MultipartBody body = builder.build();
        // The wrapper receives the whole multipart body, so any progress it reports covers the
        // form boundaries and part headers as well as the file bytes.
        ProgressRequestBody progressRequestBody =
                new ProgressRequestBody(body, listener);

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(progressRequestBody)
                .build();

        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + fileName + "\n" + filePaht);

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .newCall(request)
                    .enqueue(new ResponseHandler(callback));
        }

    }

    public void uploadFileWithProgress(Object tag, String url, String filePath, ResultCallback
            callback, ProgressListener listener) {
        // The file is sent as the raw octet-stream body, with no multipart form, no existence
        // check and no renaming.
        RequestBody fileBody = RequestBody.create(new File(filePath), MediaTypes.OCTET_STREAM_TYPE);
        ProgressRequestBody processRequestBody =
                new ProgressRequestBody(fileBody, listener);

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(processRequestBody)
                .build();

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
                    .newCall(request)
                    .enqueue(new ResponseHandler(callback));
        }
    }

    public void uploadFiles(Object tag, String url, List<File> files, ResultCallback callback) {
        // files must not be null; an empty list is rejected here with 2001 because OkHttp cannot
        // build a multipart body with no parts.
        if (files.isEmpty()) {
            callback.onError(2001, "请选择文件");
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建 multipart 请求体
        builder.setType(MultipartBody.FORM);

        for (File file : files) {
            RequestBody fileBody = RequestBody.create(file, MediaTypes.OCTET_STREAM_TYPE);
            // Each file gets its own part under the shared field name file[] and keeps its own
            // file name, so a list of three files yields three parts.
            builder.addFormDataPart("file[]", file.getName(), fileBody);
        }

        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(body)
                .build();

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
                    .newCall(request)
                    .enqueue(new ResponseHandler(callback));
        }
    }

    /**
     * Unlike uploadFiles, this method does not reject an empty file list; OkHttp's build throws
     * IllegalStateException if neither files nor params add a part.
     */
    public void uploadFilesWithParams(Object tag, String url, Map<String, Object> params, List<File> files, ResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        //创建 multipart 请求体
        builder.setType(MultipartBody.FORM);

        for (File file : files) {
            RequestBody fileBody = RequestBody.create(file, MediaTypes.OCTET_STREAM_TYPE);
            // Here files use the field name file, not file[] as in uploadFiles.
            builder.addFormDataPart("file", file.getName(), fileBody);
        }

        if (params != null && params.size() > 0) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Keys and values go through String.valueOf, so a null value is sent as the text
                // null and the number 5 as 5.
                builder.addFormDataPart(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        MultipartBody body = builder.build();

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(body)
                .build();

        // Only the params are logged here; the file names are not.
        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));

        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            HttpDownloadClient.getInstance()
                    .newCall(request)
                    .enqueue(new ResponseHandler(callback));
        }
    }

    /**
     * Works like uploadFileWithProgress but without the progress wrapper: the file is posted as
     * the raw octet-stream body.
     */
    public void uploadFileBody(Object tag, String url, String filePath, ResultCallback callback) {
        RequestBody fileBody = RequestBody.create(new File(filePath), MediaTypes.OCTET_STREAM_TYPE);

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(fileBody)
                .build();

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
                    .newCall(request)
                    .enqueue(new ResponseHandler(callback));
        }
    }

}
