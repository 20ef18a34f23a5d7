/* A stand-in for Android-PickerView com.bigkoo.pickerview.view.TimePickerView: a date picker (DatePicker) in a dialog, limited to the range set. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker datePicker;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    @Override
    protected View createContent() {
        // One platform DatePicker stands in for the library's wheel columns, so only year, month
        // and day can be picked, and returnData gives midnight of that day.
        datePicker = new DatePicker(mPickerOptions.context);
        if (mPickerOptions.startDate != null) datePicker.setMinDate(mPickerOptions.startDate.getTimeInMillis());
        if (mPickerOptions.endDate != null) datePicker.setMaxDate(mPickerOptions.endDate.getTimeInMillis());
        Calendar date = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return datePicker;
    }

    @Override
    protected void returnData(View submit) {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), submit);
        }
    }
}
