/*
 * Connects GoldenListActivity's view fields and back-button handler to its layout, and undoes that
 * on unbind. The constructor finds each view by id under the source view, writes it into the
 * activity's fields, and gives the back button a listener that forwards clicks to onViewClicked.
 * unbind nulls those fields and removes the listener, and may run only once per binding.
 */
package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldenListActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear its fields; set to null by unbind, which is how a second call is
   * detected.
   */
  private GoldenListActivity target;

  /**
   * Held separately so unbind can still remove the click listener after the activity's own field
   * is nulled.
   */
  private View pageBackView;

  @UiThread
  public GoldenListActivity_ViewBinding(GoldenListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldenListActivity_ViewBinding(final GoldenListActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // Throws when the view is missing, with the description in the message; looked up as a plain
    // View so it can be cast into the field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive too close together, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenListActivity target = this.target;
    // A second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_blank_page = null;

    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
