/*
 * Binds the seven views of a coupon list row into the fields of a CouponRLAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by id under the given source view and
 * assigns it to the holder. unbind clears those same fields and drops the holder reference, so it
 * can succeed only once per binding.
 */
package com.caldaria.benben.adapter.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class CouponRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CouponRLAdapter.ViewHolder target;

  @UiThread
  public CouponRLAdapter$ViewHolder_ViewBinding(CouponRLAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the stated type. Otherwise
    // ButterKnife throws with the field name in its message, so the row layout must contain all
    // seven ids.
    target.ll_coupon_item = Utils.findRequiredViewAsType(source, R.id.ll_coupon_item, "field 'll_coupon_item'", LinearLayout.class);
    target.ll_coupon_money = Utils.findRequiredViewAsType(source, R.id.ll_coupon_money, "field 'll_coupon_money'", LinearLayout.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_coupon_condition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tv_coupon_condition'", TextView.class);
    target.tv_coupon_time = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tv_coupon_time'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRLAdapter.ViewHolder target = this.target;
    // The reference is copied to a local and cleared before the fields are nulled. A repeated call
    // therefore throws here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_coupon_item = null;
    target.ll_coupon_money = null;
    target.tv_money_unit = null;
    target.tv_money = null;
    target.tv_coupon_condition = null;
    target.tv_coupon_time = null;
    target.tv_use = null;
  }
}
