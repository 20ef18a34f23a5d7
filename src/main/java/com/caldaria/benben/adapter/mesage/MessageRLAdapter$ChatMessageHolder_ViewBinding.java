package com.caldaria.benben.adapter.mesage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MessageRLAdapter$ChatMessageHolder_ViewBinding implements Unbinder {
  private MessageRLAdapter.ChatMessageHolder target;

  @UiThread
  public MessageRLAdapter$ChatMessageHolder_ViewBinding(MessageRLAdapter.ChatMessageHolder target,
      View source) {
    this.target = target;

    target.rv_chat_message = Utils.findRequiredViewAsType(source, R.id.rv_chat_message, "field 'rv_chat_message'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRLAdapter.ChatMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_chat_message = null;
  }
}
