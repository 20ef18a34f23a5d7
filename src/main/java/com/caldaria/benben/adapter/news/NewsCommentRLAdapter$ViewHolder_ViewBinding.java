/*
 * Finds the five views of a comment row (name, date, text, avatar and the nested reply list) in
 * the inflated item view and assigns them to the holder's fields; unbind clears them and marks the
 * binding as spent.
 */
package com.caldaria.benben.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class NewsCommentRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsCommentRLAdapter.ViewHolder target;

  @UiThread
  public NewsCommentRLAdapter$ViewHolder_ViewBinding(NewsCommentRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the layout has no view with that id or
    // the view has a different type.
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_date = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tv_comment_date'", TextView.class);
    target.tv_comment_detail = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail, "field 'tv_comment_detail'", TextView.class);
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.rv_comment_reply = Utils.findRequiredViewAsType(source, R.id.rv_comment_reply, "field 'rv_comment_reply'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCommentRLAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_name = null;
    target.tv_comment_date = null;
    target.tv_comment_detail = null;
    target.iv_comment_icon = null;
    target.rv_comment_reply = null;
  }
}
