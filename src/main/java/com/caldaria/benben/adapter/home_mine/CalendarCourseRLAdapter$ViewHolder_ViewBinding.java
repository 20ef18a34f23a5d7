/*
 * Connects a CalendarCourseRLAdapter.ViewHolder to the six views of its row layout. The
 * constructor looks up each id in the source view and assigns the result, cast to the field's
 * type, to the holder. unbind then nulls those fields so the holder no longer references the
 * views. The binding holds the target only until unbind, which can run once; calling it again
 * throws IllegalStateException.
 */
package com.caldaria.benben.adapter.home_mine;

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

public class CalendarCourseRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarCourseRLAdapter.ViewHolder target;

  @UiThread
  public CalendarCourseRLAdapter$ViewHolder_ViewBinding(CalendarCourseRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_order_course = Utils.findRequiredViewAsType(source, R.id.tv_order_course, "field 'tv_order_course'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_order_course_name = Utils.findRequiredViewAsType(source, R.id.tv_order_course_name, "field 'tv_order_course_name'", TextView.class);
    target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
    // Cast to CustomRoundAngleImageView; a view of another type under this id makes the lookup
    // fail.
    target.iv_order_course = Utils.findRequiredViewAsType(source, R.id.iv_order_course, "field 'iv_order_course'", CustomRoundAngleImageView.class);
    target.ll_order_item = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'll_order_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarCourseRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails the check above.
    this.target = null;

    target.tv_order_course = null;
    target.tv_start_time = null;
    target.tv_order_course_name = null;
    target.iv_course_type = null;
    target.iv_order_course = null;
    target.ll_order_item = null;
  }
}
