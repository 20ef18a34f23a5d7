/*
 * Connects the student profile form's views to StudentBaseDetailActivity. The constructor looks up
 * each view by id, casts it to the field's widget type, and stores it in the activity. It also
 * gives nine views debounced click listeners that all call the activity's onViewClicked(View) with
 * the tapped view, so that one method must tell the sources apart. Each listener's view is also
 * kept in a private field here so unbind() can detach it. unbind() then nulls every activity field
 * it set. A missing id or a wrong widget type in the layout makes construction throw rather than
 * leave a field null.
 */
package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.Button;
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
import com.unicom.libviews.EditText.ClearEditText;

public class StudentBaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null state to detect a repeated
   * call.
   */
  private StudentBaseDetailActivity target;

  /**
   * Fields from here to academicDegreeView hold exactly the nine views that received click
   * listeners, in the order they were wired.
   */
  private View pageBackView;

  private View barRightView;

  private View headView;

  private View genderView;

  private View birthdayView;

  private View gradeView;

  private View interestSubjectView;

  private View okButtonView;

  private View academicDegreeView;

  @UiThread
  public StudentBaseDetailActivity_ViewBinding(StudentBaseDetailActivity target) {
    // Uses the window's decor view, so this must run after the layout is set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentBaseDetailActivity_ViewBinding(final StudentBaseDetailActivity target,
      View source) {
    // Assigned first so unbind() has a target, although any throw from a lookup below aborts
    // construction anyway.
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // Same view serves as both a bound field and a click source: findRequiredView gets it untyped,
    // castView then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
    target.tv_bar_right = Utils.castView(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    barRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    // The field is named ivHead while the id is iv_head; the description string follows the field
    // name and is used only in error messages.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ClearEditText is a library widget; the cast only checks the view is of that class.
    target.cet_nick_name = Utils.findRequiredViewAsType(source, R.id.cet_nick_name, "field 'cet_nick_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_had_gender, "field 'll_had_gender' and method 'onViewClicked'");
    target.ll_had_gender = Utils.castView(view, R.id.ll_had_gender, "field 'll_had_gender'", LinearLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onViewClicked'");
    target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.cet_personal_email = Utils.findRequiredViewAsType(source, R.id.cet_personal_email, "field 'cet_personal_email'", ClearEditText.class);
    target.rg_reading = Utils.findRequiredViewAsType(source, R.id.rg_reading, "field 'rg_reading'", RadioGroup.class);
    target.rb_read_yeas = Utils.findRequiredViewAsType(source, R.id.rb_read_yeas, "field 'rb_read_yeas'", RadioButton.class);
    target.rb_read_no = Utils.findRequiredViewAsType(source, R.id.rb_read_no, "field 'rb_read_no'", RadioButton.class);
    // ll_had_grade is bound without a listener, while the separate ll_grade row below carries the
    // click handler; the academic degree rows follow the same split.
    target.ll_had_grade = Utils.findRequiredViewAsType(source, R.id.ll_had_grade, "field 'll_had_grade'", LinearLayout.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.ll_had_academic_degree = Utils.findRequiredViewAsType(source, R.id.ll_had_academic_degree, "field 'll_had_academic_degree'", LinearLayout.class);
    target.tv_academic_degree = Utils.findRequiredViewAsType(source, R.id.tv_academic_degree, "field 'tv_academic_degree'", TextView.class);
    target.cet_invicode = Utils.findRequiredViewAsType(source, R.id.cet_invicode, "field 'cet_invicode'", ClearEditText.class);
    // Bound as a plain View, so no type cast is checked for view_invicode.
    target.view_invicode = Utils.findRequiredView(source, R.id.view_invicode, "field 'view_invicode'");
    target.ll_invicode = Utils.findRequiredViewAsType(source, R.id.ll_invicode, "field 'll_invicode'", LinearLayout.class);
    target.rg_about_overseas_study = Utils.findRequiredViewAsType(source, R.id.rg_about_overseas_study, "field 'rg_about_overseas_study'", RadioGroup.class);
    target.rb_overseas_study_yeas = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_yeas, "field 'rb_overseas_study_yeas'", RadioButton.class);
    target.rb_overseas_study_no = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_no, "field 'rb_overseas_study_no'", RadioButton.class);
    // Both the grade and interest-subject rows forward to the same onViewClicked, so adding a row
    // means handling its id there too.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'll_grade' and method 'onViewClicked'");
    target.ll_grade = Utils.castView(view, R.id.ll_grade, "field 'll_grade'", LinearLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest_subject, "field 'll_interest_subject' and method 'onViewClicked'");
    target.ll_interest_subject = Utils.castView(view, R.id.ll_interest_subject, "field 'll_interest_subject'", LinearLayout.class);
    interestSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_interest_item = Utils.findRequiredViewAsType(source, R.id.rv_interest_item, "field 'rv_interest_item'", RecyclerView.class);
    // btn_ok is both stored and clickable, so tapping it also reaches onViewClicked with the
    // button as argument.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_academic_degree gets a click handler but no activity field; academicDegreeView is its
    // only stored reference.
    view = Utils.findRequiredView(source, R.id.ll_academic_degree, "method 'onViewClicked'");
    academicDegreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentBaseDetailActivity target = this.target;
    // Throws on a repeated call, so callers must unbind each instance once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call is rejected even if one of the steps below
    // throws.
    this.target = null;

    // Every activity field set in the constructor is nulled here, including ones without
    // listeners. A new bound field needs a matching line.
    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.nsv = null;
    target.ivHead = null;
    target.cet_nick_name = null;
    target.ll_had_gender = null;
    target.ll_birthday = null;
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
    target.cet_invicode = null;
    target.view_invicode = null;
    target.ll_invicode = null;
    target.rg_about_overseas_study = null;
    target.rb_overseas_study_yeas = null;
    target.rb_overseas_study_no = null;
    target.ll_grade = null;
    target.ll_interest_subject = null;
    target.rv_interest_item = null;
    target.btn_ok = null;

    // Each of the nine listener views is detached and dropped. The anonymous listeners capture the
    // final target parameter, so leaving them attached would keep the activity reachable through
    // its views.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
    headView.setOnClickListener(null);
    headView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    interestSubjectView.setOnClickListener(null);
    interestSubjectView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    academicDegreeView.setOnClickListener(null);
    academicDegreeView = null;
  }
}
