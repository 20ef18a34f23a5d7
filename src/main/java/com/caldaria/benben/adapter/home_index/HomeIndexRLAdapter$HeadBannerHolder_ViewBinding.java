/*
 * Connects a HeadBannerHolder to the banner in its row layout, so the adapter can reach it through
 * the holder's field. The connection lasts until unbind clears the field. The binding is created
 * when ButterKnife.bind runs in the holder's constructor.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.youth.banner.Banner;

public class HomeIndexRLAdapter$HeadBannerHolder_ViewBinding implements Unbinder {
  private HomeIndexRLAdapter.HeadBannerHolder target;

  @UiThread
  public HomeIndexRLAdapter$HeadBannerHolder_ViewBinding(HomeIndexRLAdapter.HeadBannerHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a Banner. The quoted
    // field name appears in the error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexRLAdapter.HeadBannerHolder target = this.target;
    // The target is cleared before the field, so a second unbind call fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
