/*
 * Binds the three views of a home-page subject row onto IndexSubjectRLAdapter.ViewHolder and
 * clears them on unbind. Each required lookup throws if the id is absent or its view is not of the
 * given class, including the rounded image view from libviews. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class IndexSubjectRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndexSubjectRLAdapter.ViewHolder target;

  @UiThread
  public IndexSubjectRLAdapter$ViewHolder_ViewBinding(IndexSubjectRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_subject_item = Utils.findRequiredViewAsType(source, R.id.ll_subject_item, "field 'll_subject_item'", LinearLayout.class);
    target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    target.iv_subject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'iv_subject'", CustomRoundAngleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexSubjectRLAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_subject_item = null;
    target.tv_subject_name = null;
    target.iv_subject = null;
  }
}
