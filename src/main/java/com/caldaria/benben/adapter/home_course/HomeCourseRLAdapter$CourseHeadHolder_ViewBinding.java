/*
 * Binds the heading row's title text and its tappable container to CourseHeadHolder, and clears
 * them in unbind. A second unbind throws.
 */
package com.caldaria.benben.adapter.home_course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HomeCourseRLAdapter$CourseHeadHolder_ViewBinding implements Unbinder {
  private HomeCourseRLAdapter.CourseHeadHolder target;

  @UiThread
  public HomeCourseRLAdapter$CourseHeadHolder_ViewBinding(HomeCourseRLAdapter.CourseHeadHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the heading layout lacks the id or the view type differs.
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    target.ll_chat_room = Utils.findRequiredViewAsType(source, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseRLAdapter.CourseHeadHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_name = null;
    target.ll_chat_room = null;
  }
}
