/*
 * Finds the five views of a reply row (name, date, text, avatar and the clickable row container)
 * in the inflated view and stores them on the holder; unbind drops all five references.
 */
package com.caldaria.benben.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class NewsReplyCommentRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsReplyCommentRLAdapter.ViewHolder target;

  @UiThread
  public NewsReplyCommentRLAdapter$ViewHolder_ViewBinding(NewsReplyCommentRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup raises an error naming the field when the id is absent or the view is of another
    // type, so a layout mismatch shows up as soon as the holder is built.
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_date = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tv_comment_date'", TextView.class);
    target.tv_comment_detail = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail, "field 'tv_comment_detail'", TextView.class);
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.ll_reply_comment = Utils.findRequiredViewAsType(source, R.id.ll_reply_comment, "field 'll_reply_comment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsReplyCommentRLAdapter.ViewHolder target = this.target;
    // Setting target to null marks the binding as used, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment_name = null;
    target.tv_comment_date = null;
    target.tv_comment_detail = null;
    target.iv_comment_icon = null;
    target.ll_reply_comment = null;
  }
}
