/*
 * Binds the poster activity's views to its fields and connects two clickable views to its click
 * handler, and unbind undoes both. The one-argument constructor takes views from the activity
 * window's decor view and passes them to the two-argument constructor. That constructor looks up
 * each view by id and throws if one is missing or has the wrong type. The bar-right text and the
 * share text both call the same onViewClicked, so that method must tell them apart by the view it
 * receives. unbind must be called once after binding; a second call throws.
 */
package com.caldaria.benben.ui.action;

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
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class GeneratePosterActivity_ViewBinding implements Unbinder {
  private GeneratePosterActivity target;

  private View barRightView;

  /**
   * Kept only so unbind can detach its listener, because the activity has no field for the share
   * text view.
   */
  private View shareActionView;

  @UiThread
  public GeneratePosterActivity_ViewBinding(GeneratePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneratePosterActivity_ViewBinding(final GeneratePosterActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    target.iv_page_back = Utils.findRequiredViewAsType(source, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
    target.tv_bar_right = Utils.castView(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    // Holds the raw view so unbind can remove its click listener later.
    barRightView = view;
    // The debouncing listener ignores clicks that arrive before the main thread resets it, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_action_name = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tv_action_name'", TextView.class);
    target.iv_action_head = Utils.findRequiredViewAsType(source, R.id.iv_action_head, "field 'iv_action_head'", ImageView.class);
    target.iv_action = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'iv_action'", CustomRoundAngleImageView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    target.ll_share_action = Utils.findRequiredViewAsType(source, R.id.ll_share_action, "field 'll_share_action'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share_action, "method 'onViewClicked'");
    shareActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneratePosterActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.tv_action_name = null;
    target.iv_action_head = null;
    target.iv_action = null;
    target.iv_qr_code = null;
    target.ll_share_action = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // callbacks.
    barRightView.setOnClickListener(null);
    barRightView = null;
    shareActionView.setOnClickListener(null);
    shareActionView = null;
  }
}
