package com.unicom.libnet.callback;

/**
 * ResponseHandler calls this only for server code -201, before ResultCallback.onError.
 */
public interface ErrorListener {
    /**
     * 错误监听
     * @param code
     * @param errorMsg
     */
    void onError(int code, String errorMsg);
}
