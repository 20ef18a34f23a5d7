/*
 * Plays the video of an order item that arrives in the launching intent under "bean", starting
 * playback as soon as the view is built. initView reads the item and calls initPlayer, which
 * builds an absolute URL, a thumbnail and the player options, then starts playback. Player
 * callbacks set isPlayed, and the lifecycle methods pause, resume and release the player. isPlayed
 * and isPaused together decide whether rotation changes are forwarded to the player. One
 * OrientationUtils instance is shared by the callbacks, the full-screen button and back handling
 * to move between portrait and full screen.
 */
package com.caldaria.benben.ui.order;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.order_pay.OrderItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity extends BaseThemeActivity {

    /**
     * Absolute address used both for the thumbnail and for the stream.
     */
    private String videoUrl;
    private OrderItemBean orderItem;
    private StandardGSYVideoPlayer videoPlayer;//视频播放器
    private OrientationUtils orientationUtils;//手机方向控制类
    private boolean isPlayed;//视频是否已经播放
    private boolean isPaused;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {
        // Null if the intent lacks the extra, in which case initPlayer skips all setup and the
        // player stays unconfigured.
        orderItem = (OrderItemBean) getIntent().getSerializableExtra("bean");
        videoPlayer = findViewById(R.id.video_play);
        initPlayer();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        if (orderItem != null) {
            videoUrl = orderItem.getFile();
            // Relative paths get the API base URL in front. For example, "/v/a.mp4" becomes
            // baseUrl + "/v/a.mp4", while any value starting with "http", https included, is kept
            // as is.
            if(!videoUrl.startsWith("http")){
                videoUrl = ApiUrls.baseUrl + videoUrl;
            }

            ImageView iv_thumb = new ImageView(this);
            iv_thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The thumbnail is loaded from the video URL itself through Glide.
            GlideImageLoader.loadRoundedCorners(iv_thumb, videoUrl, this.context);

            orientationUtils = new OrientationUtils(this, videoPlayer);//屏幕旋转和窗口化切换控制类

            GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
            // Touch gestures are on, auto-rotation and landscape lock are off, and full screen
            // follows the video's size with no animation; setCacheWithPlay caches the stream while
            // it plays.
            gsyVideoOption.setThumbImageView(iv_thumb)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setUrl(videoUrl)
                    .setCacheWithPlay(true)
                    .setVideoTitle(""+orderItem.getName())
                    .setVideoAllCallBack(new GSYSampleCallBack() {//视频播放回调
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            if (orientationUtils != null) {
                                orientationUtils.backToProtVideo();
                            }
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Rotation handling is switched on only once the video is prepared.
                            // isPlayed then allows release in onDestroy and config forwarding.
                            orientationUtils.setEnable(true);
                            isPlayed = true;
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                        }
                    }).setLockClickListener(new LockClickListener() {//锁屏按钮点击回调
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        // While the lock is on, orientation changes are ignored.
                        orientationUtils.setEnable(!lock);
                    }
                }
            }).build(videoPlayer);


            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {//全屏按钮点击事件
                @Override
                public void onClick(View v) {
                    // Rotates the screen first, then opens the player's full-screen window.
                    orientationUtils.resolveByClick();

                    videoPlayer.startWindowFullscreen(activity, true, true);
                }
            });

            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Returns to portrait before deciding whether to leave the screen.
            orientationUtils.backToProtVideo();
        }

        // If the player was in full screen, back only exits full screen and the activity stays
        // open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Forwarded only after the video has been prepared and while the activity is not paused.
        if (isPlayed && !isPaused) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release happens only if playback ever reached onPrepared.
        if(isPlayed){
            videoPlayer.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    protected void onPause() {
        // Pauses the current player before the base class pauses; isPaused then blocks
        // configuration forwarding until onResume.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPaused = false;
    }
}
