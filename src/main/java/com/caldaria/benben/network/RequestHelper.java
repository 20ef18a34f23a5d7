/*
 * Sends requests through the shared HttpCacheClient and passes each response to a ResponseHandler
 * wrapping the caller's ResultCallback. requestWithParams posts the map as a form body.
 * requestWithUserToken does the same, adding a user-token header read from LoginCache and an extra
 * error listener. requestSimple issues a plain GET. Every method first builds and logs the request
 * and then checks connectivity; with no network the callback gets error 1002 at once on the
 * calling thread and nothing is sent.
 */
package com.caldaria.benben.network;

import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.ErrorListener;
import com.unicom.libnet.callback.ResponseHandler;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libnet.network.NetWorkUtil;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;

import okhttp3.FormBody;
import okhttp3.Request;

import java.util.Map;

public class RequestHelper {

    /**
     * 获取单例
     */
    public static RequestHelper getInstance() {
        // The holder class is loaded only on the first call, so the instance is created lazily and
        // JVM class initialization guarantees that only one is made.
        return SingletonHolder.instance;
    }

    /**
     * 在请求体中添加参数
     */
    public void requestWithParams(Object tag, String url, Map<String, String> params, ResultCallback callback) {

        // A null or empty map still yields a POST, with an empty form body.
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }

        FormBody formBody = builder.build();

        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .post(formBody)
                .build();
        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            ResponseHandler handler = new ResponseHandler(callback);
            HttpCacheClient.getInstance().newCall(request).enqueue(handler);
        }
    }

    public void requestWithUserToken(Object tag, String url, Map<String, String> params, ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        FormBody formBody = builder.build();
        // Read on every call, so a token stored after login is used without restarting; the same
        // name serves as the cache key and the header name.
        String usetToken = LoginCache.getInstance().getLoginValue("user-token");
        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
                .header("user-token", usetToken)
                .post(formBody)
                .build();
        Logger.logInfo(tag + "   请求时数据：" + url + "\n" + JSON.toJSONString(params));
        if (!NetWorkUtil.isNetworkAvailable()) {
            callback.onError(1002, "请检查网络");
            Logger.logError(tag + "    " +
                    "是否有网络连接:" + NetWorkUtil.isNetworkConnected() + "  " +
                    "网络是否可用:" + NetWorkUtil.isNetworkAvailable() + " " +
                    "获取当前网络连接的类型信息:" + NetWorkUtil.getNetworkType() + "   " +
                    "运营商信息：" + NetWorkUtil.getNetworkType());
        } else {
            ResponseHandler handler = new ResponseHandler(callback);
            // Set before the call is enqueued, so the listener is in place before any response can
            // arrive.
            handler.setErrorListener(new ErrorListener() {
                @Override
                public void onError(int code, String msg) {
                    // 错误码 -201 时通过 EventBus 发出通知
                    if (code == -201) {
                        EventBus.getDefault().post(new EventBusBean(msg, 100));
                    }
                }
            });
            HttpCacheClient.getInstance().newCall(request).enqueue(handler);
        }
    }

    /**
     * No body is set, so Request.Builder's default method, GET, is used; any parameters must
     * already be in the url.
     */
    public void requestSimple(Object tag, String url, ResultCallback callback) {
        Request request = new Request.Builder()
                .tag(tag)
                .url(url)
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
            ResponseHandler handler = new ResponseHandler(callback);
            HttpCacheClient.getInstance().newCall(request).enqueue(handler);
        }
    }



    private static class SingletonHolder {
        private static final RequestHelper instance = new RequestHelper();
    }

}
