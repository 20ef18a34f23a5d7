/*
 * Looks up the six views of the subject-and-service row and stores them in a SubjectServiceHolder.
 * The holder's constructor then attaches a grid layout to the recycler view, and the adapter
 * toggles the three image views and sets their listeners. Unbind nulls all six fields after first
 * clearing the target, so it can run only once.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HomeIndexRLAdapter$SubjectServiceHolder_ViewBinding implements Unbinder {
  private HomeIndexRLAdapter.SubjectServiceHolder target;

  @UiThread
  public HomeIndexRLAdapter$SubjectServiceHolder_ViewBinding(
      HomeIndexRLAdapter.SubjectServiceHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_index_service = Utils.findRequiredViewAsType(source, R.id.iv_index_service, "field 'iv_index_service'", ImageView.class);
    target.iv_index_discount = Utils.findRequiredViewAsType(source, R.id.iv_index_discount, "field 'iv_index_discount'", ImageView.class);
    target.iv_consult_adviser = Utils.findRequiredViewAsType(source, R.id.iv_consult_adviser, "field 'iv_consult_adviser'", ImageView.class);
    // Uses the untyped lookup because the field is a plain View, so no class check is made; only a
    // missing id throws.
    target.index_discount_view = Utils.findRequiredView(source, R.id.index_discount_view, "field 'index_discount_view'");
    target.ll_index_advise = Utils.findRequiredViewAsType(source, R.id.ll_index_advise, "field 'll_index_advise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexRLAdapter.SubjectServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; every one set in the constructor is
    // nulled here.
    target.recyclerView = null;
    target.iv_index_service = null;
    target.iv_index_discount = null;
    target.iv_consult_adviser = null;
    target.index_discount_view = null;
    target.ll_index_advise = null;
  }
}
