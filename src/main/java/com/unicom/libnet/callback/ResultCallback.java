/*
 * Receives an outcome: success strings, or an error code with a message.
 */
package com.unicom.libnet.callback;

/**
 * 结果回调
 */
public interface ResultCallback {
    void onSuccess(String data, String... otherData);

    void onError(int code, String msg);
}
