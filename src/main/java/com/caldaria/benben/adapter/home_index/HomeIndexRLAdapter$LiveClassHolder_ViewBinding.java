/*
 * Fills a LiveClassHolder with the live-class banner and the "look more" text from its row layout,
 * both found by id in the row view. The adapter then sets the banner's adapter and the text's
 * click listener through these fields. Unbind drops both references, and can only be called once.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.youth.banner.Banner;

public class HomeIndexRLAdapter$LiveClassHolder_ViewBinding implements Unbinder {
  private HomeIndexRLAdapter.LiveClassHolder target;

  @UiThread
  public HomeIndexRLAdapter$LiveClassHolder_ViewBinding(HomeIndexRLAdapter.LiveClassHolder target,
      View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a view of the wrong class throws before the
    // holder can be used.
    target.banner_index_live = Utils.findRequiredViewAsType(source, R.id.banner_index_live, "field 'banner_index_live'", Banner.class);
    target.tv_look_more = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tv_look_more'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexRLAdapter.LiveClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_index_live = null;
    target.tv_look_more = null;
  }
}
