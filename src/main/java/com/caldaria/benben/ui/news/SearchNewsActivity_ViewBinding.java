/*
 * Binds SearchNewsActivity's seven views by id from the activity window and sends clicks on the
 * back and delete-history icons to its onViewClicked. The two clickable views are kept in fields
 * so that unbind can detach their listeners after nulling the activity's view fields. unbind
 * throws if it is called a second time.
 */
package com.caldaria.benben.ui.news;

import android.view.View;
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
import com.unicom.libviews.FlowLayout.TagFlowLayout;

public class SearchNewsActivity_ViewBinding implements Unbinder {
  private SearchNewsActivity target;

  private View viewPageBack;

  private View viewDeleteHistory;

  @UiThread
  public SearchNewsActivity_ViewBinding(SearchNewsActivity target) {
    // Searches from the decor view, so all of these ids must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchNewsActivity_ViewBinding(final SearchNewsActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    // This is a required lookup: a missing view throws at bind time, with a message naming the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    viewPageBack = view;
    // The debouncing listener ignores a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.cet_history = Utils.findRequiredViewAsType(source, R.id.cet_history, "field 'cet_history'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_history, "field 'iv_delete_history' and method 'onViewClicked'");
    target.iv_delete_history = Utils.castView(view, R.id.iv_delete_history, "field 'iv_delete_history'", ImageView.class);
    viewDeleteHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Resource id fl_search_records fills the field tagFlowLayout. The two names differ, so
    // renaming either one must keep this pairing intact.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_search_records, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchNewsActivity target = this.target;
    // A null target means unbind already ran; the repeat call throws instead of touching fields
    // that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.cet_history = null;
    target.iv_delete_history = null;
    target.recyclerView = null;
    target.tagFlowLayout = null;

    // Uses the cached views because the activity's own fields were cleared just above.
    viewPageBack.setOnClickListener(null);
    viewPageBack = null;
    viewDeleteHistory.setOnClickListener(null);
    viewDeleteHistory = null;
  }
}
