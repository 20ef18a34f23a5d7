/*
 * Binds MessageWhitTUIActivity's layout views into the activity's fields and routes clicks on four
 * of them (the back icon, the right bar text, and the system and comment message rows) to
 * target.onViewClicked. The constructor looks up each view in the source tree, casts it to the
 * field's type, and keeps the clickable ones in its own fields. unbind later nulls the activity's
 * fields and detaches those listeners. Binding must happen before the fields are used, and unbind
 * may run only once per binding.
 */
package com.caldaria.benben.ui.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageWhitTUIActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private MessageWhitTUIActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so that unbind can
   * remove their listeners after those fields are nulled.
   */
  private View viewPageBack;

  private View viewBarRight;

  private View viewMessageSystem;

  private View viewMessageComment;

  @UiThread
  public MessageWhitTUIActivity_ViewBinding(MessageWhitTUIActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWhitTUIActivity_ViewBinding(final MessageWhitTUIActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up, cast into the field, stored
    // for unbind, and then given its listener.
    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The description string only feeds the exception thrown when the id is missing from source,
    // so a layout without this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
    target.tv_bar_right = Utils.castView(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    viewBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_type_tip_system = Utils.findRequiredViewAsType(source, R.id.tv_type_tip_system, "field 'tv_type_tip_system'", TextView.class);
    target.tv_message_num_system = Utils.findRequiredViewAsType(source, R.id.tv_message_num_system, "field 'tv_message_num_system'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_system, "field 'll_message_system' and method 'onViewClicked'");
    target.ll_message_system = Utils.castView(view, R.id.ll_message_system, "field 'll_message_system'", LinearLayout.class);
    viewMessageSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_type_system = Utils.findRequiredViewAsType(source, R.id.iv_type_system, "field 'iv_type_system'", ImageView.class);
    target.tv_type_tip_comment = Utils.findRequiredViewAsType(source, R.id.tv_type_tip_comment, "field 'tv_type_tip_comment'", TextView.class);
    target.tv_message_num_comment = Utils.findRequiredViewAsType(source, R.id.tv_message_num_comment, "field 'tv_message_num_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message_comment, "field 'll_message_comment' and method 'onViewClicked'");
    target.ll_message_comment = Utils.castView(view, R.id.ll_message_comment, "field 'll_message_comment'", LinearLayout.class);
    viewMessageComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_type_comment = Utils.findRequiredViewAsType(source, R.id.iv_type_comment, "field 'iv_type_comment'", ImageView.class);
    target.ll_message = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'll_message'", LinearLayout.class);
    target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    target.sc_root = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'sc_root'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWhitTUIActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.tv_type_tip_system = null;
    target.tv_message_num_system = null;
    target.ll_message_system = null;
    target.iv_type_system = null;
    target.tv_type_tip_comment = null;
    target.tv_message_num_comment = null;
    target.ll_message_comment = null;
    target.iv_type_comment = null;
    target.ll_message = null;
    target.mConversationLayout = null;
    target.sc_root = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable through these views.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewBarRight.setOnClickListener(null);
    viewBarRight = null;
    viewMessageSystem.setOnClickListener(null);
    viewMessageSystem = null;
    viewMessageComment.setOnClickListener(null);
    viewMessageComment = null;
  }
}
