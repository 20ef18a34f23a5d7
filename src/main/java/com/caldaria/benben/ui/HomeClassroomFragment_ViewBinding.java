/*
 * Connects HomeClassroomFragment's annotated fields to views found in the given layout and sends
 * clicks on the chat room row and the floating button to onViewClicked. The constructor does all
 * binding at once; unbind undoes it, clearing fields and listeners so the fragment no longer holds
 * the views.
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

public class HomeClassroomFragment_ViewBinding implements Unbinder {
  private HomeClassroomFragment target;

  /**
   * Kept so unbind can detach the click listeners it installed.
   */
  private View llChatRoomView;

  private View fabView;

  @UiThread
  public HomeClassroomFragment_ViewBinding(final HomeClassroomFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup uses the library's required-view helpers, which fail with the quoted
    // field name when the id is absent from the layout.
    target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room' and method 'onViewClicked'");
    target.ll_chat_room = Utils.castView(view, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
    llChatRoomView = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabt, "field 'bt_float' and method 'onViewClicked'");
    target.bt_float = Utils.castView(view, R.id.fabt, "field 'bt_float'", FloatingActionButton.class);
    fabView = view;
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
    HomeClassroomFragment target = this.target;
    // A second unbind call is rejected because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.tv_title_name = null;
    target.ll_chat_room = null;
    target.ll_title = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.bt_float = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    llChatRoomView.setOnClickListener(null);
    llChatRoomView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
