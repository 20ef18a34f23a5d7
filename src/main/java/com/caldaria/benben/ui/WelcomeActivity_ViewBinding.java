/*
 * Wires WelcomeActivity's views by id. It looks up the skip text and the image, assigns them to
 * the activity's fields, and routes clicks on the skip text to onViewClicked. unbind reverses this
 * by clearing both fields and the click listener, and it can run only once.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View tvRedSkipView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_red_skip, "field 'tvRedSkip' and method 'onViewClicked'");
    target.tvRedSkip = Utils.castView(view, R.id.tv_red_skip, "field 'tvRedSkip'", TextView.class);
    tvRedSkipView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivNetWel = Utils.findRequiredViewAsType(source, R.id.iv_net_wel, "field 'ivNetWel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedSkip = null;
    target.ivNetWel = null;

    // The listener holds the activity, so removing it keeps the view from referencing a destroyed
    // activity.
    tvRedSkipView.setOnClickListener(null);
    tvRedSkipView = null;
  }
}
