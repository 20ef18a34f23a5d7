/*
 * Connects HomeNewsFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also gives both entry rows a debounced click
 * listener that forwards to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it may be called only once per binding.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.tabs.TabLayout;

public class HomeNewsFragment_ViewBinding implements Unbinder {
  private HomeNewsFragment target;

  /**
   * Kept so that unbind can detach the click listeners after the fragment fields are cleared.
   */
  private View searchKeyView;

  private View chatRoomView;

  @UiThread
  public HomeNewsFragment_ViewBinding(final HomeNewsFragment target, View source) {
    this.target = target;

    View view;
    target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    view = Utils.findRequiredView(source, R.id.ll_search_key, "field 'll_search_key' and method 'onViewClicked'");
    target.ll_search_key = Utils.castView(view, R.id.ll_search_key, "field 'll_search_key'", LinearLayout.class);
    searchKeyView = view;
    // Debouncing filters out rapid repeated taps before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_room, "field 'll_chat_room' and method 'onViewClicked'");
    target.ll_chat_room = Utils.castView(view, R.id.ll_chat_room, "field 'll_chat_room'", LinearLayout.class);
    chatRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_exam = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_exam'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewsFragment target = this.target;
    // A second call finds target null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.ll_search_key = null;
    target.ll_chat_room = null;
    target.tab_exam = null;
    target.viewPager = null;

    searchKeyView.setOnClickListener(null);
    searchKeyView = null;
    chatRoomView.setOnClickListener(null);
    chatRoomView = null;
  }
}
