/*
 * Connects ActionDetailActivity to its layout: it looks up each annotated view by id from the
 * given root and assigns it to the matching field. The back, consultant and poster views also get
 * a click listener that forwards to onViewClicked. Those three views are kept here so that unbind
 * can detach their listeners after clearing every field, and unbind may run only once.
 */
package com.caldaria.benben.ui.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ActionDetailActivity_ViewBinding implements Unbinder {
  private ActionDetailActivity target;

  private View pageBackView;
  private View consultantView;
  private View posterView;

  @UiThread
  public ActionDetailActivity_ViewBinding(ActionDetailActivity target) {
    // When only the activity is given, the window's decor view is the root that is searched for
    // the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionDetailActivity_ViewBinding(final ActionDetailActivity target, View source) {
    this.target = target;

    // A missing id makes the lookup throw, and the quoted description names the field in that
    // error.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    // One local view is reused for each clickable view: it is looked up once, cast into the field,
    // kept for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_push = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'iv_push'", ImageView.class);
    target.tv_push_name = Utils.findRequiredViewAsType(source, R.id.tv_push_name, "field 'tv_push_name'", TextView.class);
    target.tv_push_time = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tv_push_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_course_consultant, "field 'tv_binding_course_consultant' and method 'onViewClicked'");
    target.tv_binding_course_consultant = Utils.castView(view, R.id.tv_binding_course_consultant, "field 'tv_binding_course_consultant'", TextView.class);
    consultantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_poster, "field 'tv_generate_poster' and method 'onViewClicked'");
    target.tv_generate_poster = Utils.castView(view, R.id.tv_generate_poster, "field 'tv_generate_poster'", TextView.class);
    posterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionDetailActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call throws instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_title = null;
    target.iv_push = null;
    target.tv_push_name = null;
    target.tv_push_time = null;
    target.tv_content = null;
    target.tv_binding_course_consultant = null;
    target.tv_generate_poster = null;
    target.ll_bottom = null;

    // Removing the listeners drops the references to the activity that the views hold through
    // them.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    consultantView.setOnClickListener(null);
    consultantView = null;
    posterView.setOnClickListener(null);
    posterView = null;
  }
}
