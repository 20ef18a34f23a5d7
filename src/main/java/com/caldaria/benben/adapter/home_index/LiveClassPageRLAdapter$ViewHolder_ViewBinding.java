/*
 * Binds the single nested RecyclerView of a live-class page onto LiveClassPageRLAdapter.ViewHolder
 * and clears it on unbind. The lookup throws if the page layout lacks that id or the view is not a
 * RecyclerView, and unbind throws if it is called a second time.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class LiveClassPageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveClassPageRLAdapter.ViewHolder target;

  @UiThread
  public LiveClassPageRLAdapter$ViewHolder_ViewBinding(LiveClassPageRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassPageRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
