/*
 * Binds ChangePhoneActivity's annotated view fields and its click handler. The constructor looks
 * up each view by ID in source, which is the window's decor view when the one-argument form is
 * used, and casts it to the field's type. For the back view, the countdown view and the upload
 * button, it installs a debouncing listener that forwards to onViewClicked. It keeps those three
 * views so that unbind can remove their listeners and clear every field. unbind can succeed only
 * once.
 */
package com.caldaria.benben.ui.home_mine.setting;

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
import com.unicom.libviews.EditText.ClearEditText;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as released.
   */
  private ChangePhoneActivity target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View backClickView;

  private View countDownClickView;

  private View uploadClickView;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Binds against the whole window, so every ID must exist somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    // findRequiredView throws when the ID is missing. The description string names both the field
    // and the method, so that error identifies what needed the view.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    backClickView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_current_phone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tv_current_phone'", TextView.class);
    target.cet_login_psw = Utils.findRequiredViewAsType(source, R.id.cet_login_psw, "field 'cet_login_psw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_count_down, "field 'tv_time_count_down' and method 'onViewClicked'");
    target.tv_time_count_down = Utils.castView(view, R.id.tv_time_count_down, "field 'tv_time_count_down'", TextView.class);
    countDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_upload has no field on the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    uploadClickView = view;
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
    ChangePhoneActivity target = this.target;
    // A second call throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_current_phone = null;
    target.cet_login_psw = null;
    target.tv_time_count_down = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // captured target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    countDownClickView.setOnClickListener(null);
    countDownClickView = null;
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
  }
}
