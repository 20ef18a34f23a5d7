/*
 * Connects the six views of a live-class row to LiveClassRLAdapter.ViewHolder and releases them
 * again. The constructor looks each view up by id in the inflated row and assigns it to the
 * matching holder field. unbind nulls those fields and drops its own reference to the holder.
 */
package com.caldaria.benben.adapter.home_index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class LiveClassRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LiveClassRLAdapter.ViewHolder target;

  @UiThread
  public LiveClassRLAdapter$ViewHolder_ViewBinding(LiveClassRLAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, stops construction with an exception that names
    // the quoted field.
    target.ll_live_class = Utils.findRequiredViewAsType(source, R.id.ll_live_class, "field 'll_live_class'", LinearLayout.class);
    target.iv_live_class = Utils.findRequiredViewAsType(source, R.id.iv_live_class, "field 'iv_live_class'", ImageView.class);
    target.tv_live_class_name = Utils.findRequiredViewAsType(source, R.id.tv_live_class_name, "field 'tv_live_class_name'", TextView.class);
    target.iv_look_num = Utils.findRequiredViewAsType(source, R.id.iv_look_num, "field 'iv_look_num'", ImageView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveClassRLAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_live_class = null;
    target.iv_live_class = null;
    target.tv_live_class_name = null;
    target.iv_look_num = null;
    target.tv_look_num = null;
    target.tv_live_time = null;
  }
}
