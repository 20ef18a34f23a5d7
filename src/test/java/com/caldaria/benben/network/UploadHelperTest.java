/*
 * Uploads a temporary file through the upload helper and expects the server to answer with a
 * single entry. Fetching that entry's path over the network must return exactly the bytes that
 * were written.
 */
package com.caldaria.benben.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.bean.login.UploadImageBean;
import com.caldaria.benben.manager.ApiUrls;
import com.unicom.libnet.callback.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadHelperTest {

    private String data;

    @Test
    public void uploadedFileIsStoredAndServedBack() throws Exception {
        byte[] content = "avatar bytes".getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), content);
        AppRun.settle();
        // Both callbacks write into data, an error as code and message, so the parse below sees
        // whatever the server answered.
        UploadHelper.getInstance().uploadFiles("", ApiUrls.UPLOAD_FILE, Collections.singletonList(file), new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extras) {
                data = response;
            }

            @Override
            public void onError(int code, String msg) {
                data = code + " " + msg;
            }
        });
        AppRun.settle();
        // The response body is read as a JSON array of upload results; one file was sent, so
        // exactly one entry is expected.
        List<UploadImageBean> uploaded = JSON.parseArray(data, UploadImageBean.class);
        assertEquals(1, uploaded.size());
        // Opening the returned path as a URL shows that the server kept the file and serves it at
        // that address.
        try (InputStream in = new URL(uploaded.get(0).getPath()).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }
}
