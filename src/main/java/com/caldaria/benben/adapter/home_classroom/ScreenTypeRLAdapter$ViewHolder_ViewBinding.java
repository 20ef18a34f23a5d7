/*
 * Finds the option label of one filter option holder in its layout, assigns it to the holder and
 * nulls it on unbind. A missing id or a view that is not a TextView throws during lookup, and
 * calling unbind twice throws IllegalStateException.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ScreenTypeRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenTypeRLAdapter.ViewHolder target;

  @UiThread
  public ScreenTypeRLAdapter$ViewHolder_ViewBinding(ScreenTypeRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTypeRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
  }
}
