/*
 * Binds the fragment's four views by id into its fields and routes clicks on the floating button
 * to onViewClicked through a debouncing listener. unbind clears those fields and the click
 * listener, and can run only once per binding.
 */
package com.caldaria.benben.ui.home_news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsTypeFragment_ViewBinding implements Unbinder {
  private NewsTypeFragment target;

  private View fabView;

  @UiThread
  public NewsTypeFragment_ViewBinding(final NewsTypeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The button is looked up once, used both for the field and for the click handler, and kept in
    // fabView so unbind can detach the handler.
    view = Utils.findRequiredView(source, R.id.fabt, "field 'bt_float' and method 'onViewClicked'");
    target.bt_float = Utils.castView(view, R.id.fabt, "field 'bt_float'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsTypeFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.bt_float = null;
    target.ll_blank_page = null;

    // Removing the listener drops the click route back to the fragment.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
