/*
 * Binds a course-list row's views to the view holder's fields and clears them again. The
 * constructor looks up each child of the row view by its resource id and stores it in the matching
 * holder field. unbind releases those references, and it can run only once per binding.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

/**
 * Holds the target holder until unbind; a null target marks the binding as already cleared.
 */
public class TeacherCourseListRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherCourseListRLAdapter.ViewHolder target;

  @UiThread
  public TeacherCourseListRLAdapter$ViewHolder_ViewBinding(TeacherCourseListRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field in its message, if the row layout
    // lacks the id or the view has a different type.
    target.ll_live_class = Utils.findRequiredViewAsType(source, R.id.ll_live_class, "field 'll_live_class'", LinearLayout.class);
    target.iv_live_class = Utils.findRequiredViewAsType(source, R.id.iv_live_class, "field 'iv_live_class'", CustomRoundAngleImageView.class);
    target.tv_live_class_name = Utils.findRequiredViewAsType(source, R.id.tv_live_class_name, "field 'tv_live_class_name'", TextView.class);
    target.iv_play_logo = Utils.findRequiredViewAsType(source, R.id.iv_play_logo, "field 'iv_play_logo'", ImageView.class);
    target.iv_look_num = Utils.findRequiredViewAsType(source, R.id.iv_look_num, "field 'iv_look_num'", ImageView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
    target.tv_video_time = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tv_video_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCourseListRLAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view so the holder no longer keeps the row's views reachable.
    target.ll_live_class = null;
    target.iv_live_class = null;
    target.tv_live_class_name = null;
    target.iv_play_logo = null;
    target.iv_look_num = null;
    target.tv_look_num = null;
    target.tv_live_time = null;
    target.tv_video_time = null;
  }
}
