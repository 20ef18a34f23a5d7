/*
 * Looks up the group title text and the nested options list of one filter group holder, stores
 * them in the holder and clears both on unbind. Each lookup throws with the quoted field name if
 * the id is absent or the view has the wrong class, and unbind throws if the binding was already
 * cleared.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ScreenRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenRLAdapter.ViewHolder target;

  @UiThread
  public ScreenRLAdapter$ViewHolder_ViewBinding(ScreenRLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type_name = null;
    target.recyclerView = null;
  }
}
