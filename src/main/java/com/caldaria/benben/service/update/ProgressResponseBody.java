/*
 * Wraps an OkHttp response so that every read reports how many kilobytes have arrived, counting
 * bytes already saved by an earlier, resumed download. Content type and length are passed through
 * from the wrapped body. source wraps the underlying stream in a ForwardingSource that keeps a
 * running byte total.
 */
package com.caldaria.benben.service.update;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Okio;
import okio.Buffer;
import okio.BufferedSource;
import okio.Timeout;
import okio.ForwardingSource;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {
    private Response response;
    private DownloadListener listener;

    /**
     * Bytes already on disk before this response began; adding them makes progress describe the
     * whole file, not just this request.
     */
    private long resumeOffset = 0;

    public ProgressResponseBody(Response response, long resumeOffset, DownloadListener listener) {
        this.response = response;
        this.listener = listener;
        this.resumeOffset = resumeOffset;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return response.body().contentType();
    }

    @Override
    public long contentLength() {
        return response.body().contentLength();
    }

    @Override
    public BufferedSource source() {
        // Each call builds a new wrapper whose total starts at zero, so the caller should take the
        // source once.
        return Okio.buffer(new ForwardingSource(response.body().source()) {
            //当前读取字节长度
            private long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream value -1 is not added, so the total stays at the real count;
                // the listener is still notified on that final read.
                totalRead += bytesRead == -1 ? 0 : bytesRead;
                if (listener != null) {
                    // For example, with an offset of 2048 and 3072 bytes read, progress is (3072 +
                    // 2048) / 1024 = 5; the integer division truncates partial kilobytes.
                    listener.onProgress((int) ((totalRead + resumeOffset) / 1024));
                }
                return bytesRead;
            }

            @Override
            public Timeout timeout() {
                return super.timeout();
            }

            @Override
            public void close() throws IOException {
                super.close();
            }

            @Override
            public String toString() {
                return super.toString();
            }
        });
    }
}
