/*
 * Binds the three views of an image-picker row into a MessageImageRLAdapter.ViewHolder: the image
 * or add button, the delete badge, and their container. The constructor looks each one up by its
 * resource id in the source view. unbind nulls the fields and can run only once.
 */
package com.caldaria.benben.adapter.mesage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MessageImageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageImageRLAdapter.ViewHolder target;

  @UiThread
  public MessageImageRLAdapter$ViewHolder_ViewBinding(MessageImageRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent or the view
    // class does not match.
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    target.iv_deleted = Utils.findRequiredViewAsType(source, R.id.iv_deleted, "field 'iv_deleted'", ImageView.class);
    // rl_image must be a RelativeLayout, and the adapter toggles its visibility to hide the add
    // tile.
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageImageRLAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add_image = null;
    target.iv_deleted = null;
    target.rl_image = null;
  }
}
