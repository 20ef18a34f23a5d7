/*
 * Binds PaymentOrderActivity's views with ButterKnife. The constructor finds each required view in
 * the source (the window's decor view by default), assigns it to the activity's field, and routes
 * five clickable views through debouncing listeners to onViewClicked. unbind clears those fields
 * and listeners and may run only once per binding. The ll_coupon view gets a listener but no
 * field, so only viewCoupon keeps it.
 */
package com.caldaria.benben.ui.chat_online;

import android.view.View;
import android.widget.Button;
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

/**
 * Created once per activity binding; calling unbind is the only way to release the views and
 * listeners it attaches.
 */
public class PaymentOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private PaymentOrderActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners later.
   */
  private View viewPageBack;

  private View viewZhiFu;

  private View viewWeChat;

  private View viewZhiFuBao;

  private View viewCoupon;

  @UiThread
  public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
    // With the decor view as the source, every lookup searches the whole window rather than one
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // description string names the field in that error.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on the pay button
    // sends one create-order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.iv_course = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'iv_course'", CustomRoundAngleImageView.class);
    target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_price = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tv_course_price'", TextView.class);
    target.ll_class_time = Utils.findRequiredViewAsType(source, R.id.ll_class_time, "field 'll_class_time'", LinearLayout.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
    target.view_class_time = Utils.findRequiredView(source, R.id.view_class_time, "field 'view_class_time'");
    target.ll_course_teacher = Utils.findRequiredViewAsType(source, R.id.ll_course_teacher, "field 'll_course_teacher'", LinearLayout.class);
    target.iv_course_teacher = Utils.findRequiredViewAsType(source, R.id.iv_course_teacher, "field 'iv_course_teacher'", ImageView.class);
    target.tv_course_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_course_teacher_name, "field 'tv_course_teacher_name'", TextView.class);
    target.view_teacher = Utils.findRequiredView(source, R.id.view_teacher, "field 'view_teacher'");
    target.tv_point_deduction = Utils.findRequiredViewAsType(source, R.id.tv_point_deduction, "field 'tv_point_deduction'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_we_chat, "field 'll_we_chat' and method 'onViewClicked'");
    target.ll_we_chat = Utils.castView(view, R.id.ll_we_chat, "field 'll_we_chat'", LinearLayout.class);
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhi_fu_bao, "field 'll_zhi_fu_bao' and method 'onViewClicked'");
    target.ll_zhi_fu_bao = Utils.castView(view, R.id.ll_zhi_fu_bao, "", LinearLayout.class);
    viewZhiFuBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_zhi_fu_pay = Utils.findRequiredViewAsType(source, R.id.iv_zhi_fu_pay, "", ImageView.class);
    target.iv_we_chat_pay = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_pay, "field 'iv_we_chat_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhi_fu, "field 'btn_zhi_fu' and method 'onViewClicked'");
    target.btn_zhi_fu = Utils.castView(view, R.id.btn_zhi_fu, "field 'btn_zhi_fu'", Button.class);
    viewZhiFu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ll_coupon view only needs its click, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, then nulls the activity's view fields, then detaches the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.iv_course = null;
    target.iv_course_type = null;
    target.tv_course_name = null;
    target.tv_course_price = null;
    target.ll_class_time = null;
    target.tv_course_time = null;
    target.view_class_time = null;
    target.ll_course_teacher = null;
    target.iv_course_teacher = null;
    target.tv_course_teacher_name = null;
    target.view_teacher = null;
    target.tv_point_deduction = null;
    target.tv_coupon = null;
    target.ll_we_chat = null;
    target.ll_zhi_fu_bao = null;
    target.iv_zhi_fu_pay = null;
    target.iv_we_chat_pay = null;
    target.btn_zhi_fu = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewZhiFuBao.setOnClickListener(null);
    viewZhiFuBao = null;
    viewZhiFu.setOnClickListener(null);
    viewZhiFu = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
  }
}
