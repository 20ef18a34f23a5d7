/*
 * Feeds crafted OkHttp responses straight into ResponseHandler.onResponse and records each
 * callback as a line in events, so the tests can check which callbacks fired, in what order and
 * with which arguments.
 */
package com.unicom.libnet.callback;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseHandlerTest {

    /**
     * Checked right after respond, so each test expects its callbacks to have arrived by the time
     * onResponse returns.
     */
    private final List<String> events = new ArrayList<>();
    private final ResponseHandler handler = new ResponseHandler(new ResultCallback() {
        @Override
        public void onSuccess(String data, String... otherData) {
            events.add("success " + data + " " + Arrays.toString(otherData));
        }

        @Override
        public void onError(int code, String msg) {
            events.add("error " + code + " " + msg);
        }
    });

    private void respond(int status, String body) {
        Request request = new Request.Builder().url("http://localhost/api").build();
        // A dynamic proxy stands in for Call; every method it is asked for returns the request.
        Call call = (Call) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class[]{Call.class}, (p, m, a) -> request);
        handler.onResponse(call, new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(status).message("m")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build());
    }

    @Test
    public void httpErrorStatusGivesMappedError() {
        // The body holds code 1, yet the HTTP status alone decides the error.
        respond(503, "{\"code\":1}");
        assertEquals(Arrays.asList("error 503 服务器异常"), events);
    }

    @Test
    public void nonJsonBodyIsFormatError() {
        respond(200, "<html>busy</html>");
        assertEquals(Arrays.asList("error 1001 数据格式有误"), events);
    }

    @Test
    public void code1PassesDataThenRawJsonMsgAndData() {
        // On code 1, data is passed first, then the raw JSON, msg and data as extra arguments.
        String json = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"a\":2}}";
        respond(200, json);
        assertEquals(Arrays.asList("success {\"a\":2} [" + json + ", ok, {\"a\":2}]"), events);
    }

    @Test
    public void missingCodePassesRawJsonOnly() {
        // Without a code, the whole JSON is the data and no extra arguments follow.
        respond(200, "{\"openid\":\"x\"}");
        assertEquals(Arrays.asList("success {\"openid\":\"x\"} []"), events);
    }

    @Test
    public void otherCodeGivesErrorWithMsgAndSkipsListener() {
        // The listener is set but not reached for code 0.
        handler.setErrorListener((code, msg) -> events.add("listener " + code));
        respond(200, "{\"code\":0,\"msg\":\"bad\"}");
        assertEquals(Arrays.asList("error 0 bad"), events);
    }

    @Test
    public void tokenExpiredCodeReachesListenerFirst() {
        handler.setErrorListener((code, msg) -> events.add("listener " + code + " " + msg));
        respond(200, "{\"code\":-201,\"msg\":\"expired\"}");
        // For -201 the listener is told before onError.
        assertEquals(Arrays.asList("listener -201 expired", "error -201 expired"), events);
    }
}
