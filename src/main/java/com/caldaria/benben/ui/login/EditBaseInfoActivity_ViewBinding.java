/*
 * Binds the views of the EditBaseInfoActivity layout to the activity's fields and sends taps on
 * eight views to the activity's single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each view by resource id under a root view, casting where the field has a
 * specific type. It keeps each clickable view in a field of its own so that unbind can detach its
 * listener. Construction must come after the activity's content view is set, because each required
 * lookup fails when its id is absent. unbind works only once: it clears the target and throws on a
 * second call.
 */
package com.caldaria.benben.ui.login;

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
import com.unicom.libviews.EditText.ClearEditText;

public class EditBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private EditBaseInfoActivity target;

  /**
   * Holds the eight views that got click listeners. Six of them (birthday, grade, academic degree,
   * gender, interest subject, ok) have no field in the activity, so these are their only
   * references for removing listeners later.
   */
  private View viewPageBack, viewHead, viewBirthday, viewGrade, viewAcademicDegree, viewGender, viewInterestSubject, viewOk;

  @UiThread
  public EditBaseInfoActivity_ViewBinding(EditBaseInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBaseInfoActivity_ViewBinding(final EditBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The description string only feeds the error message thrown when the view is missing or has
    // the wrong type. One lookup here serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so that the shared handler can tell the eight sources apart, for
        // example by the view's id.
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cet_nick_name = Utils.findRequiredViewAsType(source, R.id.cet_nick_name, "field 'cet_nick_name'", ClearEditText.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.cet_personal_email = Utils.findRequiredViewAsType(source, R.id.cet_personal_email, "field 'cet_personal_email'", ClearEditText.class);
    target.rg_reading = Utils.findRequiredViewAsType(source, R.id.rg_reading, "field 'rg_reading'", RadioGroup.class);
    target.rb_read_yeas = Utils.findRequiredViewAsType(source, R.id.rb_read_yeas, "field 'rb_read_yeas'", RadioButton.class);
    target.rb_read_no = Utils.findRequiredViewAsType(source, R.id.rb_read_no, "field 'rb_read_no'", RadioButton.class);
    target.ll_had_grade = Utils.findRequiredViewAsType(source, R.id.ll_had_grade, "field 'll_had_grade'", LinearLayout.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.ll_had_academic_degree = Utils.findRequiredViewAsType(source, R.id.ll_had_academic_degree, "field 'll_had_academic_degree'", LinearLayout.class);
    target.tv_academic_degree = Utils.findRequiredViewAsType(source, R.id.tv_academic_degree, "field 'tv_academic_degree'", TextView.class);
    target.cet_invicode = Utils.findRequiredViewAsType(source, R.id.cet_invicode, "field 'cet_invicode'", ClearEditText.class);
    target.rg_about_overseas_study = Utils.findRequiredViewAsType(source, R.id.rg_about_overseas_study, "field 'rg_about_overseas_study'", RadioGroup.class);
    target.rb_overseas_study_yeas = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_yeas, "field 'rb_overseas_study_yeas'", RadioButton.class);
    target.rb_overseas_study_no = Utils.findRequiredViewAsType(source, R.id.rb_overseas_study_no, "field 'rb_overseas_study_no'", RadioButton.class);
    target.rv_interest_item = Utils.findRequiredViewAsType(source, R.id.rv_interest_item, "field 'rv_interest_item'", RecyclerView.class);
    // These rows and the button are bound only for clicks. The activity gets no field for them,
    // just the listener.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onViewClicked'");
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grade, "method 'onViewClicked'");
    viewGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_academic_degree, "method 'onViewClicked'");
    viewAcademicDegree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_had_gender, "method 'onViewClicked'");
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interest_subject, "method 'onViewClicked'");
    viewInterestSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    viewOk = view;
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
    EditBaseInfoActivity target = this.target;
    // A second unbind, or an unbind after the bindings were cleared, fails loudly rather than
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call hits the check above even if this
    // call stops partway through.
    this.target = null;

    // Nulling the view fields means the activity no longer holds on to its views after unbind.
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
    target.cet_invicode = null;
    target.rg_about_overseas_study = null;
    target.rb_overseas_study_yeas = null;
    target.rb_overseas_study_no = null;
    target.rv_interest_item = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. Without this step, a view that outlives the activity would keep the
    // activity reachable.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;

    viewHead.setOnClickListener(null);
    viewHead = null;

    viewBirthday.setOnClickListener(null);
    viewBirthday = null;

    viewGrade.setOnClickListener(null);
    viewGrade = null;

    viewAcademicDegree.setOnClickListener(null);
    viewAcademicDegree = null;

    viewGender.setOnClickListener(null);
    viewGender = null;

    viewInterestSubject.setOnClickListener(null);
    viewInterestSubject = null;
    // The last clickable view is released here; after this, neither the activity nor any view is
    // referenced by this binding.
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
