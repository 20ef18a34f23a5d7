/*
 * Connects ChoiceCourseActivity's annotated view fields and its click handler to the views of a
 * layout. The constructor looks up each view by id in the source view and assigns it to the
 * matching field of the target. The back arrow, cancel and confirm views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept in their
 * own fields so that unbind can detach their listeners after it clears the target's fields. unbind
 * works once, and a second call throws.
 */
package com.caldaria.benben.ui.chat_online;

import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.unicom.libviews.EditText.ClearEditText;

public class ChoiceCourseActivity_ViewBinding implements Unbinder {
  private ChoiceCourseActivity target;

  private View viewPageBack;

  private View viewCancel;

  private View viewSure;

  @UiThread
  public ChoiceCourseActivity_ViewBinding(ChoiceCourseActivity target) {
    // Without an explicit source, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCourseActivity_ViewBinding(final ChoiceCourseActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure message.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cet_course_price = Utils.findRequiredViewAsType(source, R.id.cet_course_price, "field 'cet_course_price'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceCourseActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.cet_course_price = null;
    target.tv_cancel = null;
    target.tv_sure = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // target activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
