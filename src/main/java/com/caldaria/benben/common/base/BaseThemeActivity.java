/*
 * Base activity. In onCreate it sets getLayoutId as the content view, binds ButterKnife views, and
 * then calls initView, initData and initListener in that order, so initData can rely on bound
 * views. It owns a main-looper handler that routes messages to handleMessage and keeps at most one
 * loading dialog; onDestroy cleans up both.
 */
package com.caldaria.benben.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unicom.libviews.loading.LoadingDialog;

import butterknife.ButterKnife;

/** Base of every activity: sets the layout, binds the views, then runs initView, initData, initListener. */
public abstract class BaseThemeActivity extends AppCompatActivity implements ThemeHandler.MessageCallback {
    protected Context context;
    protected AppCompatActivity activity;
    protected ThemeHandler handler;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Created before the init hooks run, so subclasses can post messages from initView onward.
        handler = new ThemeHandler(this, Looper.getMainLooper());
        // Must come before ButterKnife.bind, which looks the views up in the content view.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public void showLoading(String message) {
        // A finishing activity cannot host a new dialog, so the request is dropped.
        if (isFinishing()) return;
        dismissLoading();
        loadingDialog = new LoadingDialog(this, message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    public void logMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String message) {
        logMessage(message);
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so none reach an activity that is being torn down.
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
        super.onDestroy();
    }
}
