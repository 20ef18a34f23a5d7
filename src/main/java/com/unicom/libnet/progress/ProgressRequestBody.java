/*
 * Wraps another RequestBody so that each chunk it writes is counted and reported to a
 * ProgressListener. Length and type come straight from the delegate, while writeTo sends the
 * delegate's output through a counting ForwardingSink that Okio buffers.
 */
package com.unicom.libnet.progress;

import com.unicom.libnet.callback.ProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class ProgressRequestBody extends RequestBody {

    private RequestBody delegate;
    /**
     * Held weakly, so once the listener is garbage collected the reports stop while the upload
     * itself goes on.
     */
    private WeakReference<ProgressListener> listener;
    private BufferedSink sink;
    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        delegate = requestBody;
        listener = new WeakReference<>(progressListener);
    }


    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;
            long contentLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write; a delegate reporting -1 keeps -1, so
                // done is never true. Example: 1000 bytes written as 512 then 488 reports (512,
                // 1000, false), then (1000, 1000, true).
                if (contentLength == 0L)
                    contentLength = ProgressRequestBody.this.contentLength();
                bytesWritten += byteCount;
                ProgressListener progressListener = listener.get();
                if (null != progressListener) progressListener.onProgress(bytesWritten, contentLength, bytesWritten == contentLength);
            }
        };
    }


    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // A new wrapper is built on each call around the given sink, so bytesWritten starts again
        // from zero.
        sink = Okio.buffer(wrapSink(bufferedSink));
        delegate.writeTo(sink);
        // Pushes bytes still held in the Okio buffer through the counting wrapper, so they are
        // written on and reported.
        sink.flush();
    }


}
