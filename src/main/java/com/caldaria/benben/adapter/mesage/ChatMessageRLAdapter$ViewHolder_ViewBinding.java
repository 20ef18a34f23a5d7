/*
 * Binds the six views of a chat-message row into a ChatMessageRLAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by its resource id inside the given source
 * view and stores it in the matching holder field. unbind can run only once, and after it every
 * bound holder field is null.
 */
package com.caldaria.benben.adapter.mesage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ChatMessageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMessageRLAdapter.ViewHolder target;

  @UiThread
  public ChatMessageRLAdapter$ViewHolder_ViewBinding(ChatMessageRLAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view there has a different type, so the row layout must hold all six ids with these
    // view classes.
    target.ll_message_chat = Utils.findRequiredViewAsType(source, R.id.ll_message_chat, "field 'll_message_chat'", LinearLayout.class);
    target.iv_chat_head = Utils.findRequiredViewAsType(source, R.id.iv_chat_head, "field 'iv_chat_head'", ImageView.class);
    target.tv_contacts_name = Utils.findRequiredViewAsType(source, R.id.tv_contacts_name, "field 'tv_contacts_name'", TextView.class);
    target.tv_chat_time = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tv_chat_time'", TextView.class);
    target.tv_message_tip = Utils.findRequiredViewAsType(source, R.id.tv_message_tip, "field 'tv_message_tip'", TextView.class);
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageRLAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second unbind call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder fields drops its references to the row's views.
    target.ll_message_chat = null;
    target.iv_chat_head = null;
    target.tv_contacts_name = null;
    target.tv_chat_time = null;
    target.tv_message_tip = null;
    target.tv_message_num = null;
  }
}
