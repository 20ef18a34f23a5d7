/*
 * Assigns the nested RecyclerView of a ClassRoomDataHolder from its layout by id and nulls it
 * again on unbind. The lookup throws if the id is missing or the view is not a RecyclerView, and
 * unbind may run only once per binding.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ClassRoomRLAdapter$ClassRoomDataHolder_ViewBinding implements Unbinder {
  private ClassRoomRLAdapter.ClassRoomDataHolder target;

  @UiThread
  public ClassRoomRLAdapter$ClassRoomDataHolder_ViewBinding(ClassRoomRLAdapter.ClassRoomDataHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomRLAdapter.ClassRoomDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
