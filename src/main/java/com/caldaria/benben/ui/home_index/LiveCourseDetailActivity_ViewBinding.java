/*
 * Binds LiveCourseDetailActivity's annotated fields and click handlers through ButterKnife. The
 * constructor looks up each view id in the source view, casts it to the field's type and assigns
 * it to the activity. It attaches debouncing click listeners to the back and pay views, and both
 * forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.caldaria.benben.ui.home_index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.youth.banner.Banner;

public class LiveCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that null then marks the bindings as
   * cleared.
   */
  private LiveCourseDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back view.
   */
  private View pageBackView;

  private View payVipView;

  @UiThread
  public LiveCourseDetailActivity_ViewBinding(LiveCourseDetailActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseDetailActivity_ViewBinding(final LiveCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The view is fetched uncast first because it serves both as a field and as a click source;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a fast double tap does not
    // call finish or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_live_class_name = Utils.findRequiredViewAsType(source, R.id.tv_live_class_name, "field 'tv_live_class_name'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.iv_teacher_head = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'iv_teacher_head'", ImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_teacher_english_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_english_name, "field 'tv_teacher_english_name'", TextView.class);
    target.tv_teacher_desc = Utils.findRequiredViewAsType(source, R.id.tv_teacher_desc, "field 'tv_teacher_desc'", TextView.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_vip, "field 'btn_pay_vip' and method 'onViewClicked'");
    target.btn_pay_vip = Utils.castView(view, R.id.btn_pay_vip, "field 'btn_pay_vip'", Button.class);
    payVipView = view;
    // Same pattern as the back view: a debounced listener sends pay-button taps to onViewClicked.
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
    LiveCourseDetailActivity target = this.target;
    // A second call to unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_live_class_name = null;
    target.tv_live_time = null;
    target.tv_look_num = null;
    target.tv_create_time = null;
    target.iv_teacher_head = null;
    target.tv_teacher_name = null;
    target.tv_teacher_english_name = null;
    target.tv_teacher_desc = null;
    target.tv_course_desc = null;
    target.banner = null;
    target.btn_pay_vip = null;

    // Removing the listeners lets the views drop their references to the activity through the
    // click callbacks.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    payVipView.setOnClickListener(null);
    payVipView = null;
  }
}
