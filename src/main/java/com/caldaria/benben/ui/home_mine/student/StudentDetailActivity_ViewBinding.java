/*
 * Binds StudentDetailActivity's view fields to views found by id under a root view, checking each
 * one's widget type, and forwards clicks on the back icon to the activity's onViewClicked. Only
 * that icon gets a listener; every other field is a plain lookup. The binding keeps its own
 * reference to the icon so unbind can remove the listener after clearing every field it set on the
 * activity. It must be built after the activity's layout is inflated, and unbind may run only
 * once.
 */
package com.caldaria.benben.ui.home_mine.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class StudentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private StudentDetailActivity target;

    /**
     * Held apart from target.iv_page_back because unbind nulls that field before it detaches the
     * listener.
     */
    private View viewPageBack;

    @UiThread
    public StudentDetailActivity_ViewBinding(StudentDetailActivity target) {
        // Searches from the window's decor view, so every view in the activity's content hierarchy
        // is reachable by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudentDetailActivity_ViewBinding(final StudentDetailActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: if the layout lacks any of these ids or the view has another
        // type, the constructor throws with the quoted field name, and later fields stay unset.
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        viewPageBack = view;
        // A click arriving while an earlier debounced click is still being handled is ignored. The
        // listener captures target, so it must be removed in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        // The id is iv_head but the field is ivHead; the quoted string uses the field name, so a
        // missing view is reported as ivHead.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.cet_nick_name = Utils.findRequiredViewAsType(source, R.id.cet_nick_name, "field 'cet_nick_name'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.cet_personal_email = Utils.findRequiredViewAsType(source, R.id.cet_personal_email, "field 'cet_personal_email'", TextView.class);
        target.rg_reading = Utils.findRequiredViewAsType(source, R.id.rg_reading, "field 'rg_reading'", RadioGroup.class);
        target.rb_read_yeas = Utils.findRequiredViewAsType(source, R.id.rb_read_yeas, "field 'rb_read_yeas'", RadioButton.class);
        target.rb_read_no = Utils.findRequiredViewAsType(source, R.id.rb_read_no, "field 'rb_read_no'", RadioButton.class);
        target.ll_had_grade = Utils.findRequiredViewAsType(source, R.id.ll_had_grade, "field 'll_had_grade'", LinearLayout.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.ll_had_academic_degree = Utils.findRequiredViewAsType(source, R.id.ll_had_academic_degree, "field 'll_had_academic_degree'", LinearLayout.class);
        target.tv_academic_degree = Utils.findRequiredViewAsType(source, R.id.tv_academic_degree, "field 'tv_academic_degree'", TextView.class);
        target.rg_about_overseas_study = Utils.findRequiredViewAsType(source, R.id.rg_about_overseas_study, "field 'rg_about_overseas_study'", RadioGroup.class);
        target.rb_overseas_study_yeas = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_yeas, "field 'rb_overseas_study_yeas'", RadioButton.class);
        target.rb_overseas_study_no = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_no, "field 'rb_overseas_study_no'", RadioButton.class);
        target.rv_interest_item = Utils.findRequiredViewAsType(source, R.id.rv_interest_item, "field 'rv_interest_item'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudentDetailActivity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is nulled, so the activity no longer references its
        // views after unbind.
        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.nsv = null;
        target.ivHead = null;
        target.cet_nick_name = null;
        target.tv_birthday = null;
        target.tv_gender = null;
        target.cet_personal_email = null;
        target.rg_reading = null;
        target.rb_read_yeas = null;
        target.rb_read_no = null;
        target.ll_had_grade = null;
        target.tv_grade = null;
        target.ll_had_academic_degree = null;
        target.tv_academic_degree = null;
        target.rg_about_overseas_study = null;
        target.rb_overseas_study_yeas = null;
        target.rb_overseas_study_no = null;
        target.rv_interest_item = null;

        // Detaching the listener drops the view's link back to the activity through the captured
        // target.
        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
    }
}
