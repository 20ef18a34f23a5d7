/*
 * Binds the eleven views of a comment-reply row into a CommentMessageRLAdapter.ViewHolder and
 * later releases them. The constructor looks up each view by its resource id inside the given
 * source view and assigns it to the matching holder field. unbind can run only once, and
 * afterwards every bound field on the holder is null.
 */
package com.caldaria.benben.adapter.mesage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class CommentMessageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentMessageRLAdapter.ViewHolder target;

  @UiThread
  public CommentMessageRLAdapter$ViewHolder_ViewBinding(CommentMessageRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view has another class, so item_comment must contain every one of these ids.
    target.ll_comment_head = Utils.findRequiredViewAsType(source, R.id.ll_comment_head, "field 'll_comment_head'", LinearLayout.class);
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_reply_tip = Utils.findRequiredViewAsType(source, R.id.tv_reply_tip, "field 'tv_reply_tip'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_before_comment = Utils.findRequiredViewAsType(source, R.id.tv_before_comment, "field 'tv_before_comment'", TextView.class);
    target.ll_before_article = Utils.findRequiredViewAsType(source, R.id.ll_before_article, "field 'll_before_article'", LinearLayout.class);
    // This lookup requires the view at iv_before_article to be a CustomRoundAngleImageView, not a
    // plain ImageView.
    target.iv_before_article = Utils.findRequiredViewAsType(source, R.id.iv_before_article, "field 'iv_before_article'", CustomRoundAngleImageView.class);
    target.tv_before_article_title = Utils.findRequiredViewAsType(source, R.id.tv_before_article_title, "field 'tv_before_article_title'", TextView.class);
    target.tv_before_article_tip = Utils.findRequiredViewAsType(source, R.id.tv_before_article_tip, "field 'tv_before_article_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageRLAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the row views.
    target.ll_comment_head = null;
    target.iv_comment_icon = null;
    target.tv_comment_name = null;
    target.tv_comment_time = null;
    target.tv_reply_tip = null;
    target.tv_reply_content = null;
    target.tv_before_comment = null;
    target.ll_before_article = null;
    target.iv_before_article = null;
    target.tv_before_article_title = null;
    target.tv_before_article_tip = null;
  }
}
