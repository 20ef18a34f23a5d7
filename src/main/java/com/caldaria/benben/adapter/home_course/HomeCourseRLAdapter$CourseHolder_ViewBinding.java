/*
 * Binds the nested RecyclerView of a course row to CourseHolder.recyclerView, and clears it on
 * unbind. A second unbind throws.
 */
package com.caldaria.benben.adapter.home_course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HomeCourseRLAdapter$CourseHolder_ViewBinding implements Unbinder {
  private HomeCourseRLAdapter.CourseHolder target;

  @UiThread
  public HomeCourseRLAdapter$CourseHolder_ViewBinding(HomeCourseRLAdapter.CourseHolder target,
      View source) {
    this.target = target;

    // Throws if the course row layout has no view with this id of type RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseRLAdapter.CourseHolder target = this.target;
    // Prevents clearing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
