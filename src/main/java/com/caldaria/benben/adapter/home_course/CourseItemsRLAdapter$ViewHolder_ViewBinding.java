/*
 * Binds a course item row's name text, container layout and type icon to the holder's fields, and
 * releases them in unbind. unbind may run only once.
 */
package com.caldaria.benben.adapter.home_course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class CourseItemsRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseItemsRLAdapter.ViewHolder target;

  @UiThread
  public CourseItemsRLAdapter$ViewHolder_ViewBinding(CourseItemsRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not the declared type, naming the
    // field in the message.
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.ll_course = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'll_course'", LinearLayout.class);
    target.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseItemsRLAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_course_name = null;
    target.ll_course = null;
    target.iv_course_type = null;
  }
}
