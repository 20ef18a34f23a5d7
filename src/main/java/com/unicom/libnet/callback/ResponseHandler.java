/*
 * Turns OkHttp call results into ResultCallback calls. onResponse rejects non-2xx statuses through
 * ErrorMapper, reads the body and checks that it is a JSON object. It then routes on the code
 * field: no code passes the raw json to onSuccess, "1" passes data, json, msg and errorMsg, and
 * any other value is an error. onFailure maps the IO exception's message instead. OkHttp calls
 * these methods on its own thread, not the main thread.
 */
package com.unicom.libnet.callback;

import android.app.Activity;
import android.text.TextUtils;

import com.unicom.libcommon.util.TraceLog;
import com.unicom.libnet.error.ApiException;
import com.unicom.libnet.error.ErrorCodes;
import com.unicom.libnet.error.ErrorMapper;
import com.unicom.libnet.util.JsonUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public class ResponseHandler implements Callback {

    private Activity activity;
    private ErrorListener errorListener;

    private ResultCallback dataCallback;

    public ResponseHandler(Activity activity, ResultCallback callback) {
        this.activity = activity;
        this.dataCallback = callback;
    }

    public ResponseHandler(ResultCallback callback) {
        this.dataCallback = callback;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) {
        TraceLog.debug("成功数据：code:" + response.code() + " \nmessage:" + response.message() + " \nurl:" + call.request().url().toString() + "\nsentRequestAtMillis:" + response.sentRequestAtMillis() + " \nisRedirect:" + response.isRedirect() + " \nreceivedResponseAtMillis:" + response.receivedResponseAtMillis());

        // Mapped up front but used only on the failure paths below; for example, a 404 gives code
        // 404 with the generic request-failed text.
        ApiException exception = ErrorMapper.mapHttpError(response.code());

        String json;
        try {
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                json = responseBody.string();
                TraceLog.debug("成功数据：" + json);
            } else {
                // Closes the unread body before returning, which releases the connection.
                response.close();
                dataCallback.onError(exception.code, exception.message);
                return;
            }
        } catch (IOException e) {
            // A failed body read keeps the status code but replaces the message.
            dataCallback.onError(exception.code, "数据异常");
            return;
        }

        if (!JsonUtils.isJson(json) || JSON.parseObject(json) == null) {
            dataCallback.onError(ErrorCodes.CODE_DATA_FORMAT_ERROR, "数据格式有误");
            return;
        }
        //返回的json里的各个数据
        JSONObject jsonObj = JSON.parseObject(json);

        String code = jsonObj.getString("code");
        String msg = jsonObj.getString("msg");
        String data = jsonObj.getString("data");
        String errorMsg = jsonObj.getString("data");

        // A response without a code field is passed on whole as the single argument.
        if (TextUtils.isEmpty(code)) {
            dataCallback.onSuccess(json);
            return;
        }

        if ("1".equals(code)) {
            dataCallback.onSuccess(data, json, msg, errorMsg);
        } else {
            // A non-numeric code makes parseInt throw NumberFormatException out of this callback.
            int errCode = Integer.parseInt(code);
            // For -201 the optional errorListener is told first, then the data callback; both get
            // the same code and msg.
            if (errCode == -201) {
                if (errorListener != null) {
                    errorListener.onError(errCode, msg);
                }
                dataCallback.onError(errCode, msg);
            } else {
                dataCallback.onError(errCode, msg);
            }
        }
    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        TraceLog.error("失败数据：" + e.toString());
        ApiException exception = ErrorMapper.mapExceptionMessage(e.getMessage());
        dataCallback.onError(exception.code, exception.message);
    }
}
