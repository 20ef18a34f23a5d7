/*
 * Connects ArticlesWorksFragment to its three views. The constructor looks each view up by id in
 * the inflated layout and stores it in the fragment's field, and unbind sets those fields back to
 * null. unbind may run only once per binding.
 */
package com.caldaria.benben.ui.home_classroom;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ArticlesWorksFragment_ViewBinding implements Unbinder {
  private ArticlesWorksFragment target;

  @UiThread
  public ArticlesWorksFragment_ViewBinding(ArticlesWorksFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesWorksFragment target = this.target;
    // The target is cleared before the fields are reset, so a second unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_blank_page = null;
  }
}
