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

public class MessageRLAdapter$MessageHolder_ViewBinding implements Unbinder {
  private MessageRLAdapter.MessageHolder target;

  @UiThread
  public MessageRLAdapter$MessageHolder_ViewBinding(MessageRLAdapter.MessageHolder target, View source) {
    this.target = target;

    target.tv_type_tip_system = Utils.findRequiredViewAsType(source, R.id.tv_type_tip_system, "field 'tv_type_tip_system'", TextView.class);
    target.tv_message_num_system = Utils.findRequiredViewAsType(source, R.id.tv_message_num_system, "field 'tv_message_num_system'", TextView.class);
    target.ll_message_system = Utils.findRequiredViewAsType(source, R.id.ll_message_system, "field 'll_message_system'", LinearLayout.class);
    target.iv_type_system = Utils.findRequiredViewAsType(source, R.id.iv_type_system, "field 'iv_type_system'", ImageView.class);
    target.tv_type_tip_comment = Utils.findRequiredViewAsType(source, R.id.tv_type_tip_comment, "field 'tv_type_tip_comment'", TextView.class);
    target.tv_message_num_comment = Utils.findRequiredViewAsType(source, R.id.tv_message_num_comment, "field 'tv_message_num_comment'", TextView.class);
    target.ll_message_comment = Utils.findRequiredViewAsType(source, R.id.ll_message_comment, "field 'll_message_comment'", LinearLayout.class);
    target.iv_type_comment = Utils.findRequiredViewAsType(source, R.id.iv_type_comment, "field 'iv_type_comment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRLAdapter.MessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_tip_system = null;
    target.tv_message_num_system = null;
    target.ll_message_system = null;
    target.iv_type_system = null;
    target.tv_type_tip_comment = null;
    target.tv_message_num_comment = null;
    target.ll_message_comment = null;
    target.iv_type_comment = null;
  }
}
