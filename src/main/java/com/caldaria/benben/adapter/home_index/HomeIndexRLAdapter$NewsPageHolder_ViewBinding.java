/*
 * Gives a NewsPageHolder its news banner, found by id in the inflated row. The adapter swaps that
 * banner's adapter and restores its page on each bind. Unbind nulls the field and the target;
 * calling it again throws.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.youth.banner.Banner;

public class HomeIndexRLAdapter$NewsPageHolder_ViewBinding implements Unbinder {
  private HomeIndexRLAdapter.NewsPageHolder target;

  @UiThread
  public HomeIndexRLAdapter$NewsPageHolder_ViewBinding(HomeIndexRLAdapter.NewsPageHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a Banner, naming the field in the message.
    target.banner_news = Utils.findRequiredViewAsType(source, R.id.banner_news, "field 'banner_news'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexRLAdapter.NewsPageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_news = null;
  }
}
