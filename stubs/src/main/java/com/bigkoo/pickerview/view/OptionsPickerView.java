/* A stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView: one or two linked option wheels (NumberPickers) in a dialog. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private NumberPicker picker1;
    private NumberPicker picker2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    /**
     * This takes at most two lists, so there is no third wheel as in the library's three-list
     * overload, and the third index passed to both listeners is always 0.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        if (picker1 != null) {
            fillWheels();
        }
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        picker1 = new NumberPicker(mPickerOptions.context);
        picker2 = new NumberPicker(mPickerOptions.context);
        row.addView(picker1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        row.addView(picker2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        fillWheels();
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(mPickerOptions.isRestoreItem ? 0 : picker2.getValue());
                selectionChanged();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectionChanged();
            }
        });
        return row;
    }

    private void fillWheels() {
        fill(picker1, options1Items, mPickerOptions.label1, mPickerOptions.option1, mPickerOptions.cyclic1);
        fillSecond(mPickerOptions.option2);
    }

    private void fillSecond(int selected) {
        if (options2Items == null) {
            picker2.setVisibility(View.GONE);
            return;
        }
        int first = picker1.getValue();
        fill(picker2, first < options2Items.size() ? options2Items.get(first) : null, mPickerOptions.label2, selected, mPickerOptions.cyclic2);
    }

    private static void fill(NumberPicker picker, List<?> items, String label, int selected, boolean cyclic) {
        int count = items == null ? 0 : items.size();
        String[] shown = new String[Math.max(count, 1)];
        shown[0] = "";
        for (int i = 0; i < count; i++) {
            shown[i] = items.get(i) + label;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        picker.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        picker.setWrapSelectorWheel(cyclic);
        picker.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private int second() {
        return options2Items == null ? 0 : picker2.getValue();
    }

    private void selectionChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(picker1.getValue(), second(), 0);
        }
    }

    @Override
    protected void returnData(View submit) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(picker1.getValue(), second(), 0, submit);
        }
    }
}
