/*
 * Binds the views of the course order detail screen to the activity's fields by looking each one
 * up by resource id in a source view. It also wires the back arrow's click to the activity's
 * onViewClicked handler. The one-argument constructor uses the window's decor view as the source,
 * so the activity's content must already be set when it runs. unbind reverses the work: it nulls
 * every bound field and detaches the click listener, and it can succeed only once.
 */
package com.caldaria.benben.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class CourseOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind call is detected.
   */
  private CourseOrderDetailActivity target;

  /**
   * Kept so unbind can remove the click listener installed on the back arrow.
   */
  private View pageBackView;

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(CourseOrderDetailActivity target) {
    // The decor view holds the whole window hierarchy, so every id looked up below must be present
    // somewhere in it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderDetailActivity_ViewBinding(final CourseOrderDetailActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    // The back arrow is fetched once as a plain View, so that one reference serves as the typed
    // field, the stored listener source and the click target.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.iv_order_course = Utils.findRequiredViewAsType(source, R.id.iv_order_course, "field 'iv_order_course'", CustomRoundAngleImageView.class);
    target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
    target.tv_order_course_name = Utils.findRequiredViewAsType(source, R.id.tv_order_course_name, "field 'tv_order_course_name'", TextView.class);
    target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.ll_class_time = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'll_class_time'", LinearLayout.class);
    // These two divider-like views are bound as plain View with no cast, so any view type at that
    // id is accepted.
    target.view_class_time = Utils.findRequiredView(source, R.id.view_class_time, "field 'view_class_time'");
    target.iv_course_teacher = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher, "field 'iv_course_teacher'", ImageView.class);
    target.tv_course_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'tv_course_teacher_name'", TextView.class);
    target.ll_course_teacher = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher, "field 'll_course_teacher'", LinearLayout.class);
    target.view_teacher = Utils.findRequiredView(source, R.id.view_teacher, "field 'view_teacher'");
    target.tv_course_money = Utils.findRequiredViewAsType(source, R.id.tv_course_money, "field 'tv_course_money'", TextView.class);
    target.tv_point_deduction = Utils.findRequiredViewAsType(source, R.id.tv_point_deduction, "field 'tv_point_deduction'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.tv_pay_result = Utils.findRequiredViewAsType(source, R.id.tv_pay_result, "field 'tv_pay_result'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_pay_method = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tv_pay_method'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderDetailActivity target = this.target;
    // A second call lands here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity even if a later
    // step throws.
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.iv_order_course = null;
    target.iv_course_type = null;
    target.tv_order_course_name = null;
    target.tv_order_money = null;
    target.tv_course_time = null;
    target.ll_class_time = null;
    target.view_class_time = null;
    target.iv_course_teacher = null;
    target.tv_course_teacher_name = null;
    target.ll_course_teacher = null;
    target.view_teacher = null;
    target.tv_course_money = null;
    target.tv_point_deduction = null;
    target.tv_coupon = null;
    target.tv_pay_result = null;
    target.tv_order_num = null;
    target.tv_pay_money = null;
    target.tv_pay_method = null;
    target.tv_pay_time = null;

    // Detaching the anonymous listener drops its captured reference to the activity from the view.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
