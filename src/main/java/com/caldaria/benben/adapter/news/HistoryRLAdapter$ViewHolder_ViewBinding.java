/*
 * Finds the two views of a history row, the name text and the delete icon, in the inflated item
 * view and stores them in the holder's fields, then clears those fields again on unbind so the
 * holder no longer references the views.
 */
package com.caldaria.benben.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HistoryRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HistoryRLAdapter.ViewHolder target;

  @UiThread
  public HistoryRLAdapter$ViewHolder_ViewBinding(HistoryRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.iv_delete_history = Utils.findRequiredViewAsType(source, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_name = null;
    target.iv_delete_history = null;
  }
}
