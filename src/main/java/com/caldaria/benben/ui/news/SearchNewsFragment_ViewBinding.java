/*
 * Binds SearchNewsFragment's refresh layout, list and floating button by id from the given root
 * view, with no click handlers. unbind nulls those three fields and throws if the binder was
 * already unbound.
 */
package com.caldaria.benben.ui.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchNewsFragment_ViewBinding implements Unbinder {
  private SearchNewsFragment target;

  /**
   * The only constructor, so the caller must supply the fragment's inflated root view to search.
   */
  @UiThread
  public SearchNewsFragment_ViewBinding(SearchNewsFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bt_float = Utils.findRequiredViewAsType(source, R.id.fabt, "field 'bt_float'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsFragment target = this.target;
    // target goes null after the first unbind, so this guard stops a repeat call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.bt_float = null;
  }
}
