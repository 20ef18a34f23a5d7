/*
 * Binds the course detail activity's views and click handlers to the activity's fields, and undoes
 * that again. The constructor looks up each required view by id in the source view, casts it and
 * assigns it to the target. For the back button, the contact-service text and the consultant text
 * it also installs a debouncing listener that forwards to the target's single onViewClicked. Those
 * three views are kept here so unbind can detach their listeners; unbind clears every field and
 * may run only once per binding.
 */
package com.caldaria.benben.ui.home_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libviews.ViewPager.CustomViewpager;
import com.youth.banner.Banner;

public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CourseDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back button.
     */
    private View pageBackView;

    private View contactServiceView;

    private View consultantView;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // An activity binds against its window's decor view, so ids anywhere in its content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        this.target = target;

        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        View view;
        // Throws if the id is missing from the layout; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        pageBackView = view;
        // The debouncing listener drops a click that arrives before the previous click's reset has
        // run, so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The field tab_exam is filled from the view with id tab; the names differ, so renaming
        // either side needs care here.
        target.tab_exam = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_exam'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewpager.class);
        View viewRenamed;
        viewRenamed = Utils.findRequiredView(source, R.id.tv_contact_service, "field 'tv_contact_service' and method 'onViewClicked'");
        target.tv_contact_service = Utils.castView(viewRenamed, R.id.tv_contact_service, "field 'tv_contact_service'", TextView.class);
        contactServiceView = viewRenamed;
        // Same handler as the back button; onViewClicked has to tell the three views apart by view
        // id.
        viewRenamed.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewRenamed1;
        viewRenamed1 = Utils.findRequiredView(source, R.id.tv_binding_course_consultant, "field 'tv_binding_course_consultant' and method 'onViewClicked'");
        target.tv_binding_course_consultant = Utils.castView(viewRenamed1, R.id.tv_binding_course_consultant, "field 'tv_binding_course_consultant'", TextView.class);
        consultantView = viewRenamed1;
        viewRenamed1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // Calling unbind twice fails here instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.banner = null;
        target.tab_exam = null;
        target.viewPager = null;
        target.tv_contact_service = null;
        target.tv_binding_course_consultant = null;

        // Detaching each listener drops the anonymous listener's reference to the activity, so the
        // view no longer keeps the activity reachable.
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        consultantView.setOnClickListener(null);
        consultantView = null;
    }
}
