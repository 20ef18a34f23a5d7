/*
 * Converts HTTP status codes and exception message text into ApiException values with Chinese
 * user-facing messages. Each call returns a new instance.
 */
package com.unicom.libnet.error;

import android.text.TextUtils;

public class ErrorMapper {

    public static ApiException mapHttpError(int code) {
        String message = "请求失败";
        switch (code) {
            // These client errors keep the generic request-failed text set above.
            case 400:
            case 403:
            case 404:
            case 407:
            case 409:
            case 410:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
            case 417:
                break;
            case 401:
                message = "登录名或密码不正确";
                break;
            case 405:
                message = "提交数据有误";
                break;
            case 406:
                message = "数据异常";
                break;
            case 408:
                message = "请求超时";
                break;
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
            case 505:
                message = "服务器异常";
                break;
            // Any status not listed, 2xx included, becomes unknown error, and the original code is
            // kept.
            default:
                message = "未知错误";
        }
        return new ApiException(code, message);
    }

    public static ApiException mapExceptionMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            // Null or empty text gives code 0, which is not one of the ErrorCodes values.
            return new ApiException(0, "服务器异常，请联系管理员");
        }

        int code = ErrorCodes.CODE_DEFAULT_ERROR;
        String message;
        // A case-sensitive substring search, tested in this order; for example, "connect timed
        // out" gives 408.
        if (msg.contains("time out") || msg.contains("timeout") || msg.contains("timed out")) {
            code = 408;
            message = "请求超时";
        } else if (msg.contains("No route to host") || msg.contains("failed to connect to") || msg.contains("Failed to connect to")) {
            code = 503;
            message = "服务器异常";
        } else if (msg.contains("Socket closed")) {
            // A closed socket maps to 601 with an empty message.
            code = 601;
            message = "";
        } else if (msg.contains("Software caused connection abort")) {
            code = 602;
            message = "网络消失，请检查网络";
        } else {
            message = "服务器异常，请联系管理员";
        }
        return new ApiException(code, message);
    }
}
