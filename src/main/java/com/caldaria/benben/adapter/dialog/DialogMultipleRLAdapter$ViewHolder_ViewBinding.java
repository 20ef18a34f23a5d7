/*
 * Connects a DialogMultipleRLAdapter.ViewHolder to one row of the multiple-choice dialog list. The
 * constructor finds the label, the selection icon and the clickable outer layout by id and stores
 * them in the holder, and unbind nulls them again. unbind may be called once per binding.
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

public class DialogMultipleRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogMultipleRLAdapter.ViewHolder target;

  @UiThread
  public DialogMultipleRLAdapter$ViewHolder_ViewBinding(DialogMultipleRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // class.
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tv_native, "field 'tvNative'", TextView.class);
    target.ivSelectedState = Utils.findRequiredViewAsType(source, R.id.iv_selected_state, "field 'ivSelectedState'", ImageView.class);
    target.llNative = Utils.findRequiredViewAsType(source, R.id.ll_native, "field 'llNative'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMultipleRLAdapter.ViewHolder target = this.target;
    // Null here means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNative = null;
    target.ivSelectedState = null;
    target.llNative = null;
  }
}
