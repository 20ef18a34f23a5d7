/*
 * Binds the adviser change form's header views and its three input fields into the activity.
 * Clicks on the back icon and the confirm button go to onViewClicked through debouncing listeners.
 * The confirm button has no field in the activity, so only its raw view is kept here for unbind.
 * unbind clears the activity's fields and both listeners, and it throws if called again.
 */
package com.caldaria.benben.ui.home_mine.contact_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.EditText.ClearEditText;

public class AdviserChangeApplyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as cleared.
   */
  private AdviserChangeApplyActivity target;

  private View ivPageBackView;

  private View btnSureView;

  @UiThread
  public AdviserChangeApplyActivity_ViewBinding(AdviserChangeApplyActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviserChangeApplyActivity_ViewBinding(final AdviserChangeApplyActivity target,
      View source) {
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    // Saved so that unbind can detach this listener later.
    ivPageBackView = view;
    // Debounced so that rapid repeated taps do not call onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.cet_apply_case = Utils.findRequiredViewAsType(source, R.id.cet_apply_case, "field 'cet_apply_case'", ClearEditText.class);
    target.cet_contact = Utils.findRequiredViewAsType(source, R.id.cet_contact, "field 'cet_contact'", ClearEditText.class);
    target.cet_contact_method = Utils.findRequiredViewAsType(source, R.id.cet_contact_method, "field 'cet_contact_method'", ClearEditText.class);
    // Only a method is bound to btn_sure, so there is a lookup without a cast and no field is
    // assigned on the activity.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    btnSureView = view;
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
    AdviserChangeApplyActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.cet_apply_case = null;
    target.cet_contact = null;
    target.cet_contact_method = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
