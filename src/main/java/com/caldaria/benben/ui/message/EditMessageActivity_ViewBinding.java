/*
 * Binds the activity's annotated view fields by id and sends clicks on the back, cover and send
 * views to onViewClicked. It keeps the clickable views so that unbind can detach their listeners
 * and null the activity's fields.
 */
package com.caldaria.benben.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.EditText.ClearEditText;

/**
 * The activity's fields and onViewClicked must not be private, because this class sets and calls
 * them directly from the same package.
 */
public class EditMessageActivity_ViewBinding implements Unbinder {
  private EditMessageActivity target;

  private View viewPageBack;

  private View viewMessageCover;

  private View viewSendMsg;

  @UiThread
  public EditMessageActivity_ViewBinding(EditMessageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view has the wrong type, and the quoted text names the
    // field in that error.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap on send runs submitMessage only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message_cover, "field 'iv_message_cover' and method 'onViewClicked'");
    target.iv_message_cover = Utils.castView(view, R.id.iv_message_cover, "field 'iv_message_cover'", ImageView.class);
    viewMessageCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cet_msg_title = Utils.findRequiredViewAsType(source, R.id.cet_msg_title, "field 'cet_msg_title'", ClearEditText.class);
    target.cet_msg_content = Utils.findRequiredViewAsType(source, R.id.cet_msg_content, "field 'cet_msg_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_image_num = Utils.findRequiredViewAsType(source, R.id.tv_image_num, "field 'tv_image_num'", TextView.class);
    target.tv_image_cover_num = Utils.findRequiredViewAsType(source, R.id.tv_image_cover_num, "field 'tv_image_cover_num'", TextView.class);
    // The send button has no field in the activity, so only its view is kept here, for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "method 'onViewClicked'");
    viewSendMsg = view;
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
    EditMessageActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.iv_message_cover = null;
    target.cet_msg_title = null;
    target.cet_msg_content = null;
    target.recyclerView = null;
    target.tv_image_num = null;
    target.tv_image_cover_num = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewMessageCover.setOnClickListener(null);
    viewMessageCover = null;
    viewSendMsg.setOnClickListener(null);
    viewSendMsg = null;
  }
}
