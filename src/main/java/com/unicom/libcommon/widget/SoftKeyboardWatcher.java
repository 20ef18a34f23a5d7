/*
 * Detects the soft keyboard on each global layout pass by comparing the root view's height with
 * the window's visible frame. The constructor registers on the view tree observer, so watching
 * starts as soon as the object is built. onGlobalLayout flips keyboardOpen and notifies every
 * added listener in insertion order. The isOpen argument sets the starting state, which decides
 * whether the first change reported is an open or a close.
 */
package com.unicom.libcommon.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 监听activity是否有软键盘显现
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    //监听容器
    private final View rootView;
    //是否显示
    private boolean keyboardOpen;
    //显示的高度
    private int keyboardHeight;
    //监听器
    private final List<KeyboardListener> listeners = new LinkedList<>();

    public interface KeyboardListener {
        /**
         * 键盘显示，回调键盘的高度
         *
         * @param keyboardHeight
         */
        void onSoftKeyboardOpened(int keyboardHeight);

        /**
         * 键盘隐藏
         */
        void onSoftKeyboardClosed();
    }

    public SoftKeyboardWatcher(View rootView) {
        this(rootView, false);
    }

    public SoftKeyboardWatcher(View rootView, boolean isOpen) {
        this.rootView = rootView;
        this.keyboardOpen = isOpen;

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyKeyboardClosed() {
        for (KeyboardListener listener : listeners) {
            // addListener accepts null, so null entries can be in the list and are skipped here.
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    private void notifyKeyboardOpened(int keyboardHeight) {
        // Stored only on open; after a close, getKeyboardHeight still returns the last height seen
        // while open.
        this.keyboardHeight = keyboardHeight;
        
        for (KeyboardListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        }
    }

    /**
     * 添加键盘现显监听
     *
     * @param listener
     */
    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }

    /**
     * 获取键盘高度
     * @return
     */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    /**
     * 访问键盘显示或隐藏
     * @return
     */
    public boolean isKeyboardOpen() {
        return keyboardOpen;
    }

    /**
     * 移除键盘显现监听
     *
     * @param listener
     */
    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }

    /**
     * 设置键盘现显
     * @param keyboardOpen
     */
    public void setKeyboardOpen(boolean keyboardOpen) {
        // Changes the state without notifying anyone; the next layout pass compares against this
        // value.
        this.keyboardOpen = keyboardOpen;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // Root height minus visible frame height. Example: root 2000 px with frame top 60 and
        // bottom 1200 gives 2000 - 1140 = 860, which is reported as the keyboard height. Any other
        // area outside the visible frame also counts toward this gap.
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
        // Opens above 500 px and closes below 300 px. Between the two the state stays as it is, so
        // small layout changes don't toggle it.
        if (!keyboardOpen && heightDiff > 500) {
            keyboardOpen = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpen && heightDiff < 300) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }
}
