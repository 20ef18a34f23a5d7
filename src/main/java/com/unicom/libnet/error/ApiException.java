/*
 * Exception with a numeric code and its own public message field, separate from getMessage; the
 * cause constructor leaves message null.
 */
package com.unicom.libnet.error;

/**
 * <p>
 * 描述：异常
 */

public class ApiException extends Exception {

    //  服务器异常的错误码
    public int code;
    //  异常显示的错误提示
    public String message;

    public ApiException(Throwable e, int code) {
        super(e);
        this.code = code;
    }

    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
