/*
 * Binds the single detail text view of CourseDetailFragment from the fragment's root view, and
 * clears it again in unbind, which throws if it runs twice.
 */
package com.caldaria.benben.ui.home_course;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class CourseDetailFragment_ViewBinding implements Unbinder {
    private CourseDetailFragment target;

    @UiThread
    public CourseDetailFragment_ViewBinding(CourseDetailFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks tv_exam_detail or that view is not a TextView.
        target.tv_exam_detail = Utils.findRequiredViewAsType(source, R.id.tv_exam_detail, "field 'tv_exam_detail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_exam_detail = null;
    }
}
