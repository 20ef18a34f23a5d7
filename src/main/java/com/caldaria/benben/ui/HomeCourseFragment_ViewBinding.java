/*
 * Connects HomeCourseFragment's view fields to the views in its layout and forwards clicks on the
 * chat room row and the floating button to onViewClicked. The constructor looks up each view by
 * id, failing if a required view is absent or of the wrong type. It keeps the two clickable views
 * so unbind can detach their listeners. unbind clears every bound field and may run only once.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCourseFragment_ViewBinding implements Unbinder {
    private HomeCourseFragment target;

    /**
     * Kept only so unbind can remove the click listener attached to it.
     */
    private View chatRoomView;

    private View floatButtonView;

    @UiThread
    public HomeCourseFragment_ViewBinding(final HomeCourseFragment target, View source) {
        this.target = target;

        View view;
        target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room' and method 'onViewClicked'");
        target.ll_chat_room = Utils.castView(view, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
        chatRoomView = view;
        // The debouncing listener ignores repeat taps that arrive together, then passes the tapped
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fabt, "field 'bt_float' and method 'onViewClicked'");
        target.bt_float = Utils.castView(view, R.id.fabt, "field 'bt_float'", FloatingActionButton.class);
        floatButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCourseFragment target = this.target;
        if (target == null) {
            // A second call fails here because the first call already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields lets the fragment's own null checks, such as the one in
        // finishRefreshing, see that the views are gone.
        target.iv_status = null;
        target.tv_title_name = null;
        target.ll_chat_room = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.bt_float = null;
        target.ll_blank_page = null;

        chatRoomView.setOnClickListener(null);
        chatRoomView = null;
        floatButtonView.setOnClickListener(null);
        floatButtonView = null;
    }
}
