package com.caldaria.benben.bean.widght;

import android.widget.TextView;

/**
 * Clicked spans and their TextView, sent to the screen's handler.
 */
public class MessageSpan {
    private Object[] obj;
    private TextView view;

    public void setObj(Object[] obj) {
        this.obj = obj;
    }

    public void setView(TextView view) {
        this.view = view;
    }

    public Object[] getObj() {
        return obj;
    }

    public TextView getView() {
        return view;
    }
}
