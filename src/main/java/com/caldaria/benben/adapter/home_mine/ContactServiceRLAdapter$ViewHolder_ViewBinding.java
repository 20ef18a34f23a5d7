/*
 * Wires a ContactServiceRLAdapter.ViewHolder to its text, icon and container views by id, and
 * unbind releases them. unbind may run only once, because it clears target and throws if target is
 * already null.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class ContactServiceRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactServiceRLAdapter.ViewHolder target;

  @UiThread
  public ContactServiceRLAdapter$ViewHolder_ViewBinding(ContactServiceRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the requested type, and the
    // error names the field.
    target.tv_contact_method = Utils.findRequiredViewAsType(source, R.id.tv_contact_method, "field 'tv_contact_method'", TextView.class);
    target.iv_contact_method = Utils.findRequiredViewAsType(source, R.id.iv_contact_method, "field 'iv_contact_method'", ImageView.class);
    target.ll_contact_method = Utils.findRequiredViewAsType(source, R.id.ll_contact_method, "field 'll_contact_method'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contact_method = null;
    target.iv_contact_method = null;
    target.ll_contact_method = null;
  }
}
