/*
 * Base fragment that inflates getLayoutId, binds its ButterKnife fields, and then calls initView,
 * setupViews and loadData in that order once the view exists. It also tracks the first time the
 * fragment is really visible: onResume and onHiddenChanged both call checkFirstVisible, which runs
 * firstVisible once per view creation and only while the fragment is not hidden. Messages on the
 * main-thread handler come back to handleMessage. At most one loading dialog is tracked at a time.
 */
package com.caldaria.benben.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.unicom.libviews.loading.LoadingDialog;

import butterknife.ButterKnife;

/** Base of the fragments: inflates and binds the layout, then runs initView, setupViews, loadData. */
public abstract class BaseFragment extends Fragment implements ThemeHandler.MessageCallback {
    protected Context context;
    /**
     * A main-looper handler that holds this fragment weakly; its queue is cleared in onDestroy so
     * no queued message arrives afterwards.
     */
    protected ThemeHandler handler = new ThemeHandler(this, Looper.getMainLooper());
    private View rootView;
    private LoadingDialog loadingDialog;
    private boolean waitingFirstVisible = true;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void setupViews();

    protected abstract void loadData();

    /** Runs the first time the fragment is shown after its view was made. */
    void firstVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before the return, so every annotated view field is set when onViewCreated
        // runs the init hooks.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset on each new view, so a recreated view, such as one coming back from the back
        // stack, gets firstVisible again.
        waitingFirstVisible = true;
        initView();
        setupViews();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment toggled with show or hide gets no onResume, so becoming visible while already
        // resumed is caught here instead.
        if (!hidden && isResumed()) checkFirstVisible();
    }

    private void checkFirstVisible() {
        // A hidden fragment still resumes with its host, so it keeps waiting until onHiddenChanged
        // reports it shown.
        if (waitingFirstVisible && !isHidden()) {
            waitingFirstVisible = false;
            firstVisible();
        }
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public void showLoading(String message) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // Closes any earlier dialog first, so a second call replaces it rather than leaving it on
        // screen untracked.
        dismissLoading();
        loadingDialog = new LoadingDialog(getActivity(), message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next showLoading builds a new one.
        loadingDialog = null;
    }

    public void showLog(String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        dismissLoading();
        super.onDestroy();
    }
}
