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
import com.unicom.libviews.TextView.JustifyTextView;

public class MessageSystemRLAdapter$MessageImageHolder_ViewBinding implements Unbinder {
  private MessageSystemRLAdapter.MessageImageHolder target;

  @UiThread
  public MessageSystemRLAdapter$MessageImageHolder_ViewBinding(
      MessageSystemRLAdapter.MessageImageHolder target, View source) {
    this.target = target;

    target.ll_message_image = Utils.findRequiredViewAsType(source, R.id.ll_message_image, "field 'll_message_image'", LinearLayout.class);
    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_image_title = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tv_image_title'", TextView.class);
    target.tv_image_tip = Utils.findRequiredViewAsType(source, R.id.tv_image_tip, "field 'tv_image_tip'", JustifyTextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSystemRLAdapter.MessageImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_message_image = null;
    target.tv_message_time = null;
    target.tv_image_title = null;
    target.tv_image_tip = null;
    target.iv_image = null;
  }
}
