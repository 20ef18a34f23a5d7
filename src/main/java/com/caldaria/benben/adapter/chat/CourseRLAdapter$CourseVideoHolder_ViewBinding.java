/*
 * Connects a CourseVideoHolder to one inflated video-course row. The constructor finds five views
 * in source by id and stores each one, cast, in the holder's fields, and unbind later nulls the
 * same five fields. The binding keeps the holder only until unbind, which may be called once.
 */
package com.caldaria.benben.adapter.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class CourseRLAdapter$CourseVideoHolder_ViewBinding implements Unbinder {
    private CourseRLAdapter.CourseVideoHolder target;

    @UiThread
    public CourseRLAdapter$CourseVideoHolder_ViewBinding(CourseRLAdapter.CourseVideoHolder target, View source) {
        this.target = target;

        // A missing id, or a view of a different class, throws an exception quoting the field
        // description, so the video row layout needs all five ids.
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.iv_selected_state = Utils.findRequiredViewAsType(source, R.id.iv_selected_state, "field 'iv_selected_state'", ImageView.class);
        target.ll_course_video = Utils.findRequiredViewAsType(source, R.id.ll_course_video, "field 'll_course_video'", LinearLayout.class);
        target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", CustomRoundAngleImageView.class);
        target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRLAdapter.CourseVideoHolder target = this.target;
        // Reaching here with null means this binding was already cleared by an earlier unbind
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_course_name = null;
        target.iv_selected_state = null;
        target.ll_course_video = null;
        target.iv_course = null;
        target.iv_course_type = null;
    }
}
