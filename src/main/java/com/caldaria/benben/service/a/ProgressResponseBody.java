package com.caldaria.benben.service.a;

import androidx.annotation.Nullable;

import i.e0;
import i.f0;
import i.x;

import j.d0;
import j.m;
import j.o;
import j.t0;
import j.v;

import java.io.IOException;

public class ProgressResponseBody extends f0 {
    private e0 response;
    private DownloadListener listener;

    private long resumeOffset = 0;

    public ProgressResponseBody(e0 response, long resumeOffset, DownloadListener listener) {
        this.response = response;
        this.listener = listener;
        this.resumeOffset = resumeOffset;
    }

    @Override
    @Nullable
    public x J() {
        return response.i0().J();
    }

    @Override
    public long F() {
        return response.i0().F();
    }

    @Override
    public o r0() {
        return d0.d(new v(response.i0().r0()) {
            //当前读取字节长度
            private long totalRead = 0;

            @Override
            public long D1(m sink, long byteCount) throws IOException {
                long bytesRead = super.D1(sink, byteCount);
                totalRead += bytesRead == -1 ? 0 : bytesRead;
                if (listener != null) {
                    listener.onProgress((int) ((totalRead + resumeOffset) / 1024));
                }
                return bytesRead;
            }

            @Override
            public t0 l() {
                return super.l();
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
