package com.unicom.libnet.progress;

import com.unicom.libnet.callback.ProgressListener;

import i.d0;
import i.x;

import j.m;
import j.n;
import j.p0;
import j.u;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ProgressRequestBody extends d0 {

    private d0 delegate;
    /**
     * Held weakly so a pending upload does not keep the listener alive. get() may return null, and
     * the update is then skipped.
     */
    private WeakReference<ProgressListener> listener;
    private n sink;
    public ProgressRequestBody(d0 requestBody, ProgressListener progressListener) {
        delegate = requestBody;
        listener = new WeakReference<>(progressListener);
    }


    private p0 wrapSink(p0 sink) {
        return new u(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void N0(m source, long byteCount) throws IOException {
                super.N0(source, byteCount);
                // Read on the first write, and read again on later writes while the value is still
                // 0.
                if (contentLength == 0L)
                    contentLength = ProgressRequestBody.this.a();
                bytesWritten += byteCount;
                ProgressListener progressListener = listener.get();
                // The done flag is true when the running total equals that length. For example,
                // writes of 4096, 4096 and 1808 against 10000 report false, false, true.
                if (null != progressListener) progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }


    @Override
    public long a() throws IOException {
        return delegate.a();
    }

    @Override
    public x b() {
        return delegate.b();
    }

    @Override
    public void r(n bufferedSink) throws IOException {
        // The wrapper is built on the first call and reused, so bytesWritten keeps counting across
        // calls.
        if (null == sink) sink = j.d0.c(wrapSink(bufferedSink));
        delegate.r(sink);
        sink.flush();
    }


}
