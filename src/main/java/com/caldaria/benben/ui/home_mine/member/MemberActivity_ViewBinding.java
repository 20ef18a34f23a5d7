/*
 * Wires MemberActivity to its layout by assigning each view field from the layout and attaching
 * click listeners to eight views, all of which forward to onViewClicked. unbind undoes this by
 * nulling the fields and detaching the listeners. The lookups must run after the layout has been
 * set, since a required id that is missing makes the binding fail.
 */
package com.caldaria.benben.ui.home_mine.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private MemberActivity target;

  /**
   * The clicked views are kept only so that unbind can detach their listeners.
   */
  private View viewPageBack;

  private View viewActivateNow;

  private View viewMemberAgreement;

  private View viewPriceExplain;

  private View viewMemberAgreement2;

  private View viewPriceExplain2;

  private View viewLookMore;

  private View viewStartGroup;

  @UiThread
  public MemberActivity_ViewBinding(MemberActivity target) {
    // Searches the window's decor view, which holds the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.iv_status = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The back button is both a field and a click target, so the view is fetched once, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // DebouncingOnClickListener shares one enabled flag across all bound views. After a click,
    // further clicks are ignored until the main thread handles the re-enable it posts, which
    // blocks double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.iv_student_head = Utils.findRequiredViewAsType(source, R.id.iv_student_head, "field 'iv_student_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
    target.iv_vip_logo = Utils.findRequiredViewAsType(source, R.id.iv_vip_logo, "field 'iv_vip_logo'", ImageView.class);
    target.rv_member_price = Utils.findRequiredViewAsType(source, R.id.rv_member_price, "field 'rv_member_price'", RecyclerView.class);
    target.rv_group_working = Utils.findRequiredViewAsType(source, R.id.rv_group_working, "field 'rv_group_working'", RecyclerView.class);
    target.ll_tuan_grouping = Utils.findRequiredViewAsType(source, R.id.ll_tuan_grouping, "field 'll_tuan_grouping'", LinearLayout.class);
    target.rv_group_member = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rv_group_member'", RecyclerView.class);
    target.tv_vip_time_section = Utils.findRequiredViewAsType(source, R.id.tv_vip_time_section, "field 'tv_vip_time_section'", TextView.class);
    target.tv_group_type = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tv_group_type'", TextView.class);
    // From here on, the click targets are not fields on the activity; each is kept only in this
    // class for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_activate_now, "method 'onViewClicked'");
    viewActivateNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_agreement, "method 'onViewClicked'");
    viewMemberAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_explain, "method 'onViewClicked'");
    viewPriceExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_agreement2, "method 'onViewClicked'");
    viewMemberAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_explain2, "method 'onViewClicked'");
    viewPriceExplain2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    viewLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_group, "method 'onViewClicked'");
    viewStartGroup = view;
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
    MemberActivity target = this.target;
    // The target is captured, checked and cleared before any work, so a repeated call fails fast
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the activity from holding on to the views after unbind.
    target.iv_status = null;
    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.iv_student_head = null;
    target.tv_user_name = null;
    target.tv_user_id = null;
    target.iv_vip_logo = null;
    target.rv_member_price = null;
    target.rv_group_working = null;
    target.ll_tuan_grouping = null;
    target.rv_group_member = null;
    target.tv_vip_time_section = null;
    target.tv_group_type = null;

    // The listeners are detached before the references are dropped, because a listener left on a
    // view would still call back into the activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewActivateNow.setOnClickListener(null);
    viewActivateNow = null;
    viewMemberAgreement.setOnClickListener(null);
    viewMemberAgreement = null;
    viewPriceExplain.setOnClickListener(null);
    viewPriceExplain = null;
    viewMemberAgreement2.setOnClickListener(null);
    viewMemberAgreement2 = null;
    viewPriceExplain2.setOnClickListener(null);
    viewPriceExplain2 = null;
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
    viewStartGroup.setOnClickListener(null);
    viewStartGroup = null;
  }
}
