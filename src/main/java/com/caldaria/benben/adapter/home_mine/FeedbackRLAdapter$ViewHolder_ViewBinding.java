/*
 * Binds and later releases the single type-label view of FeedbackRLAdapter.ViewHolder; the
 * constructor looks it up by id and unbind nulls it.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class FeedbackRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackRLAdapter.ViewHolder holder;

  @UiThread
  public FeedbackRLAdapter$ViewHolder_ViewBinding(FeedbackRLAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackRLAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind throw rather than run again.
    this.holder = null;

    holder.tv_type_name = null;
  }
}
