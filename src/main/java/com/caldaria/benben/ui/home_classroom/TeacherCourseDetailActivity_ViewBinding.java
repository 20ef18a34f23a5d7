/*
 * Binds the detail activity's views and click handlers. The constructor finds each required view,
 * stores it in the activity's field and sends taps on the back and right icons to onViewClicked.
 * It keeps both clickable views so unbind can remove their listeners after nulling every field.
 */
package com.caldaria.benben.ui.home_classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class TeacherCourseDetailActivity_ViewBinding implements Unbinder {
  private TeacherCourseDetailActivity target;

  private View rightClickView;
  private View backClickView;

  @UiThread
  public TeacherCourseDetailActivity_ViewBinding(TeacherCourseDetailActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCourseDetailActivity_ViewBinding(final TeacherCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // Throws if the id is missing; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further taps until the current click is handled, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bar_right, "field 'iv_bar_right' and method 'onViewClicked'");
    target.iv_bar_right = Utils.castView(view, R.id.iv_bar_right, "field 'iv_bar_right'", ImageView.class);
    // Kept here because unbind nulls the activity's field before detaching the listener.
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_teacher_course, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.tv_teacher_course_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_course_name, "field 'tv_teacher_course_name'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_course_desc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tv_course_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseDetailActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.iv_bar_right = null;
    target.videoPlayer = null;
    target.tv_teacher_course_name = null;
    target.tv_look_num = null;
    target.tv_create_time = null;
    target.tv_course_desc = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
