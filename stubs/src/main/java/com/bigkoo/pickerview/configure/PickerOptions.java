/* A stand-in for Android-PickerView com.bigkoo.pickerview.configure.PickerOptions: the settings the builders collect for the pickers. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    public String label1 = "", label2 = "";
    /**
     * Only two wheels are configured here, while the library's options also carry a third wheel's
     * index, label and cyclic flag.
     */
    public int option1, option2;
    public boolean cyclic1, cyclic2;
    public boolean isRestoreItem;

    public Calendar date, startDate, endDate;

    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorConfirm = 0xff057dff;
    public int textColorCancel = 0xff057dff;
    public int textColorTitle = 0xff000000;
    public int bgColorWheel = 0xffffffff;
    public int bgColorTitle = 0xfff5f5f5;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public boolean cancelable = true;
}
