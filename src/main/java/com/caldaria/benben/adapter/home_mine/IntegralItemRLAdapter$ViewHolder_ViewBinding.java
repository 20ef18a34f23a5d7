/*
 * Binds the four views of an integral list row to the fields of IntegralItemRLAdapter.ViewHolder,
 * then clears them again on unbind. ButterKnife.bind in the holder's constructor leads here. The
 * constructor fills every field from the row view at once, and unbind drops those references and
 * may run only once.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class IntegralItemRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntegralItemRLAdapter.ViewHolder target;

  @UiThread
  public IntegralItemRLAdapter$ViewHolder_ViewBinding(IntegralItemRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tv_integral_tip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tv_integral_tip'", TextView.class);
    target.tv_integral_time = Utils.findRequiredViewAsType(source, R.id.tv_integral_time, "field 'tv_integral_time'", TextView.class);
    target.tv_integral_num = Utils.findRequiredViewAsType(source, R.id.tv_integral_num, "field 'tv_integral_num'", TextView.class);
    target.rl_integral = Utils.findRequiredViewAsType(source, R.id.rl_integral, "field 'rl_integral'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralItemRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_integral_tip = null;
    target.tv_integral_time = null;
    target.tv_integral_num = null;
    target.rl_integral = null;
  }
}
