/*
 * Connects PersonalProfileFragment to its six views. The constructor looks each one up by id in
 * the inflated layout and stores it in the matching field. unbind sets all six fields back to null
 * and may be called only once per binding.
 */
package com.caldaria.benben.ui.home_classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class PersonalProfileFragment_ViewBinding implements Unbinder {
    private PersonalProfileFragment target;

    @UiThread
    public PersonalProfileFragment_ViewBinding(PersonalProfileFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class. The
        // description string is used in that error message.
        target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
        target.tv_aca_bg = Utils.findRequiredViewAsType(source, R.id.tv_aca_bg, "", TextView.class);
        target.tv_exam_score = Utils.findRequiredViewAsType(source, R.id.tv_exam_score, "field 'tv_exam_score'", TextView.class);
        target.tv_teacher_desc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalProfileFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the view tree once it is no
        // longer bound.
        target.iv_teacher_head = null;
        target.tv_teacher_name = null;
        target.tv_subject_name = null;
        target.tv_aca_bg = null;
        target.tv_exam_score = null;
        target.tv_teacher_desc = null;
    }
}
