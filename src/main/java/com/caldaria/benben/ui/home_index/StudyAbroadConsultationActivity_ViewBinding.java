/*
 * Binds StudyAbroadConsultationActivity's fields and clicks through ButterKnife. The constructor
 * finds and casts each required view into the activity and wires debounced clicks on the back and
 * consultant views to onViewClicked. unbind clears the fields and the listeners, and throws if it
 * is called twice.
 */
package com.caldaria.benben.ui.home_index;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class StudyAbroadConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard against a second unbind.
   */
  private StudyAbroadConsultationActivity target;

  private View pageBackView;

  /**
   * Kept so unbind can remove the consultant button's click listener.
   */
  private View consultantView;

  @UiThread
  public StudyAbroadConsultationActivity_ViewBinding(StudyAbroadConsultationActivity target) {
    // The decor view of the activity's window is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyAbroadConsultationActivity_ViewBinding(
      final StudyAbroadConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // findRequiredView throws with this description if the layout lacks the id; the view then
    // serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.btn_consultant, "field 'btn_consultant' and method 'onViewClicked'");
    target.btn_consultant = Utils.castView(view, R.id.btn_consultant, "field 'btn_consultant'", Button.class);
    consultantView = view;
    // The debounced listener stops rapid taps from sending several consultant bind requests at
    // once.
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
    StudyAbroadConsultationActivity target = this.target;
    // A repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_content = null;
    target.btn_consultant = null;

    // Detaching the listeners ends their references to the activity.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    consultantView.setOnClickListener(null);
    consultantView = null;
  }
}
