/*
 * Binds the live class activity's status strip, action bar, title, refresh layout, grid and blank
 * page to its fields, and wires the back button to onViewClicked. unbind clears those fields,
 * detaches the back button's listener and throws if it has already run.
 */
package com.caldaria.benben.ui.home_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveClassActivity_ViewBinding implements Unbinder {
    private LiveClassActivity target;

    private View pageBackView;

    @UiThread
    public LiveClassActivity_ViewBinding(LiveClassActivity target) {
        // The one-argument form binds against the window's decor view, so any id in the activity's
        // content is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveClassActivity_ViewBinding(final LiveClassActivity target, View source) {
        this.target = target;

        View view;
        // iv_status is bound as a plain View, so no cast is done and any view type with that id
        // fits.
        target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        pageBackView = view;
        // Taps that arrive before the debounce reset are dropped, so one burst of taps calls
        // finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_status = null;
        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_blank_page = null;

        // The view is held in pageBackView only so its listener, which references the activity,
        // can be removed here.
        pageBackView.setOnClickListener(null);
        pageBackView = null;
    }
}
