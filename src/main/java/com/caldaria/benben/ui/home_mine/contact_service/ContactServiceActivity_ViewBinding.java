/*
 * Binds the contact screen's header, list and change-adviser button into the activity. Clicks on
 * the back icon and that button go to onViewClicked through debouncing listeners. Both clickable
 * views are kept here so that unbind can detach them. unbind also nulls the activity's five bound
 * fields and throws if the binding was already cleared.
 */
package com.caldaria.benben.ui.home_mine.contact_service;

import android.view.View;
import android.widget.Button;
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

public class ContactServiceActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind is detected.
   */
  private ContactServiceActivity target;

  private View ivPageBackView;

  private View btnChangeAdviserView;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    ivPageBackView = view;
    // Debounced so that quick repeated taps on back call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_adviser, "field 'btn_change_adviser' and method 'onViewClicked'");
    // Bound as a Button field because the activity shows or hides it based on the user's type and
    // adviser flag.
    target.btn_change_adviser = Utils.castView(view, R.id.btn_change_adviser, "field 'btn_change_adviser'", Button.class);
    btnChangeAdviserView = view;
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
    ContactServiceActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.recyclerView = null;
    target.btn_change_adviser = null;

    // Removing the listeners before dropping the references releases the anonymous classes that
    // capture the activity.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    btnChangeAdviserView.setOnClickListener(null);
    btnChangeAdviserView = null;
  }
}
