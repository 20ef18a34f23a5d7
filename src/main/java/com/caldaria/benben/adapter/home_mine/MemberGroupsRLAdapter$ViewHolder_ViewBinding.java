/*
 * Binds the tv_time_limit, tv_money_unit, tv_money_unit2 and tv_money text views and the
 * ll_member_price container of a MemberGroupsRLAdapter row to its ViewHolder fields, and sets them
 * back to null on unbind. ButterKnife.bind in the holder's constructor leads here.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MemberGroupsRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberGroupsRLAdapter.ViewHolder target;

  @UiThread
  public MemberGroupsRLAdapter$ViewHolder_ViewBinding(MemberGroupsRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the field from the
    // quoted text.
    target.tv_time_limit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tv_time_limit'", TextView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_money_unit2 = Utils.findRequiredViewAsType(source, R.id.tv_money_unit2, "field 'tv_money_unit2'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_member_price = Utils.findRequiredViewAsType(source, R.id.ll_member_price, "field 'll_member_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGroupsRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws IllegalStateException.
    this.target = null;

    target.tv_time_limit = null;
    target.tv_money_unit = null;
    target.tv_money_unit2 = null;
    target.tv_money = null;
    target.ll_member_price = null;
  }
}
