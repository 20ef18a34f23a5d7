/*
 * Binds the live banner page holder's inner RecyclerView and its ImageView by id from the item
 * view, and nulls them on unbind. After the first unbind the target is gone, so any further call
 * throws instead of clearing again.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class HomeIndexLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeIndexLiveAdapter.ViewHolder target;

  @UiThread
  public HomeIndexLiveAdapter$ViewHolder_ViewBinding(HomeIndexLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the error if this id is not found or the view has another
    // type.
    target.rl_index_live = Utils.findRequiredViewAsType(source, R.id.rl_index_live, "field 'rl_index_live'", RecyclerView.class);
    target.iv_news_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_icon, "field 'iv_news_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind is caught by the check above.
    this.target = null;

    target.rl_index_live = null;
    target.iv_news_icon = null;
  }
}
