package com.caldaria.benben.common.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/** Handler of the screens: hands every message to its {@link MessageCallback}. */
public class ThemeHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<MessageCallback> callback;

    public ThemeHandler(MessageCallback callback, Looper looper) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback target = callback.get();
        if (target != null) {
            target.handleMessage(msg);
        }
    }

    /** Sends {@code what} only. */
    public void sendMsg(int what) {
        sendEmptyMessage(what);
    }

    /** Sends {@code what} with the text in {@code msg.obj}. */
    public void sendMsg(int what, String text) {
        sendMessage(obtainMessage(what, text));
    }
}
