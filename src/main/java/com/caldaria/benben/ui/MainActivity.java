/*
 * Hosts a five-tab screen in which each tab is a fragment kept inside one container and switched
 * by hiding the visible fragment and showing or adding the chosen one. On start it builds the
 * fragment list, shows the first tab, then requests the user profile and an action message. The
 * network callbacks store their results in fields and post handler messages, so the cache merge
 * and the dialog run later in handleMessage. EventBus events pick tabs, open login, log out or
 * reload the profile. It also listens for IM events and unread counts, runs a version check, keeps
 * the push alias in step with the cached user id on each resume, and finishes only on a second
 * back press within two seconds.
 */
package com.caldaria.benben.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.ActionMsgBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.AccountManager;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.service.update.AppUpdateManager;
import com.caldaria.benben.ui.action.ActionDetailActivity;
import com.caldaria.benben.ui.chat_online.custom.ChatMessageManager;
import com.caldaria.benben.ui.dialog.ImageActionDialog;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.log.AppInfo;
import com.caldaria.benben.common.log.Logger;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.StatusBarUtil;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the unread watcher so updateUnread receives counts once initData registers this
 * activity with the conversation manager.
 */
public class MainActivity extends BaseThemeActivity implements  ConversationManagerKit.MessageUnreadWatcher {

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_home)
    LinearLayoutCompat ll_home;
    @BindView(R.id.ll_home_index)
    LinearLayoutCompat ll_home_index;
    @BindView(R.id.iv_home_index)
    ImageView iv_home_index;
    @BindView(R.id.tv_home_index)
    TextView tv_home_index;
    @BindView(R.id.ll_home_course)
    LinearLayoutCompat ll_home_course;
    @BindView(R.id.iv_home_course)
    ImageView iv_home_course;
    @BindView(R.id.tv_home_course)
    TextView tv_home_course;
    @BindView(R.id.ll_home_mine)
    LinearLayoutCompat ll_home_mine;
    @BindView(R.id.iv_home_mine)
    ImageView iv_home_mine;
    @BindView(R.id.ll_home_news)
    LinearLayoutCompat ll_home_news;
    @BindView(R.id.iv_home_news)
    ImageView iv_home_news;
    @BindView(R.id.tv_home_news)
    TextView tv_home_news;
    @BindView(R.id.ll_home_classroom)
    LinearLayoutCompat ll_home_classroom;
    @BindView(R.id.iv_home_classroom)
    ImageView iv_home_classroom;
    @BindView(R.id.tv_home_classroom)
    TextView tv_home_classroom;

    /**
     * The index in this list is the tab position used by switchTab, onViewClicked and
     * updateTabStyles (0 to 4). initView fills it once before the first switchTab.
     */
    private List<Fragment> fragments;
    /**
     * Holds the fragment now visible. It is null only before the first switchTab, which then has
     * nothing to hide.
     */
    private Fragment currentFragment;

    /**
     * Handler message ids sent from the network callbacks and dispatched in handleMessage. The
     * three values differ, so each callback result reaches its own case.
     */
    private final int MSG_ACTION_LOADED = 102;
    private final int MSG_USER_LOADED = 114+3;
    private final int MSG_USER_ERROR = 114+5;

    private AppUpdateManager updateManager;//版本信息模块

    /**
     * Set by loadActionMsg on success before MSG_ACTION_LOADED is sent, then read by
     * showActionDialog and its onLook button.
     */
    private ActionMsgBean actionMsg;
    /**
     * Re-read from the login cache on every onResume to check the push alias.
     */
    private UserInfoBean cachedUser;//缓存的用户信息
    /**
     * First holds the cached user only to supply the request's userId, then is replaced by the
     * parsed server response that saveUserInfo copies from.
     */
    private UserInfoBean remoteUser;//服务器请求来的用户信息
    /**
     * Kept so onDestroy can remove the same listener instance that initListener added.
     */
    private IMEventListener imEventListener;

    @Override
    protected int getLayoutId() {
        StatusBarUtil.applyTransparentStatusBar(this);
        return R.layout.activity_main;
    }

    /**
     * 切换Tab
     *
     * @param position fragments中的索引位置
     */
    public void switchTab(int position) {
        // Styles change at once, while the fragment commit below is asynchronous and runs on a
        // later main-thread pass.
        updateTabStyles(position);
        // 获取将要显示的新 Fragment
        Fragment newFragment = fragments.get(position);
        // 开启事务
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // 判断当前是否已经有 Fragment
        if (currentFragment != null) {
            // Hiding rather than removing keeps the old fragment's view and state for when its tab
            // is chosen again.
            ft.hide(currentFragment);
        }

        // Each fragment is added only once. For example, tabs 1, 0, 1 add fragment 1, add fragment
        // 0, then only show fragment 1 again.
        if (newFragment.isAdded()) {
            ft.show(newFragment);//重新显示
        } else {
            ft.add(R.id.fl_layout, newFragment);
        }

        // Allowing state loss lets an event switch tabs after the activity state is saved without
        // throwing, at the cost that this change may not survive a restore.
        ft.commitAllowingStateLoss();
        // Updated right away so the next switch hides this fragment even if the commit has not run
        // yet.
        currentFragment = newFragment;
    }

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always fall outside the 2000 ms window.
     */
    private long lastBackPressTime = 0;

    // 更新 Tab 图标和文字颜色
    private void updateTabStyles(int position) {
        // View.setForeground exists from API 23. There, the selected tab gets a transparent
        // overlay and the others a dim one, and tab 2 dims only its image with a rounded shape.
        // Older versions swap icon drawables and text colours instead, and tab 2 has no change on
        // that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ll_home_index.setForeground(position == 0 ? ColorUtils.getDrawable((R.color.transparent)) : ColorUtils.getDrawable(R.color.tran5_color));
            ll_home_course.setForeground(position == 1 ? ColorUtils.getDrawable((R.color.transparent)) : ColorUtils.getDrawable(R.color.tran5_color));
            iv_home_mine.setForeground(position == 2 ? ColorUtils.getDrawable((R.color.transparent)) : ColorUtils.getDrawable(R.drawable.shape_daojiao_24_tran5));
            ll_home_news.setForeground(position == 3 ? ColorUtils.getDrawable((R.color.transparent)) : ColorUtils.getDrawable(R.color.tran5_color));
            ll_home_classroom.setForeground(position == 4 ? ColorUtils.getDrawable((R.color.transparent)) : ColorUtils.getDrawable(R.color.tran5_color));
        } else {
            iv_home_index.setBackgroundResource(position == 0 ? R.drawable.home_index : R.drawable.home_index_normal);
            iv_home_course.setBackgroundResource(position == 1 ? R.drawable.home_course : R.drawable.home_course_normal);
            iv_home_news.setBackgroundResource(position == 3 ? R.drawable.home_news : R.drawable.home_news_normal);
            iv_home_classroom.setBackgroundResource(position == 4 ? R.drawable.home_classroom : R.drawable.home_classroom_normal);
            tv_home_index.setTextColor(position == 0 ? ColorUtils.getColor((R.color.white)) : ColorUtils.getColor(R.color.tran5_color));
            tv_home_course.setTextColor(position == 1 ? ColorUtils.getColor((R.color.white)) : ColorUtils.getColor(R.color.tran5_color));
            tv_home_news.setTextColor(position == 3 ? ColorUtils.getColor((R.color.white)) : ColorUtils.getColor(R.color.tran5_color));
            tv_home_classroom.setTextColor(position == 4 ? ColorUtils.getColor((R.color.white)) : ColorUtils.getColor(R.color.tran5_color));
        }
    }

    /**
     * Runs on the handler's thread, so callback results are applied here rather than inside the
     * network callbacks.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_ACTION_LOADED:
                showActionDialog();
                break;
            case MSG_USER_LOADED:
                saveUserInfo();
                break;
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // Only the listed fields are copied from the server copy onto the cached object, so every
        // other cached field keeps its value. The whole object is then serialized back into the
        // login cache.
        UserInfoBean save=LoginCache.getInstance().getUserInfo();
        save.setBirthday(remoteUser.getBirthday());
        save.setUser_email(remoteUser.getUser_email());
        save.setVip_last_time(remoteUser.getVip_last_time());
        save.setVip(remoteUser.getVip());
        save.setVip_start_time(remoteUser.getVip_start_time());
        save.setHead_img(remoteUser.getHead_img());
        save.setSex(remoteUser.getSex());
        save.setMobile(remoteUser.getMobile());
        save.setIs_overseas(remoteUser.getIs_overseas());
        save.setIs_read(remoteUser.getIs_read());
        save.setID_str(remoteUser.getID_str());
        save.setScore(remoteUser.getScore());
        save.setUser_level(remoteUser.getUser_level());
        save.setUser_nickname(remoteUser.getUser_nickname());
        save.setHobby(remoteUser.getHobby());
        save.setStatus(remoteUser.getStatus());
        LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(save));
    }

    @Override
    protected void initData() {
        // 添加未读消息监听器
        ConversationManagerKit.getInstance().addUnreadWatcher(this);

        // The update check starts here. onActivityResult resumes it after the install permission
        // is granted, and onDestroy releases it.
        updateManager =new AppUpdateManager(this);
        updateManager.checkVersion();
        updateManager.setListener(new AppUpdateManager.AppUpdateListener() {
            @Override
            public void onStart() {
                Logger.logInfo("版本信息：开始");
            }

            @Override
            public void onError(String reason) {
                Logger.logInfo(""+reason);
            }

            @Override
            public void onLatest() {
                Logger.logInfo("版本信息：最新版本");
            }
        });
    }

    @Override
    protected void initListener() {
        // The toast helper is given this activity.
        ToastHelper.getInstance().setActivity(this);
        // 设置IM事件监听器
        TUIKit.addIMEventListener(imEventListener = new IMEventListener() {
            @Override
            public void onConnected() {
                super.onConnected();
                Logger.logInfo("onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
                Logger.logInfo("onDisconnected");
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                Logger.logInfo("onNewMessage："+msg.getNickName());
                // New messages are handed to ChatMessageManager. The other IM callbacks only log
                // or call the base behaviour.
                ChatMessageManager.getInstance().handleNewMessage(msg);
            }

            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                Logger.logInfo("onUserSigExpired");
            }

            @Override
            public void onWifiNeedAuth(String name) {//wifi 需要验证
                super.onWifiNeedAuth(name);
                Logger.logInfo("onWifiNeedAuth");
            }
        });
    }

    @Override
    public void updateUnread(int count) {
        Logger.logInfo(""+count);
    }

    @Override
    protected void initView() {
        // The status bar height is logged and stored in prefs under "StatusBarHeight".
        int h= StatusBarUtil.getStatusBarHeight(this);
        Logger.logInfo(""+h+"   "+AppInfo.getVersionName());
        SecuredPrefs.getInstance().putIntValue("StatusBarHeight",h);
        // A lifecycle observer gets this activity and the default EventBus. The @Subscribe methods
        // below are the receivers on this class.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        fragments = new ArrayList<>();
        fragments.add(new HomeIndexFragment());
        fragments.add(new HomeCourseFragment());
        fragments.add(new HomeMineFragment());
        fragments.add(new HomeNewsFragment());
        fragments.add(new HomeClassroomFragment());
        // The first tab is shown before either request starts. The two requests run independently,
        // so their handler messages can arrive in either order.
        switchTab(0);

        loadUserInfo();
        loadActionMsg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查 requestCode 和 resultCode 来确定用户的操作
        if (resultCode == Activity.RESULT_OK && requestCode==AppUpdateManager.REQUEST_INSTALL_PERMISSION) {
            if (updateManager!=null){
                updateManager.startUpdate(this,SecuredPrefs.getInstance().getIntValue("ServiceVersion"),SecuredPrefs.getInstance().getStringValue("AppDownloadUrl"));
            }
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateManager!=null){
            updateManager.release();
        }
        // Cancels pending requests by tag. "" is the same first argument both requests in this
        // class pass.
        HttpCacheClient.cancelByTag("");
        TUIKit.removeIMEventListener(imEventListener);
    }

    //判断是否退出
    private void exit() {
        // For example, a press at 10000 ms with the last at 0 shows the hint and records 10000. A
        // press at 11500 (1500 ms later) finishes. A press at 12500 instead shows the hint again
        // and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            logMessage("再一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean message) {
        Logger.logInfo(""+message.getId());
        switch (message.getId()){
            case 120:
                switchTab(0);
                break;
            case 100://跳转登录
                if (!TextUtils.isEmpty(message.getMessage())){
                    LongCenterToaster.getInstance().showToast(message.getMessage());
                }else{
                    LongCenterToaster.getInstance().showToast("");
                }
                startActivity(new Intent(activity,LoginActivity.class));
                break;
            case 101://退出登录
                if (!TextUtils.isEmpty(message.getMessage())){
                    LongCenterToaster.getInstance().showToast(message.getMessage());
                }else{
                    LongCenterToaster.getInstance().showToast("");
                }
                AccountManager.logout();
                startActivity(new Intent(activity,LoginActivity.class));
                // Login is started before the finishAllExcept call that names LoginActivity.
                ActivityUtils.finishAllExcept(LoginActivity.class);
                break;
            case 141:
                switchTab(1);
                break;
            case 140:
                switchTab(3);
                break;
        }
    }

    /**
     * POSTING delivers on the poster's thread. That is enough here, since loadUserInfo only reads
     * the cache and starts a request whose result returns through the handler.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventPosting(EventBusBean message) {
        switch (message.getId()){
            case 121:
                loadUserInfo();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setAlias runs only when the stored "jiguang" value is empty or differs from the cached
        // user id, and the id is then stored. Repeated resumes by the same user therefore skip it.
        cachedUser=LoginCache.getInstance().getUserInfo();
        if (cachedUser!=null){
            //设置别名
            String alias=LoginCache.getInstance().getLoginValue("jiguang");
            Logger.logInfo(""+alias);
            if (TextUtils.isEmpty(alias) || !cachedUser.getId().equals(alias)){
                JPushInterface.setAlias(context,1,cachedUser.getId());
                LoginCache.getInstance().putLoginValue("jiguang",cachedUser.getId());
            }
        }
    }

    @OnClick({R.id.ll_home_index, R.id.ll_home_course, R.id.ll_home_mine, R.id.ll_home_news, R.id.ll_home_classroom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_index:
                switchTab(0);
                break;
            case R.id.ll_home_course:
                switchTab(1);
                break;
            case R.id.ll_home_mine:
                // The mine tab needs a login. The cast relies on index 2 holding the
                // HomeMineFragment added in initView, and the fetch runs after the tab switch.
                if (isLoggedIn()) {
                    switchTab(2);
                    HomeMineFragment mineFragment= (HomeMineFragment) fragments.get(2);
                    mineFragment.fetchUserInfo();
                } else {
                    goToLogin();
                }
                break;
            case R.id.ll_home_news:
                switchTab(3);
                break;
            case R.id.ll_home_classroom:
                switchTab(4);
                break;
        }
    }

    private void loadActionMsg(){
        RequestHelper.getInstance().requestWithParams("", ApiUrls.ACTION_MSG, new HashMap<>(), new ResultCallback() {
            @Override
            public void onSuccess(String response, String... msg) {
                Logger.logInfo(""+response);
                // The parsed result is stored before the message is sent, so showActionDialog
                // reads it on the handler thread.
                actionMsg=JSON.parseObject(response, ActionMsgBean.class);
                handler.sendMsg(MSG_ACTION_LOADED);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(""+errorCode+"   "+errorMsg);
            }
        });
    }

    /**
     * 获取用户主页
     */
    private void loadUserInfo() {
        // With no cached user there is no id to send, so no request is made and remoteUser stays
        // null.
        remoteUser=LoginCache.getInstance().getUserInfo();
        if (remoteUser==null){
            return;
        }
        Map<String,String> map=new HashMap<>();
        map.put("userId",remoteUser.getId());
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.USER_INFO, map, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... msg) {
                Logger.logInfo(""+response);
                // The server copy replaces the cached one. MSG_USER_LOADED then merges it into the
                // cache through saveUserInfo.
                remoteUser=JSON.parseObject(response, UserInfoBean.class);
                handler.sendMsg(MSG_USER_LOADED);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Logger.logInfo(""+errorCode+"   "+errorMsg);
                // The error text travels with MSG_USER_ERROR to the handler.
                handler.sendMsg(MSG_USER_ERROR,errorMsg);
            }
        });
    }

    /**
     * 跳转到 登录页
     */
    private void goToLogin(){
        Intent intent=new Intent(context, LoginActivity.class);
        LongCenterToaster.getInstance().showToast("您还没有的登录，请先登录");
        startActivity(intent);
    }

    /**
     * 判断用户是否已经登录
     */
    private boolean isLoggedIn() {
        UserInfoBean userId = LoginCache.getInstance().getUserInfo();
        String token = LoginCache.getInstance().getLoginValue("user-token");
        // Being logged in needs both a cached user and a non-empty "user-token" value. Either one
        // missing sends the mine tab to goToLogin.
        return userId != null && !TextUtils.isEmpty(token);
    }

    private void showActionDialog(){
        // The dialog shows the action message's image text. onClose does nothing, and onLook opens
        // ActionDetailActivity with the message's aid, type "0" and canShow false.
        ImageActionDialog dialog=new ImageActionDialog(context,actionMsg.getImage_text(),"");
        dialog.setOnClickListener(new ImageActionDialog.ActionListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onLook() {
                Intent intent=new Intent(context,ActionDetailActivity.class);
                intent.putExtra("aid",actionMsg.getAid());
                intent.putExtra("type","0");
                intent.putExtra("canShow",false);
                startActivity(intent);
            }
        });
        dialog.show();
    }
}
