/*
 * Ties the nine views of one task row to the fields of GoldenListRLAdapter.ViewHolder and releases
 * them again. The constructor keeps the holder and fills each field by id, with the requirement
 * field typed as JustifyTextView. unbind drops the kept holder, then nulls all nine fields, and
 * throws if called a second time.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.TextView.JustifyTextView;

public class GoldenListRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; its null value marks the binding as
   * cleared.
   */
  private GoldenListRLAdapter.ViewHolder holder;

  @UiThread
  public GoldenListRLAdapter$ViewHolder_ViewBinding(GoldenListRLAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // A lookup fails, naming the field in its message, when the row lacks the id or the view
    // cannot be cast to the requested class.
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    holder.tv_receiving_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_receiving_orders_time, "field 'tv_receiving_orders_time'", TextView.class);
    holder.tv_do_task_time = Utils.findRequiredViewAsType(source, R.id.tv_do_task_time, "field 'tv_do_task_time'", TextView.class);
    holder.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    holder.tv_task_requirement = Utils.findRequiredViewAsType(source, R.id.tv_task_requirement, "field 'tv_task_requirement'", JustifyTextView.class);
    holder.tv_task_work_num = Utils.findRequiredViewAsType(source, R.id.tv_task_work_num, "field 'tv_task_work_num'", TextView.class);
    holder.tv_receiving_orders = Utils.findRequiredViewAsType(source, R.id.tv_receiving_orders, "field 'tv_receiving_orders'", TextView.class);
    holder.tv_task_state = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tv_task_state'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldenListRLAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Set to null before the fields are cleared, so the check above stops a repeat call.
    this.holder = null;

    holder.tv_title = null;
    holder.tv_order_money = null;
    holder.tv_receiving_orders_time = null;
    holder.tv_do_task_time = null;
    holder.tv_task_num = null;
    holder.tv_task_requirement = null;
    holder.tv_task_work_num = null;
    holder.tv_receiving_orders = null;
    holder.tv_task_state = null;
  }
}
