/*
 * Looks up each view field of a SelectedStudentActivity by id under a root view, checks that it is
 * the declared widget type, and stores it on the activity. Three of those views, the back icon,
 * the select-all row and btn_rend, also get click listeners that forward to the activity's
 * onViewClicked. The binding keeps its own references to those three views so unbind can detach
 * their listeners after clearing the activity's fields. It must be built after the activity's
 * layout is inflated, and unbind may run only once.
 */
package com.caldaria.benben.ui.home_mine.student;

import android.view.View;
import android.widget.Button;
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

public class SelectedStudentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private SelectedStudentActivity target;

    /**
     * Held apart from target.iv_page_back because unbind nulls the activity's field before it
     * removes the listener from this view.
     */
    private View viewPageBack;

    private View viewSelectedAll;

    private View viewRend;

    @UiThread
    public SelectedStudentActivity_ViewBinding(SelectedStudentActivity target) {
        // The window's decor view is the search root, so any view in the activity's content
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedStudentActivity_ViewBinding(final SelectedStudentActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists under source or if it is not a RelativeLayout; the
        // quoted string names the field in that error.
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        viewPageBack = view;
        // A click that arrives while an earlier debounced click is still being handled is ignored.
        // The anonymous class captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
        target.iv_selected_all_state = Utils.findRequiredViewAsType(source, R.id.iv_selected_all_state, "field 'iv_selected_all_state'", ImageView.class);
        // All three clickable views share one onViewClicked, which tells them apart by the view
        // passed in.
        view = Utils.findRequiredView(source, R.id.ll_selected_all, "field 'll_selected_all' and method 'onViewClicked'");
        target.ll_selected_all = Utils.castView(view, R.id.ll_selected_all, "field 'll_selected_all'", LinearLayout.class);
        viewSelectedAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_rend, "field 'btn_rend' and method 'onViewClicked'");
        target.btn_rend = Utils.castView(view, R.id.btn_rend, "field 'btn_rend'", Button.class);
        viewRend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedStudentActivity target = this.target;
        // A second call finds target already null and fails at once rather than touching released
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.tv_bar_right = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_blank_page = null;
        target.iv_selected_all_state = null;
        target.ll_selected_all = null;
        target.btn_rend = null;

        // Removing the listeners drops the link from these views back to the activity through the
        // captured target.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewSelectedAll.setOnClickListener(null);
        viewSelectedAll = null;
        viewRend.setOnClickListener(null);
        viewRend = null;
    }
}
