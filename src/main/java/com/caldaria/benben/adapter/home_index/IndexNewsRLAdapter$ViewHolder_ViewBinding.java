/*
 * Connects the views of one news row to the fields of IndexNewsRLAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by its id inside the inflated row and stores
 * it on the holder. unbind clears the same fields so the holder no longer refers to the row's
 * views. The binding keeps the holder in target and unbind sets that to null, so calling unbind a
 * second time throws.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class IndexNewsRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexNewsRLAdapter.ViewHolder target;

  @UiThread
  public IndexNewsRLAdapter$ViewHolder_ViewBinding(IndexNewsRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks the id or
    // the view is not of the requested class, so the layout and the holder fields must be changed
    // together.
    target.ll_news_item = Utils.findRequiredViewAsType(source, R.id.ll_news_item, "field 'll_news_item'", LinearLayout.class);
    target.iv_news_icon = Utils.findRequiredViewAsType(source, R.id.iv_news_icon, "field 'iv_news_icon'", ImageView.class);
    target.tv_news_name = Utils.findRequiredViewAsType(source, R.id.tv_news_name, "field 'tv_news_name'", TextView.class);
    target.tv_news_introduction = Utils.findRequiredViewAsType(source, R.id.tv_news_introduction, "field 'tv_news_introduction'", TextView.class);
    target.tv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tv_news_time'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_thumb_up = Utils.findRequiredViewAsType(source, R.id.tv_thumb_up, "field 'tv_thumb_up'", TextView.class);
    target.iv_thumb_up = Utils.findRequiredViewAsType(source, R.id.iv_thumb_up, "field 'iv_thumb_up'", ImageView.class);
    target.iv_look_num = Utils.findRequiredViewAsType(source, R.id.iv_look_num, "field 'iv_look_num'", ImageView.class);
    // view_thumb_up is fetched as a plain View, so any kind of view under that id satisfies the
    // lookup.
    target.view_thumb_up = Utils.findRequiredView(source, R.id.view_thumb_up, "field 'view_thumb_up'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexNewsRLAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeated call is reported as an error instead
    // of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_news_item = null;
    target.iv_news_icon = null;
    target.tv_news_name = null;
    target.tv_news_introduction = null;
    target.tv_news_time = null;
    target.tv_look_num = null;
    target.tv_thumb_up = null;
    target.iv_thumb_up = null;
    target.iv_look_num = null;
    target.view_thumb_up = null;
  }
}
