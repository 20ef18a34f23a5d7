/*
 * Binds the avatar grid, countdown text, join button and container of a MemberGroupingRLAdapter
 * row to its ViewHolder fields, and clears them on unbind. rv_horizontal must be filled here
 * before the holder gives it a five-column grid. Each lookup throws if an id is missing from the
 * row layout or has another view type.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MemberGroupingRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberGroupingRLAdapter.ViewHolder target;

  @UiThread
  public MemberGroupingRLAdapter$ViewHolder_ViewBinding(MemberGroupingRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rv_horizontal = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'rv_horizontal'", RecyclerView.class);
    target.tv_surplus_time = Utils.findRequiredViewAsType(source, R.id.tv_surplus_time, "field 'tv_surplus_time'", TextView.class);
    target.tv_join_group = Utils.findRequiredViewAsType(source, R.id.tv_join_group, "field 'tv_join_group'", TextView.class);
    target.ll_member_grouping = Utils.findRequiredViewAsType(source, R.id.ll_member_grouping, "field 'll_member_grouping'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberGroupingRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than repeat.
    this.target = null;

    target.rv_horizontal = null;
    target.tv_surplus_time = null;
    target.tv_join_group = null;
    target.ll_member_grouping = null;
  }
}
