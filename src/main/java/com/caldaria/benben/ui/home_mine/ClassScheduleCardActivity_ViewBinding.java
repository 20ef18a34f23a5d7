/*
 * Connects the activity's annotated fields and click handler to views found under one root. The
 * constructor looks up each required view by id, casts it to the field type and stores it in the
 * activity. The back button and the two month buttons also get a debouncing listener that forwards
 * the tapped view to onViewClicked. Those three views are kept so that unbind can detach their
 * listeners after clearing every bound field and the target reference.
 */
package com.caldaria.benben.ui.home_mine;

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

public class ClassScheduleCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled; it is null after unbind, which marks the binding as released.
     */
    private ClassScheduleCardActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View ivPageBackView;
    private View llLastMouthView;
    private View llNextMouthView;

    @UiThread
    public ClassScheduleCardActivity_ViewBinding(ClassScheduleCardActivity target) {
        // Without an explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassScheduleCardActivity_ViewBinding(final ClassScheduleCardActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id or a wrong view type fails with a message naming the
        // field.
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        // Clickable views are fetched and cast in two steps, because the raw view also receives
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        ivPageBackView = view;
        // Each tap is passed to onViewClicked together with the view, whose id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_last_mouth, "field 'llLastMouth' and method 'onViewClicked'");
        target.llLastMouth = Utils.castView(view, R.id.ll_last_mouth, "field 'llLastMouth'", LinearLayout.class);
        llLastMouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMouth = Utils.findRequiredViewAsType(source, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_next_mouth, "field 'llNextMouth' and method 'onViewClicked'");
        target.llNextMouth = Utils.castView(view, R.id.ll_next_mouth, "field 'llNextMouth'", LinearLayout.class);
        llNextMouthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvMonthCalender = Utils.findRequiredViewAsType(source, R.id.rv_month_calender, "field 'rvMonthCalender'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassScheduleCardActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.tv_bar_right = null;
        target.llLastMouth = null;
        target.tvMouth = null;
        target.llNextMouth = null;
        target.rvMonthCalender = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_blank_page = null;

        // Listeners are removed so these views no longer reach the activity through the anonymous
        // listener classes.
        ivPageBackView.setOnClickListener(null);
        ivPageBackView = null;
        llLastMouthView.setOnClickListener(null);
        llLastMouthView = null;
        llNextMouthView.setOnClickListener(null);
        llNextMouthView = null;
    }
}
