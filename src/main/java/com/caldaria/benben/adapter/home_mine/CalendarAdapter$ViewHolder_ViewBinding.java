/*
 * Wires a CalendarAdapter.ViewHolder to its views: the constructor finds each id in the item view
 * and stores the view in the matching holder field, and unbind releases them. unbind may run only
 * once; a second call throws because target is already null.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class CalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarAdapter.ViewHolder target;

  @UiThread
  public CalendarAdapter$ViewHolder_ViewBinding(CalendarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent, and the given text names the field in the error.
    target.viewSpot = Utils.findRequiredView(source, R.id.view_spot, "field 'viewSpot'");
    target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
    target.llCalendar = Utils.findRequiredViewAsType(source, R.id.ll_calendar, "field 'llCalendar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpot = null;
    target.tvCalendarDay = null;
    target.llCalendar = null;
  }
}
