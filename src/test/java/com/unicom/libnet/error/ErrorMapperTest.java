/*
 * Checks how HTTP statuses and exception texts are turned into an error code and a user message.
 */
package com.unicom.libnet.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorMapperTest {

    /**
     * Joins the code and message into one string so each case is a single comparison.
     */
    private static String text(ApiException e) {
        return e.code + " " + e.message;
    }

    @Test
    public void httpStatusKeepsCodeAndGetsMessageOfItsGroup() {
        assertEquals("401 登录名或密码不正确", text(ErrorMapper.mapHttpError(401)));
        assertEquals("404 请求失败", text(ErrorMapper.mapHttpError(404)));
        assertEquals("502 服务器异常", text(ErrorMapper.mapHttpError(502)));
        // 418 gets the fallback message.
        assertEquals("418 未知错误", text(ErrorMapper.mapHttpError(418)));
    }

    @Test
    public void exceptionTextMapsToCodeFirstMatchWins() {
        // This text also contains "failed to connect", yet maps to 408, so the timeout check is
        // expected to win.
        assertEquals("408 请求超时", text(ErrorMapper.mapExceptionMessage("timeout: failed to connect to host")));
        assertEquals("503 服务器异常", text(ErrorMapper.mapExceptionMessage("Failed to connect to localhost/127.0.0.1:80")));
        assertEquals("602 网络消失，请检查网络", text(ErrorMapper.mapExceptionMessage("Software caused connection abort")));
        // Text matching no pattern gets code 1000.
        assertEquals("1000 服务器异常，请联系管理员", text(ErrorMapper.mapExceptionMessage("boom")));
    }

    @Test
    public void emptyExceptionTextMapsToZero() {
        // Null text gets code 0, unlike unmatched text (1000), with the same message.
        assertEquals("0 服务器异常，请联系管理员", text(ErrorMapper.mapExceptionMessage(null)));
    }
}
