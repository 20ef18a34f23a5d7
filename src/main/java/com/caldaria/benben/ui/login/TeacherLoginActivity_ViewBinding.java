/*
 * Binds the views of TeacherLoginActivity's layout to its fields and routes clicks on seven views
 * to onViewClicked, in the form ButterKnife's Unbinder expects. The constructor looks up each
 * required view under the given root, casts it to the field's type, and installs a
 * DebouncingOnClickListener on each clickable one. unbind reverses both steps by clearing the
 * activity's fields and detaching every listener. Binding must happen after the layout is set, and
 * unbinding can be done only once.
 */
package com.caldaria.benben.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.unicom.libviews.EditText.ClearEditText;
import com.unicom.libviews.SeekBar.SlidingSeekBar;

public class TeacherLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TeacherLoginActivity target;

  /**
   * Clicked views are kept here, apart from the activity's fields, so unbind can detach their
   * listeners even for views that have no field.
   */
  private View viewPageBack;

  private View viewLookAround;

  private View viewPhoneAreaCode;

  private View viewTimeCountDown;

  private View viewLogin;

  private View viewPrivacyPolicy;

  private View viewUserRegistrationAgreement;

  @UiThread
  public TeacherLoginActivity_ViewBinding(TeacherLoginActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherLoginActivity_ViewBinding(final TeacherLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // DebouncingOnClickListener drops a click that comes too soon after one already handled, then
    // forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'tv_look_around' and method 'onViewClicked'");
    target.tv_look_around = Utils.castView(view, R.id.tv_look_around, "field 'tv_look_around'", TextView.class);
    viewLookAround = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_area_code, "field 'll_phone_area_code' and method 'onViewClicked'");
    target.ll_phone_area_code = Utils.castView(view, R.id.ll_phone_area_code, "field 'll_phone_area_code'", LinearLayout.class);
    viewPhoneAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_phone_code = Utils.findRequiredViewAsType(source, R.id.tv_phone_code, "field 'tv_phone_code'", TextView.class);
    target.cet_login_phone = Utils.findRequiredViewAsType(source, R.id.cet_login_phone, "field 'cet_login_phone'", ClearEditText.class);
    target.rl_seek_bar = Utils.findRequiredViewAsType(source, R.id.rl_seek_bar, "field 'rl_seek_bar'", RelativeLayout.class);
    target.sliding_seek_bar = Utils.findRequiredViewAsType(source, R.id.sliding_seek_bar, "field 'sliding_seek_bar'", SlidingSeekBar.class);
    target.tv_seek_bar_top = Utils.findRequiredViewAsType(source, R.id.tv_seek_bar_top, "field 'tv_seek_bar_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_count_down, "field 'tv_time_count_down' and method 'onViewClicked'");
    target.tv_time_count_down = Utils.castView(view, R.id.tv_time_count_down, "field 'tv_time_count_down'", TextView.class);
    viewTimeCountDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cet_login_psw = Utils.findRequiredViewAsType(source, R.id.cet_login_psw, "field 'cet_login_psw'", ClearEditText.class);
    target.cet_login_invitation_code = Utils.findRequiredViewAsType(source, R.id.cet_login_invitation_code, "field 'cet_login_invitation_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.rb_pay_agreement = Utils.findRequiredViewAsType(source, R.id.rb_pay_agreement, "field 'rb_pay_agreement'", CheckBox.class);
    // The two document links are bound for clicks only, because the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_registration_agreement, "method 'onViewClicked'");
    viewUserRegistrationAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherLoginActivity target = this.target;
    // A second call fails at once instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any code that reads
    // them after unbind gets null.
    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_look_around = null;
    target.ll_phone_area_code = null;
    target.tv_phone_code = null;
    target.cet_login_phone = null;
    target.rl_seek_bar = null;
    target.sliding_seek_bar = null;
    target.tv_seek_bar_top = null;
    target.tv_time_count_down = null;
    target.cet_login_psw = null;
    target.cet_login_invitation_code = null;
    target.btn_login = null;
    target.iv_logo = null;
    target.rb_pay_agreement = null;

    // Listeners are removed so the views no longer hold click handlers that reference the
    // activity.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewLookAround.setOnClickListener(null);
    viewLookAround = null;
    viewPhoneAreaCode.setOnClickListener(null);
    viewPhoneAreaCode = null;
    viewTimeCountDown.setOnClickListener(null);
    viewTimeCountDown = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewUserRegistrationAgreement.setOnClickListener(null);
    viewUserRegistrationAgreement = null;
  }
}
