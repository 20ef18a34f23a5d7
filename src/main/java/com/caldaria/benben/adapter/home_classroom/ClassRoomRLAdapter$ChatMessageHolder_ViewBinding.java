/*
 * Looks up the chat message list view in a ChatMessageHolder's layout, assigns it to the holder
 * and clears that field on unbind. A second unbind call throws IllegalStateException, because the
 * first call drops the target reference.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ClassRoomRLAdapter$ChatMessageHolder_ViewBinding implements Unbinder {
  private ClassRoomRLAdapter.ChatMessageHolder target;

  @UiThread
  public ClassRoomRLAdapter$ChatMessageHolder_ViewBinding(ClassRoomRLAdapter.ChatMessageHolder target,
      View source) {
    this.target = target;

    target.rv_chat_message = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'rv_chat_message'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomRLAdapter.ChatMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_message = null;
  }
}
