/* A stand-in for GSYVideoPlayer com.shuyu.gsyvideoplayer.GSYVideoManager (native player): leaving full screen on back. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    /** Brings a full-screen player of this activity back to its place; true if there was one. */
    public static boolean backFromWindowFull(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        StandardGSYVideoPlayer player = findFull(((Activity) context).getWindow().getDecorView());
        if (player == null) {
            return false;
        }
        player.onBackFullscreen();
        return true;
    }

    private static StandardGSYVideoPlayer findFull(View view) {
        if (view instanceof StandardGSYVideoPlayer && ((StandardGSYVideoPlayer) view).isIfCurrentIsFullscreen()) {
            return (StandardGSYVideoPlayer) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                StandardGSYVideoPlayer found = findFull(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
