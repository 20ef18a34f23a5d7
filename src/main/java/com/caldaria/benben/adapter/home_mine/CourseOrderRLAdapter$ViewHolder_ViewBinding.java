/*
 * Connects the views of one order row to the fields of CourseOrderRLAdapter.ViewHolder and later
 * releases them. The constructor keeps the holder and fills every field from the row view by id.
 * unbind clears the kept reference, then nulls the same nine fields, and may run only once per
 * binding.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

public class CourseOrderRLAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is null after unbind, which is how a repeated
   * unbind is detected.
   */
  private CourseOrderRLAdapter.ViewHolder holder;

  @UiThread
  public CourseOrderRLAdapter$ViewHolder_ViewBinding(CourseOrderRLAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup searches the row view for the id and casts the result to the given class. It
    // fails with the quoted field name in the message if the view is missing or of another type.
    holder.tv_order_course_live = Utils.findRequiredViewAsType(source, R.id.tv_order_course_live, "field 'tv_order_course_live'", TextView.class);
    holder.tv_order_course_video = Utils.findRequiredViewAsType(source, R.id.tv_order_course_video, "field 'tv_order_course_video'", TextView.class);
    holder.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
    holder.tv_order_course_name = Utils.findRequiredViewAsType(source, R.id.tv_order_course_name, "field 'tv_order_course_name'", TextView.class);
    holder.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    holder.iv_course_type = Utils.findRequiredViewAsType(source, R.id.iv_course_type, "field 'iv_course_type'", ImageView.class);
    holder.iv_order_course = Utils.findRequiredViewAsType(source, R.id.iv_order_course, "field 'iv_order_course'", CustomRoundAngleImageView.class);
    holder.ll_order_num = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'll_order_num'", LinearLayout.class);
    holder.ll_order_item = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'll_order_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderRLAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call finds null and throws instead of
    // clearing twice.
    this.holder = null;

    holder.tv_order_course_live = null;
    holder.tv_order_course_video = null;
    holder.tv_order_money = null;
    holder.tv_order_course_name = null;
    holder.tv_order_num = null;
    holder.iv_course_type = null;
    holder.iv_order_course = null;
    holder.ll_order_num = null;
    holder.ll_order_item = null;
  }
}
