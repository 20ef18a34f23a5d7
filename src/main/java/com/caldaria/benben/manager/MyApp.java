package com.caldaria.benben.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.AppContext;

import cn.jpush.android.api.JPushInterface;

/** The application: app-wide context, main-thread handler, and the SDKs started once the privacy terms are accepted. */
public class MyApp extends Application {
    /** Tencent IM application id. */
    private static final int IM_SDK_APP_ID = 0;
    private static MyApp instance;
    private static Handler mainHandler;
    private static int mainThreadId;
    private boolean pluginsReady;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        mainThreadId = Process.myTid();
        AppContext.init(this);
        ActivityUtils.init(this);
        // The lists' layouts declare no refresh header/footer; without them a pull never refreshes or loads more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new ProgressBar(context)));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new ProgressBar(context)));
    }

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /** Thread id of the main thread. */
    public static int getProcessId() {
        return mainThreadId;
    }

    /** Starts the IM kit and push service; called after the user accepted the privacy terms. */
    public void initPlugins() {
        if (pluginsReady) return;
        pluginsReady = true;
        TUIKit.init(this, IM_SDK_APP_ID, TUIKitConfigs.getConfigs());
        JPushInterface.init(this);
    }
}
