/*
 * Binds the news detail screen's views into a NewsDetailActivity by resource id and sends clicks
 * on four of them to its onViewClicked method. The constructor finds, casts and stores each view
 * on the activity. It also keeps the four clickable views in its own fields so that unbind can
 * detach their listeners later. unbind must follow a completed bind and may run only once: it
 * nulls every view field it set on the activity, then clears the four click listeners.
 */
package com.caldaria.benben.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.unicom.libviews.EditText.ClearEditText;

/**
 * Holds the target and the clickable views until unbind runs; a non-null target means the bindings
 * are live.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener; the go-comment, share and thumbs-up
   * fields below serve the same purpose for their views.
   */
  private View viewPageBack;

  private View viewGoComment;

  private View viewShare;

  private View viewThumbsUp;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches from the window's decor view, so every id looked up below must exist somewhere in
    // the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // findRequiredView throws if the id is absent, with a message that names the field and the
    // click method. A layout missing any of these views therefore fails at bind time, not later
    // through a null field.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once. The activity tells the four views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_release_date = Utils.findRequiredViewAsType(source, R.id.tv_release_date, "field 'tv_release_date'", TextView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_news_contact = Utils.findRequiredViewAsType(source, R.id.tv_news_contact, "field 'tv_news_contact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thumbs_up, "field 'll_thumbs_up' and method 'onViewClicked'");
    target.ll_thumbs_up = Utils.castView(view, R.id.ll_thumbs_up, "field 'll_thumbs_up'", LinearLayout.class);
    viewThumbsUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_thumbs_up_num = Utils.findRequiredViewAsType(source, R.id.tv_thumbs_up_num, "field 'tv_thumbs_up_num'", TextView.class);
    target.iv_thumb_up = Utils.findRequiredViewAsType(source, R.id.iv_thumb_up, "field 'iv_thumb_up'", ImageView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.cet_comment = Utils.findRequiredViewAsType(source, R.id.cet_comment, "field 'cet_comment'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_go_comment, "field 'iv_go_comment' and method 'onViewClicked'");
    target.iv_go_comment = Utils.castView(view, R.id.iv_go_comment, "field 'iv_go_comment'", ImageView.class);
    viewGoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's views can still be
    // nulled after this binder has marked itself unbound.
    NewsDetailActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_news_title = null;
    target.tv_release_date = null;
    target.tv_look_num = null;
    target.tv_news_contact = null;
    target.ll_share = null;
    target.ll_thumbs_up = null;
    target.tv_thumbs_up_num = null;
    target.iv_thumb_up = null;
    target.tv_comment_num = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_comment = null;
    target.cet_comment = null;
    target.iv_go_comment = null;

    // Listeners are removed through the cached views because the activity's fields were nulled
    // just above. Dropping them stops the anonymous listeners from still referencing the activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewGoComment.setOnClickListener(null);
    viewGoComment = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewThumbsUp.setOnClickListener(null);
    viewThumbsUp = null;
  }
}
