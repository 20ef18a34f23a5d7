/*
 * Connects TeacherAdviserBaseDetailActivity to its layout by looking up each view by id and
 * storing it in the matching field. The back button, the save button, the avatar and the gender
 * and birthday rows each get a click listener that forwards to the activity's onViewClicked.
 * unbind reverses this, nulling every field and detaching those listeners, and it may run once per
 * binding.
 */
package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.EditText.ClearEditText;

/**
 * 编辑个人信息界面
 */
public class TeacherAdviserBaseDetailActivity_ViewBinding implements Unbinder {

  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private TeacherAdviserBaseDetailActivity target;

  /**
   * This and the next four fields keep the clickable views so unbind can detach their listeners
   * after the activity's own fields are cleared.
   */
  private View viewPageBack;

  private View viewBarRight;

  private View viewHead;

  private View viewHadGender;

  private View viewBirthday;

  @UiThread
  public TeacherAdviserBaseDetailActivity_ViewBinding(TeacherAdviserBaseDetailActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherAdviserBaseDetailActivity_ViewBinding(final TeacherAdviserBaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The description string names both the field and the click method, so a view missing from the
    // layout fails at bind time with that text.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // The debouncing listener drops repeated taps that arrive too quickly, then passes the view to
    // onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
    target.tv_bar_right = Utils.castView(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    viewBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_had_gender, "field 'll_had_gender' and method 'onViewClicked'");
    target.ll_had_gender = Utils.castView(view, R.id.ll_had_gender, "field 'll_had_gender'", LinearLayout.class);
    viewHadGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'll_birthday' and method 'onViewClicked'");
    target.ll_birthday = Utils.castView(view, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.cet_personal_email = Utils.findRequiredViewAsType(source, R.id.cet_personal_email, "field 'cet_personal_email'", ClearEditText.class);
    target.cet_invicode = Utils.findRequiredViewAsType(source, R.id.cet_invicode, "field 'cet_invicode'", ClearEditText.class);
    // Bound as a plain View with no cast, since only its visibility is changed.
    target.view_invicode = Utils.findRequiredView(source, R.id.view_invicode, "field 'view_invicode'");
    target.ll_invicode = Utils.findRequiredViewAsType(source, R.id.ll_invicode,"field 'll_invicode'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherAdviserBaseDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.cet_invicode = null;
    target.view_invicode = null;
    target.ll_invicode = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewBarRight.setOnClickListener(null);
    viewBarRight = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewHadGender.setOnClickListener(null);
    viewHadGender = null;
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
  }
}
