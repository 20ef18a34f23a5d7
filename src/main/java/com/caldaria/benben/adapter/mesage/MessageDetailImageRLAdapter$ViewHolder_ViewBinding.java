/*
 * Binds the single image view of a message-detail image row into a
 * MessageDetailImageRLAdapter.ViewHolder; unbind nulls that field and can run only once.
 */
package com.caldaria.benben.adapter.mesage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MessageDetailImageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailImageRLAdapter.ViewHolder target;

  @UiThread
  public MessageDetailImageRLAdapter$ViewHolder_ViewBinding(MessageDetailImageRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if iv_image is missing from source or is not an ImageView.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailImageRLAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
