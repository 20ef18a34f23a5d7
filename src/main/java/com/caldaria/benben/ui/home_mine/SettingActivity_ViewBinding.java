/*
 * Connects SettingActivity to its layout. The constructor looks up each required view by id and
 * assigns it to the activity's fields. It gives each of the ten clickable views a debouncing
 * listener that forwards to the activity's onViewClicked, which switches on the view id. unbind
 * reverses this exactly once by nulling the activity fields and detaching every listener.
 */
package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released, and a second unbind
   * call then throws.
   */
  private SettingActivity target;

  /**
   * The clickable views are kept in these fields only so that unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View pageBackView;

  private View outAppView;

  private View bindPhoneView;

  private View helpCenterView;

  private View aboutUsView;

  private View feedbackView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View clearCacheView;

  private View currentVersionView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id or the view has another
    // type, instead of leaving a null field.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // The description names both the field and the click method, because this view is assigned to
    // a field and also gets a listener.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick, so a double tap does
    // not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_phone, "field 'll_bind_phone' and method 'onViewClicked'");
    target.ll_bind_phone = Utils.castView(view, R.id.ll_bind_phone, "field 'll_bind_phone'", LinearLayout.class);
    bindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_bind_state = Utils.findRequiredViewAsType(source, R.id.iv_bind_state, "field 'iv_bind_state'", ImageView.class);
    target.tv_bind_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onViewClicked'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    // Help center and the rows after it have no field in the activity; they are looked up only to
    // attach the click listener and to keep the view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onViewClicked'");
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_out_app, "method 'onViewClicked'");
    outAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_version, "method 'onViewClicked'");
    currentVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind; target is nulled right after, so any second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if the activity object lives
    // on.
    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.ll_bind_phone = null;
    target.iv_bind_state = null;
    target.tv_bind_phone = null;
    target.ll_feedback = null;
    target.tv_current_version = null;
    target.tv_cache = null;

    // Each listener is removed before its reference is dropped, because the listeners keep a
    // reference to the activity through target.
    pageBackView.setOnClickListener(null);
    pageBackView = null;
    bindPhoneView.setOnClickListener(null);
    bindPhoneView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    outAppView.setOnClickListener(null);
    outAppView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    currentVersionView.setOnClickListener(null);
    currentVersionView = null;
  }
}
