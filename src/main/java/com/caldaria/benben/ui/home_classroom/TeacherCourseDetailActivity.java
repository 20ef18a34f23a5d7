/*
 * Shows one teacher course, fetched by the id passed in the intent: title, view count, creation
 * time, an HTML description and an inline video player with a thumbnail. The request callback only
 * stores courseDetail and posts successWhat or errorWhat; handleMessage then runs showDetail.
 * OrientationUtils and the _isPlay and _isPause flags tie the player to the activity lifecycle.
 * Rotation is enabled once playback is prepared, configuration changes reach the player only while
 * it plays and is not paused, and the player is released on destroy only if it ever played.
 */
package com.caldaria.benben.ui.home_classroom;

import android.content.res.Configuration;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_classroom.TeacherCourseDetailBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.caldaria.benben.common.log.Logger;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TeacherCourseDetailActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_bar_right)
    ImageView iv_bar_right;
    @BindView(R.id.video_teacher_course)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.tv_teacher_course_name)
    TextView tv_teacher_course_name;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_course_desc)
    TextView tv_course_desc;

    /**
     * Message codes matched in handleMessage; their values only need to differ from each other.
     */
    private final int successWhat = 110;
    private final int errorWhat = 109;
    private TeacherCourseDetailBean courseDetail;
    private OrientationUtils orientationUtils;
    /**
     * Set in onPrepared and never reset; it gates configuration forwarding and release.
     */
    private boolean _isPlay;
    /**
     * True between onPause and onResume.
     */
    private boolean _isPause;
    /**
     * Video address with relative paths resolved against the base URL; it is also the fallback
     * thumbnail source.
     */
    private String fileUrl;

    /**
     * Sends the intent extra as the only parameter; the parsed bean is kept in courseDetail for
     * showDetail.
     */
    private void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("", getIntent().getStringExtra(""));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.teacherCourseDetailUrl, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... params) {
                Logger.logInfo("" + response);
                courseDetail = JSON.parseObject(response, TeacherCourseDetailBean.class);
                if (courseDetail != null) {
                    handler.sendMsg(successWhat);
                } else {
                    handler.sendMsg(errorWhat, "");
                }
            }

            @Override
            public void onError(int responseCode, String errorMsg) {
                Logger.logInfo("" + responseCode + "   " + errorMsg);
                handler.sendMsg(errorWhat, errorMsg);
            }
        });
    }

    private void showDetail() {
        if (courseDetail != null) {
            tv_teacher_course_name.setText(courseDetail.getTitle() == null ? "" : courseDetail.getTitle());
            tv_create_time.setText(courseDetail.getCreate_time() == null ? "" : courseDetail.getCreate_time());
            tv_look_num.setText(String.valueOf(courseDetail.getBrowse_num()));
            // Images inside the description are loaded into the TextView through Glide, and the
            // movement method reports taps on image spans to the handler.
            tv_course_desc.setText(Html.fromHtml(courseDetail.getDesc() == null ? "" : courseDetail.getDesc(), new GlideImageGetter(tv_course_desc, this), null));
            tv_course_desc.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));

            fileUrl = courseDetail.getFile_text();
            // A path not starting with "http" counts as relative, e.g. "/upload/a.mp4" becomes
            // ApiUrls.baseUrl + "/upload/a.mp4"; null stays null.
            if (fileUrl != null && !fileUrl.startsWith("http")) fileUrl = ApiUrls.baseUrl + fileUrl;

            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Uses the picture as the thumbnail when there is one, otherwise loads the video
            // address into the thumbnail view.
            if (!TextUtils.isEmpty(courseDetail.getPic_text())) {
                GlideImageLoader.loadRoundedCorners(imageView, courseDetail.getPic_text(), context);
            } else {
                GlideImageLoader.loadRoundedCorners(imageView, fileUrl, context);
            }
            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, videoPlayer);
            // Automatic rotation is off so that OrientationUtils controls it; touch gestures are
            // on, there is no Wi-Fi prompt, and the stream is cached while it plays.
            new GSYVideoOptionBuilder()
                    .setThumbImageView(imageView)
                    .setIsTouchWiget(true)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setAutoFullWithSize(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setNeedShowWifiTip(false)
                    .setUrl(fileUrl)
                    .setCacheWithPlay(true)
                    .setVideoTitle(courseDetail.getTitle() == null ? "" : courseDetail.getTitle())
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                        }

                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            //开始播放了才能旋转和全屏
                            orientationUtils.setEnable(true);
                            _isPlay = true;
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            // Leaving fullscreen turns the screen back to portrait.
                            if (orientationUtils != null) orientationUtils.backToProtVideo();
                        }
                    })
                    .setLockClickListener(new LockClickListener() {
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (orientationUtils != null) {//配合下方的onConfigurationChanged
                                // Locked controls stop OrientationUtils from rotating; unlocking
                                // enables it again.
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    })
                    .build(videoPlayer);
            //设置全屏按键功能
            videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orientationUtils.resolveByClick();//直接横屏
                    videoPlayer.startWindowFullscreen(activity, true, true);//第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                }
            });
            // The inline player hides its own title and back button; the activity's action bar has
            // a back icon.
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.iv_page_back, R.id.iv_bar_right})
    public void onViewClicked(View view) {
        // The right icon posts an EventBusBean to subscribers, closes TeacherInformationActivity
        // and then finishes this activity.
        switch (view.getId()) {
            case R.id.iv_page_back:
                onBackPressed();
                break;
            case R.id.iv_bar_right:
                //通知并关闭教师相关页面
                EventBus.getDefault().post(new EventBusBean("", 120));
                ActivityUtils.finishActivity(TeacherInformationActivity.class);
                finish();
                break;
        }

    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both codes dismiss the loading dialog; an error leaves the views unfilled and logs the
        // message only if one came.
        if (msg.what == successWhat) {
            dismissLoading();
            showDetail();
        } else if (msg.what == errorWhat) {
            dismissLoading();
            if (msg.obj != null) logMessage((String) msg.obj);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_course_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Turns back to portrait first; if the player was in window fullscreen, backFromWindowFull
        // leaves it and consumes the press, so the activity stays open.
        if (orientationUtils != null) orientationUtils.backToProtVideo();
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //配置信息改变，屏幕手动旋转
        if (_isPlay && !_isPause) videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }

    @Override
    protected void onPause() {
        // Acts on the current player, which may be the fullscreen one rather than the inline view.
        videoPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        _isPause = true;
    }

    //播放暂停相关
    @Override
    protected void onResume() {
        videoPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        _isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
        // Releases the player only if playback was prepared; the orientation listener is released
        // whenever showDetail created it.
        if (_isPlay) videoPlayer.getCurrentPlayer().release();
        if (orientationUtils != null) orientationUtils.releaseListener();//屏幕旋转辅助相关的
    }

    @Override
    protected void initData() {
        // Starts the detail request; nothing is filled in until the success message arrives.
        loadDetail();
    }

    @Override
    protected void initView() {
        // Shows the right icon that onViewClicked uses to close the teacher pages.
        iv_bar_right.setVisibility(View.VISIBLE);
        iv_bar_right.setImageResource(R.drawable.home_index);
    }
}
