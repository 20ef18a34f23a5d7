/*
 * Connects PayOverActivity's five annotated view fields to a layout and wires its two buttons to
 * onViewClicked. The header views are only looked up and assigned. The return and view-order views
 * also get a DebouncingOnClickListener that forwards the click to the activity. Those two views
 * are kept in fields so unbind can remove their listeners after clearing the activity's fields.
 * unbind works once, and a second call throws IllegalStateException.
 */
package com.caldaria.benben.ui.chat_online;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class PayOverActivity_ViewBinding implements Unbinder {
  private PayOverActivity target;

  private View viewBack;

  private View viewLookOrder;

  @UiThread
  public PayOverActivity_ViewBinding(PayOverActivity target) {
    // Without an explicit source, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOverActivity_ViewBinding(final PayOverActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The back arrow is bound without a listener here, so tapping it never reaches onViewClicked;
    // the activity hides it anyway.
    target.iv_page_back = Utils.findRequiredViewAsType(source, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // A missing id makes this lookup fail, with the description string naming both the field and
    // the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tv_look_order' and method 'onViewClicked'");
    target.tv_look_order = Utils.castView(view, R.id.tv_look_order, "field 'tv_look_order'", TextView.class);
    viewLookOrder = view;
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
    PayOverActivity target = this.target;
    // Guards against unbinding twice, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_back = null;
    target.tv_look_order = null;

    // Detaching the listeners releases the views' references to the anonymous classes that hold
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLookOrder.setOnClickListener(null);
    viewLookOrder = null;
  }
}
