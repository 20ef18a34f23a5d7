/*
 * Binds the teacher identification screen's views into the activity's fields and sends clicks on
 * the back icon, both ID card images and the upload button to the activity's single onViewClicked
 * handler. The constructor does every lookup at once, so a missing required view fails as soon as
 * binding starts. The four clickable views are also kept in private fields so that unbind can
 * later remove their listeners. unbind clears the activity's fields and those listeners, and it
 * may run only once.
 */
package com.caldaria.benben.ui.home_mine;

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
import com.unicom.libviews.EditText.ClearEditText;

public class TeacherIdentificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private TeacherIdentificationActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back icon.
   */
  private View ivPageBackView;

  private View ivIdCardReverseView;

  private View ivIdCardPositiveView;

  private View btnUploadDataView;

  @UiThread
  public TeacherIdentificationActivity_ViewBinding(TeacherIdentificationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherIdentificationActivity_ViewBinding(final TeacherIdentificationActivity target,
      View source) {
    this.target = target;

    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
    // The lookup and the cast are separate steps because the same view is needed both as a typed
    // field and as the listener target.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    ivPageBackView = view;
    // The debouncing listener ignores clicks that come in quick succession, so repeated taps do
    // not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
    target.cet_true_name = Utils.findRequiredViewAsType(source, R.id.cet_true_name, "field 'cet_true_name'", ClearEditText.class);
    target.cet_phone_num = Utils.findRequiredViewAsType(source, R.id.cet_phone_num, "field 'cet_phone_num'", ClearEditText.class);
    target.cet_id_card_num = Utils.findRequiredViewAsType(source, R.id.cet_id_card_num, "field 'cet_id_card_num'", ClearEditText.class);
    // Follows the back icon's pattern: a typed field, the raw view saved for unbind, and a
    // debounced click forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_id_card_reverse, "field 'iv_id_card_reverse' and method 'onViewClicked'");
    target.iv_id_card_reverse = Utils.castView(view, R.id.iv_id_card_reverse, "field 'iv_id_card_reverse'", ImageView.class);
    ivIdCardReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_card_positive, "field 'iv_id_card_positive' and method 'onViewClicked'");
    target.iv_id_card_positive = Utils.castView(view, R.id.iv_id_card_positive, "field 'iv_id_card_positive'", ImageView.class);
    ivIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a typed field only, with no click listener attached here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_data, "field 'btn_upload_data' and method 'onViewClicked'");
    target.btn_upload_data = Utils.castView(view, R.id.btn_upload_data, "field 'btn_upload_data'", Button.class);
    btnUploadDataView = view;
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
    TeacherIdentificationActivity target = this.target;
    // Stops a second unbind: a repeated call throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before anything else so that the guard above fails on any later call.
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_tip = null;
    target.cet_true_name = null;
    target.cet_phone_num = null;
    target.cet_id_card_num = null;
    target.iv_id_card_reverse = null;
    target.iv_id_card_positive = null;
    target.recyclerView = null;
    target.btn_upload_data = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous classes that capture the activity.
    ivPageBackView.setOnClickListener(null);
    ivPageBackView = null;
    ivIdCardReverseView.setOnClickListener(null);
    ivIdCardReverseView = null;
    ivIdCardPositiveView.setOnClickListener(null);
    ivIdCardPositiveView = null;
    btnUploadDataView.setOnClickListener(null);
    btnUploadDataView = null;
  }
}
