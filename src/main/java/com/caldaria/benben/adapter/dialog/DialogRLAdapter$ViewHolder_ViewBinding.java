/*
 * Connects a DialogRLAdapter.ViewHolder to one single-choice dialog row. The constructor looks up
 * the label, the selection icon and the outer layout by id and stores them in the holder, and
 * unbind releases them. A second unbind call throws.
 */
package com.caldaria.benben.adapter.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class DialogRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogRLAdapter.ViewHolder target;

  @UiThread
  public DialogRLAdapter$ViewHolder_ViewBinding(DialogRLAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws with the quoted field description.
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tvNative'", TextView.class);
    target.ivSelectedState = Utils.findRequiredViewAsType(source, R.id.iv_selected_state, "field 'ivSelectedState'", ImageView.class);
    target.llNative = Utils.findRequiredViewAsType(source, R.id.ll_native, "field 'llNative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRLAdapter.ViewHolder target = this.target;
    // A null target shows that unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNative = null;
    target.ivSelectedState = null;
    target.llNative = null;
  }
}
