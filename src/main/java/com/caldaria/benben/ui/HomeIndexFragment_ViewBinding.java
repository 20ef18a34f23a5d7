/*
 * Binds HomeIndexFragment's six view fields from the inflated layout and sends clicks on the chat
 * room row and the floating button to its onViewClicked. unbind reverses this by clearing the
 * fields and removing both click listeners, and it can run only once.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeIndexFragment_ViewBinding implements Unbinder {
  private HomeIndexFragment target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View viewChatRoom;

  private View viewFabt;

  @UiThread
  public HomeIndexFragment_ViewBinding(final HomeIndexFragment target, View source) {
    this.target = target;

    // findRequiredView fails with the given description if the layout lacks the id.
    target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room' and method 'onViewClicked'");
    target.ll_chat_room = Utils.castView(view, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
    viewChatRoom = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabt, "field 'fabt' and method 'onViewClicked'");
    target.fabt = Utils.castView(view, R.id.fabt, "field 'fabt'", FloatingActionButton.class);
    viewFabt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.tv_title_name = null;
    target.ll_chat_room = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.fabt = null;

    // Removing the listeners stops them from keeping a reference to the fragment after unbinding.
    viewChatRoom.setOnClickListener(null);
    viewChatRoom = null;
    viewFabt.setOnClickListener(null);
    viewFabt = null;
  }
}
