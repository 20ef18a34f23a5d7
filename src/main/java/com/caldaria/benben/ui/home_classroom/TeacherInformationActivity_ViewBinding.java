/*
 * Wires the profile activity's views into its annotated fields by id, and attaches debounced click
 * listeners to the back and binding views that both forward to onViewClicked. The listener views
 * are kept so that unbind can detach them and clear every field.
 */
package com.caldaria.benben.ui.home_classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.tabs.TabLayout;

public class TeacherInformationActivity_ViewBinding implements Unbinder {
    private TeacherInformationActivity target;

    private View bindView;
    private View backView;

    @UiThread
    public TeacherInformationActivity_ViewBinding(TeacherInformationActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherInformationActivity_ViewBinding(final TeacherInformationActivity target, View source) {
        this.target = target;

        // Required lookups throw, with the quoted field description in the message, when the id is
        // missing or the view has another type.
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        // Kept so unbind can remove this listener later.
        backView = view;
        // The debouncing listener ignores rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tab_exam = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_exam'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);


        view = Utils.findRequiredView(source, R.id.tv_binding_teacher_student, "field 'tv_binding_teacher_student' and method 'onViewClicked'");
        target.tv_binding_teacher_student = Utils.castView(view, R.id.tv_binding_teacher_student, "field 'tv_binding_teacher_student'", TextView.class);
        bindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherInformationActivity target = this.target;
        // A second call throws because the first one has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.tab_exam = null;
        target.viewPager = null;
        target.tv_binding_teacher_student = null;

        backView.setOnClickListener(null);
        backView = null;
        bindView.setOnClickListener(null);
        bindView = null;
    }
}
