/*
 * Binds the share screen's views from the window's layout into the activity's fields and routes
 * clicks on three of them to the activity's single onViewClicked(View) handler. The constructor
 * looks up each view by resource id and fails at once if one is missing. unbind() later nulls
 * those fields and detaches the listeners. A binding instance can be unbound only once.
 */
package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View pageBackView;

  private View weChatShareView;

  private View weChatFriendShareView;

  @UiThread
  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    // The description string appears only in the exception raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    // Kept so unbind() can detach the listener; the activity holds the cast field but not this
    // listener reference.
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_share_app = Utils.findRequiredViewAsType(source, R.id.ll_share_app, "field 'll_share_app'", LinearLayout.class);
    // This share row gets a click handler but no field on the activity, so weChatShareView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.ll_share_we_chat, "method 'onViewClicked'");
    weChatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_we_chat_friend, "method 'onViewClicked'");
    weChatFriendShareView = view;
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
    ShareAppActivity target = this.target;
    // A second unbind() on the same instance fails here instead of nulling fields that may already
    // belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.iv_qr_code = null;
    target.ll_share_app = null;

    // Clearing the listeners drops the anonymous classes, which hold a final reference to the old
    // target and would otherwise keep it reachable from the views.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    weChatShareView.setOnClickListener(null);
    weChatShareView = null;
    weChatFriendShareView.setOnClickListener(null);
    weChatFriendShareView = null;
  }
}
