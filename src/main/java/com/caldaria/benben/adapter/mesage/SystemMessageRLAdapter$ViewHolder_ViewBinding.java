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

public class SystemMessageRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SystemMessageRLAdapter.ViewHolder target;

  @UiThread
  public SystemMessageRLAdapter$ViewHolder_ViewBinding(SystemMessageRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_comment_head = Utils.findRequiredViewAsType(source, R.id.ll_comment_head, "field 'll_comment_head'", LinearLayout.class);
    target.iv_comment_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'iv_comment_icon'", ImageView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.tv_reply_tip = Utils.findRequiredViewAsType(source, R.id.tv_reply_tip, "field 'tv_reply_tip'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_before_comment = Utils.findRequiredViewAsType(source, R.id.tv_before_comment, "field 'tv_before_comment'", TextView.class);
    target.ll_before_article = Utils.findRequiredViewAsType(source, R.id.ll_before_article, "field 'll_before_article'", LinearLayout.class);
    target.iv_before_article = Utils.findRequiredViewAsType(source, R.id.iv_before_article, "field 'iv_before_article'", ImageView.class);
    target.tv_before_article_title = Utils.findRequiredViewAsType(source, R.id.tv_before_article_title, "field 'tv_before_article_title'", TextView.class);
    target.tv_before_article_tip = Utils.findRequiredViewAsType(source, R.id.tv_before_article_tip, "field 'tv_before_article_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
