/*
 * Binds MessageMassActivity's layout views to its fields and sends back-button clicks to
 * onViewClicked. Each view is looked up as a required id under the root view. Only the back view
 * gets a listener, so it alone is kept for unbind to detach. unbind clears every field and may run
 * only once.
 */
package com.caldaria.benben.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MessageMassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private MessageMassActivity target;

  /**
   * Kept so unbind can remove the click listener it was given.
   */
  private View pageBackView;

  @UiThread
  public MessageMassActivity_ViewBinding(MessageMassActivity target) {
    // Uses the decor view as the root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageMassActivity_ViewBinding(final MessageMassActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // Fetched as a View first so one instance can be cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // Debounced, so a rapid second tap doesn't call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // Bound as a field only; no listener is attached to it.
    target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", TextView.class);
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMassActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.tv_title = null;
    target.tv_msg_time = null;
    target.tv_msg_content = null;
    target.recyclerView = null;

    // Detaching the listener drops the view's reference to the activity.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
