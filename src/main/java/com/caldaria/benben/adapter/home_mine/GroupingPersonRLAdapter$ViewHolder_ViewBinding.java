/*
 * Binds and releases the single avatar image of GroupingPersonRLAdapter.ViewHolder. The
 * constructor looks it up by id as an ImageView, and unbind nulls it after clearing its own holder
 * reference.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class GroupingPersonRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupingPersonRLAdapter.ViewHolder holder;

  @UiThread
  public GroupingPersonRLAdapter$ViewHolder_ViewBinding(GroupingPersonRLAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupingPersonRLAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling this first is what makes a second unbind throw.
    this.holder = null;

    holder.iv_person = null;
  }
}
