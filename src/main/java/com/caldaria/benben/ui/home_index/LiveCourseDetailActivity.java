/*
 * Shows the details of one live class and gates watching it on the cached user's VIP flag.
 * initData sends the detail request with the user token and the intent's "aid" extra. The callback
 * stores the parsed bean in liveClassDetail and posts successWhat or failWhat to handler, and
 * handleMessage then fills the text views, the HTML description and the image banner. The pay
 * button's label and its click action both come from userInfo, which is reloaded whenever
 * LoginCache reports a login change. When the activity is finishing, onPause unregisters that
 * listener and cancels pending requests.
 */
package com.caldaria.benben.ui.home_index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.BannerImageAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_classroom.LiveClassDetailBean;
import com.caldaria.benben.bean.home_index.BannerBean;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.TwoChoiceCopyDialog;
import com.caldaria.benben.ui.home_mine.member.MemberActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveCourseDetailActivity extends BaseThemeActivity {

    @BindView(R.id.btn_pay_vip)
    Button btn_pay_vip;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.tv_course_desc)
    TextView tv_course_desc;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_live_class_name)
    TextView tv_live_class_name;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_teacher_desc)
    TextView tv_teacher_desc;
    @BindView(R.id.tv_teacher_english_name)
    TextView tv_teacher_english_name;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    /**
     * Cached login state read in initView and refreshed by the login listener; null means not
     * logged in, and onViewClicked relies on that to route to the login screen.
     */
    private UserInfoBean userInfo;
    @BindView(R.id.iv_teacher_head)
    ImageView iv_teacher_head;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Written by the request callback and read by bindCourseData and the pay button; it stays null
     * until a detail has parsed successfully.
     */
    private LiveClassDetailBean liveClassDetail;
    /**
     * These two codes must differ and stay constant values, because handleMessage uses them as
     * switch case labels.
     */
    private final int successWhat = 110;
    private final int failWhat = 109;

    private void loadLiveCourseDetail() {
        Map<String, String> map = new HashMap<>();
        // The course id comes from the launching intent's "aid" extra, so a missing extra puts
        // null into the parameter map.
        map.put("", getIntent().getStringExtra("aid"));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.liveClassDetail, map, new ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, String... args) {
                Logger.logInfo(jsonStr + "");
                // A null parse result is treated as a failure, so bindCourseData only ever runs
                // with a non-null bean.
                liveClassDetail = JSON.parseObject(jsonStr, LiveClassDetailBean.class);
                if (liveClassDetail != null) {
                    handler.sendMsg(successWhat);
                } else {
                    // The empty message is non-null, so handleMessage still calls logMessage for
                    // it.
                    handler.sendMsg(failWhat, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(code + "   " + msg);
                // The server message can be null, and in that case handleMessage clears loading
                // without showing any text.
                handler.sendMsg(failWhat, msg);
            }
        });
    }

    private void openLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        LongCenterToaster.getInstance().showToast("您还没有的登录，请先登录");
        startActivity(intent);
    }

    private void showShareDialog(LiveClassDetailBean liveClassDetail) {
        // The dialog shows the broadcast URL, and that same URL is what onAgree copies.
        TwoChoiceCopyDialog choiceCopyDialog = new TwoChoiceCopyDialog(context, "", liveClassDetail.getBroadcast_url(), "", "");
        choiceCopyDialog.setOnClickListener(new TwoChoiceCopyDialog.CopyChoiceListener() {
            // Places the broadcast URL on the system clipboard as plain text with the label
            // "Label", then confirms to the user through logMessage.
            @Override
            public void onAgree() {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", liveClassDetail.getBroadcast_url());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                logMessage("已复制到粘贴板");
            }

            @Override
            public void onCancel() {

            }
        });
        choiceCopyDialog.show();
    }

    /**
     * Every nullable string is shown as "" rather than null, so a partial response still binds
     * cleanly; if liveClassDetail is null the screen is left unchanged.
     */
    private void bindCourseData() {
        if (liveClassDetail != null) {
            tv_live_class_name.setText(liveClassDetail.getTitle() == null ? "" : liveClassDetail.getTitle());
            tv_live_time.setText(liveClassDetail.getStart_time() == null ? "" : liveClassDetail.getStart_time());
            tv_create_time.setText(liveClassDetail.getCreate_time() == null ? "" : liveClassDetail.getCreate_time());
            // String.valueOf turns the count into text, because setText with a raw int would be
            // read as a string resource id.
            tv_look_num.setText(String.valueOf(liveClassDetail.getBrowse_num()));
            GlideImageLoader.loadAvatarNoPlaceholder(context, liveClassDetail.getAvatar_text(), iv_teacher_head);
            tv_teacher_name.setText(liveClassDetail.getTeacher_name() == null ? "" : liveClassDetail.getTeacher_name());
            tv_teacher_english_name.setText(liveClassDetail.getTeacher_enligsh_name() == null ? "" : liveClassDetail.getTeacher_enligsh_name());
            tv_teacher_desc.setText(liveClassDetail.getTeacher_desc() != null ? liveClassDetail.getTeacher_desc() : "");
            // The description is HTML, and GlideImageGetter supplies the drawables for its image
            // tags; a null description renders as empty text.
            tv_course_desc.setText(Html.fromHtml(liveClassDetail.getDesc() == null ? "" : liveClassDetail.getDesc(), new GlideImageGetter(tv_course_desc, LiveCourseDetailActivity.this), null));
            // Tapping links or ImageSpans in the description goes through MessageLinkMovement,
            // which receives this activity's handler.
            tv_course_desc.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));

            //处理Banner
            ArrayList<BannerBean> bannerBeans = new ArrayList<>();
            // The null check sits inside the loop condition, so a missing image list yields an
            // empty banner; three URLs, for example, produce three BannerBean entries in the same
            // order.
            for (int i = 0; liveClassDetail.getImage_text() != null && i < liveClassDetail.getImage_text().size(); i++) {
                BannerBean bean = new BannerBean();
                bean.setImage(liveClassDetail.getImage_text().get(i));
                bannerBeans.add(bean);
            }
            BannerImageAdapter imageAdapter = new BannerImageAdapter(bannerBeans);
            banner.setAdapter(imageAdapter);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    //每个条目点击监听回调
                    Logger.logInfo(data + "   " + position);
                }
            });
            // start runs only after the adapter is set, so the loop configured in initView begins
            // with the fresh images.
            banner.start();
        }
    }

    /**
     * dismissLoading runs in both branches, so any loading indicator is cleared whichever way the
     * request ends.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case successWhat:
                dismissLoading();
                bindCourseData();
                break;
            case failWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_class_detail;
    }

    /**
     * The banner auto-loops every 5000 ms, and its indicator sizes are given in dp and converted
     * to pixels: 10 wide in both the normal and selected states, 4 high, 4 apart and corner radius
     * 2.
     */
    @Override
    protected void initView() {
        tv_page_name.setText("");
        banner.isAutoLoop(true);
        banner.setLoopTime(5000);
        banner.setIndicator(new RectangleIndicator(LiveCourseDetailActivity.this));
        banner.setIndicatorWidth((int) BannerUtils.dp2px(10), (int) BannerUtils.dp2px(10));
        banner.setIndicatorHeight((int) BannerUtils.dp2px(4));
        banner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        banner.setIndicatorRadius((int) BannerUtils.dp2px(2));
        banner.setIndicatorNormalColor(ColorUtils.getColor(R.color.tran5_code_tip));
        banner.setIndicatorSelectedColor(ColorUtils.getColor(R.color.code_tip));

        userInfo = LoginCache.getInstance().getUserInfo();
        // getVip is checked for null before comparing with 1, because unboxing a null Integer
        // would throw; only a value of exactly 1 counts as VIP.
        if (userInfo != null && userInfo.getVip() != null && userInfo.getVip() == 1) {
            btn_pay_vip.setText("");
        } else {
            btn_pay_vip.setText("购买会员立即观看");
        }
    }

    @Override
    protected void initData() {
        loadLiveCourseDetail();
    }

    @Override
    protected void initListener() {
        // The listener is keyed by getLocalClassName, and onPause removes it with that same key.
        LoginCache.getInstance().registerListener(this.getLocalClassName(), new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean login) {
                Logger.logInfo(getLocalClassName() + "");
                userInfo = LoginCache.getInstance().getUserInfo();
                if (userInfo != null && userInfo.getVip() != null && userInfo.getVip() == 1) {
                    btn_pay_vip.setText("");
                } else {
                    btn_pay_vip.setText("购买会员立即观看");
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleanup happens only when the activity is really finishing, so a temporary pause keeps
        // the login listener and any in-flight request alive.
        if (isFinishing()) {
            LoginCache.getInstance().removeListener(getLocalClassName());
            HttpCacheClient.cancelByTag("");
        }
    }

    /**
     * Pay button routing: logged out opens login, VIP shows the copy dialog, and anyone else opens
     * MemberActivity; a VIP tap before the detail has loaded does nothing.
     */
    @OnClick({R.id.iv_page_back, R.id.btn_pay_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_pay_vip:
                if (userInfo != null) {
                    if (userInfo.getVip() != null && userInfo.getVip() == 1) {
                        if (liveClassDetail != null) {
                            showShareDialog(liveClassDetail);
                        }
                    } else {
                        startActivity(new Intent(context, MemberActivity.class));
                    }
                } else {
                    openLogin();
                }
                break;
        }
    }
}
