/*
 * Binds HomeMineFragment's annotated fields to views found in the inflated layout and forwards
 * taps on fifteen views to its onViewClicked. Each listener is a DebouncingOnClickListener, which
 * ignores repeat clicks that arrive in quick succession, so a fast double tap does not open a
 * screen twice. The constructor keeps its own reference to every clickable view, including the
 * eight that have no field in the fragment. unbind uses those references to detach the listeners,
 * and it nulls every fragment field, so neither object holds the views afterwards.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HomeMineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks this binding as already released.
     */
    private HomeMineFragment target;

    /**
     * Held only so unbind can remove each listener; the last eight of these views have no field in
     * the fragment.
     */
    private View chatRoomView;
    private View activateNowView;
    private View memberView;
    private View myStudentView;
    private View goldenListView;
    private View taskView;
    private View authenticationView;
    private View baseMsgView;
    private View couponView;
    private View pointsView;
    private View courseOrderView;
    private View classScheduleView;
    private View shareAppView;
    private View customerServiceView;
    private View settingView;

    @UiThread
    public HomeMineFragment_ViewBinding(final HomeMineFragment target, View source) {
        // The listeners capture the constructor parameter rather than this field, so clearing the
        // field in unbind does not affect them; unbind removes them separately.
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing from source, so a layout without any of these ids fails at bind time rather than
        // later with a null field.
        target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        // The AsType variant also casts, and it fails with the description if the view's class
        // does not match the field's type.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        // Views that are both a field and a click target are looked up once and then cast, and the
        // description names both uses so an error message points at both.
        view = Utils.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room' and method 'onViewClicked'");
        target.ll_chat_room = Utils.castView(view, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
        // Saved so unbind can clear this listener.
        chatRoomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view itself so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        target.iv_user_head = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'iv_user_head'", ImageView.class);
        target.iv_user_type = Utils.findRequiredViewAsType(source, R.id.iv_user_type, "field 'iv_user_type'", ImageView.class);
        target.iv_vip_logo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'iv_vip_logo'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.ll_student_order = Utils.findRequiredViewAsType(source, R.id.ll_student_order, "field 'll_student_order'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_activate_now, "field 'll_activate_now' and method 'onViewClicked'");
        target.ll_activate_now = Utils.castView(view, R.id.ll_activate_now, "field 'll_activate_now'", LinearLayout.class);
        activateNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_member, "field 'll_member' and method 'onViewClicked'");
        target.ll_member = Utils.castView(view, R.id.ll_member, "field 'll_member'", LinearLayout.class);
        memberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Paired with ll_member but only bound as a plain View, with no listener.
        target.view_ll_member = Utils.findRequiredView(source, R.id.view_ll_member, "field 'view_ll_member'");
        view = Utils.findRequiredView(source, R.id.ll_my_student, "field 'll_my_student' and method 'onViewClicked'");
        target.ll_my_student = Utils.castView(view, R.id.ll_my_student, "field 'll_my_student'", LinearLayout.class);
        myStudentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view_ll_my_student = Utils.findRequiredView(source, R.id.view_ll_my_student, "field 'view_ll_my_student'");
        view = Utils.findRequiredView(source, R.id.ll_golden_list, "field 'll_golden_list' and method 'onViewClicked'");
        target.ll_golden_list = Utils.castView(view, R.id.ll_golden_list, "field 'll_golden_list'", LinearLayout.class);
        goldenListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view_golden_list = Utils.findRequiredView(source, R.id.view_golden_list, "field 'view_golden_list'");
        view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'onViewClicked'");
        target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
        taskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view_ll_task = Utils.findRequiredView(source, R.id.view_ll_task, "field 'view_ll_task'");
        view = Utils.findRequiredView(source, R.id.ll_authentication, "field 'll_authentication' and method 'onViewClicked'");
        target.ll_authentication = Utils.castView(view, R.id.ll_authentication, "field 'll_authentication'", LinearLayout.class);
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view_ll_authentication = Utils.findRequiredView(source, R.id.view_ll_authentication, "field 'view_ll_authentication'");
        target.tv_authentication_state = Utils.findRequiredViewAsType(source, R.id.tv_authentication_state, "field 'tv_authentication_state'", TextView.class);
        // From here the views have no fragment field; they are looked up only to attach listeners,
        // so the description mentions just the method.
        view = Utils.findRequiredView(source, R.id.rl_base_msg, "method 'onViewClicked'");
        baseMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
        pointsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_course_order, "method 'onViewClicked'");
        courseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_class_schedule, "method 'onViewClicked'");
        classScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_app, "method 'onViewClicked'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        settingView = view;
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
        // Copying to a local lets the field be cleared before the work is done; a second call then
        // sees null and throws.
        HomeMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the fragment's references to the views; any code that touches
        // these fields after unbind will see null.
        target.iv_status = null;
        target.ll_title = null;
        target.tv_title_name = null;
        target.ll_chat_room = null;
        target.iv_user_head = null;
        target.iv_user_type = null;
        target.iv_vip_logo = null;
        target.tv_user_name = null;
        target.tv_user_id = null;
        target.ll_student_order = null;
        target.ll_activate_now = null;
        target.ll_member = null;
        target.view_ll_member = null;
        target.ll_my_student = null;
        target.view_ll_my_student = null;
        target.ll_golden_list = null;
        target.view_golden_list = null;
        target.ll_task = null;
        target.view_ll_task = null;
        target.ll_authentication = null;
        target.view_ll_authentication = null;
        target.tv_authentication_state = null;

        // Each listener is removed before its reference is dropped, so the views no longer reach
        // the fragment through the anonymous listeners.
        chatRoomView.setOnClickListener(null);
        chatRoomView = null;
        activateNowView.setOnClickListener(null);
        activateNowView = null;
        memberView.setOnClickListener(null);
        memberView = null;
        myStudentView.setOnClickListener(null);
        myStudentView = null;
        goldenListView.setOnClickListener(null);
        goldenListView = null;
        taskView.setOnClickListener(null);
        taskView = null;
        authenticationView.setOnClickListener(null);
        authenticationView = null;
        baseMsgView.setOnClickListener(null);
        baseMsgView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        pointsView.setOnClickListener(null);
        pointsView = null;
        courseOrderView.setOnClickListener(null);
        courseOrderView = null;
        classScheduleView.setOnClickListener(null);
        classScheduleView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
