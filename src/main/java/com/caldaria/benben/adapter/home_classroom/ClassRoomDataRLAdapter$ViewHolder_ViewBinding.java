/*
 * Binds the four views of one classroom entry holder from its inflated layout and releases them
 * again. The constructor looks each id up under source and stores the view in the matching holder
 * field. Call unbind at most once; afterwards the holder's fields are null and this binding keeps
 * no reference to the holder.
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

public class ClassRoomDataRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ClassRoomDataRLAdapter.ViewHolder target;

  @UiThread
  public ClassRoomDataRLAdapter$ViewHolder_ViewBinding(ClassRoomDataRLAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // is not of the given class.
    target.ll_class_room_item = Utils.findRequiredViewAsType(source, R.id.ll_class_room_item, "field 'll_class_room_item'", LinearLayout.class);
    target.iv_class_room = Utils.findRequiredViewAsType(source, R.id.iv_class_room, "field 'iv_class_room'", ImageView.class);
    target.tv_class_room_name = Utils.findRequiredViewAsType(source, R.id.tv_class_room_name, "field 'tv_class_room_name'", TextView.class);
    target.ll_look_class_room = Utils.findRequiredViewAsType(source, R.id.ll_look_class_room, "field 'll_look_class_room'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomDataRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_class_room_item = null;
    target.iv_class_room = null;
    target.tv_class_room_name = null;
    target.ll_look_class_room = null;
  }
}
