/*
 * Binds the two views of a news banner page holder by looking them up by id in the item view, and
 * clears them again on unbind. Each binding can be unbound only once: a second call throws because
 * the stored target is already null.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class HomeIndexBannerNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeIndexBannerNewsAdapter.ViewHolder target;

  @UiThread
  public HomeIndexBannerNewsAdapter$ViewHolder_ViewBinding(HomeIndexBannerNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the required view is absent or has
    // another type.
    target.rl_index_news = Utils.findRequiredViewAsType(source, R.id.rl_index_news, "field 'rl_index_news'", RecyclerView.class);
    target.iv_news_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_icon, "field 'iv_news_icon'", CustomRoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeIndexBannerNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any repeat call fails the check above.
    this.target = null;

    target.rl_index_news = null;
    target.iv_news_icon = null;
  }
}
