/* A stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.listener.LockClickListener: click on the full-screen lock. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
