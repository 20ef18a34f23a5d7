/*
 * Binds the total text and the nested list of an IntegralRLAdapter row to its ViewHolder fields
 * and clears them on unbind. The holder's constructor relies on recyclerView being set here before
 * it attaches a layout manager and divider.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class IntegralRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralRLAdapter.ViewHolder target;

  @UiThread
  public IntegralRLAdapter$ViewHolder_ViewBinding(IntegralRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRLAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral_num = null;
    target.recyclerView = null;
  }
}
