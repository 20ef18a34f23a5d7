/*
 * Connects a CourseLiveHolder to the views of one inflated live-course row. The constructor looks
 * up eight views in the source view by id and stores each one, cast to its declared type, in the
 * matching holder field. unbind drops the holder reference and then nulls all eight fields, so the
 * holder no longer points at the row's views; it can run only once per binding.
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

public class CourseRLAdapter$CourseLiveHolder_ViewBinding implements Unbinder {
    private CourseRLAdapter.CourseLiveHolder target;

    @UiThread
    public CourseRLAdapter$CourseLiveHolder_ViewBinding(CourseRLAdapter.CourseLiveHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception carrying the quoted field description when the id is
        // missing from source or the view has another class, so the live row layout must contain
        // all eight ids.
        target.ll_course_live = Utils.findRequiredViewAsType(source, R.id.ll_course_live, "field 'll_course_live'", LinearLayout.class);
        target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", CustomRoundAngleImageView.class);
        target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
        target.iv_selected_state = Utils.findRequiredViewAsType(source, R.id.iv_selected_state, "field 'iv_selected_state'", ImageView.class);
        target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
        target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.iv_course_teacher = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher, "field 'iv_course_teacher'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRLAdapter.CourseLiveHolder target = this.target;
        // A null target means unbind already ran; clearing this.target before nulling the fields
        // is what makes a second call land here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_course_live = null;
        target.iv_course = null;
        target.iv_course_type = null;
        target.iv_selected_state = null;
        target.tv_course_name = null;
        target.tv_course_time = null;
        target.tv_teacher_name = null;
        target.iv_course_teacher = null;
    }
}
