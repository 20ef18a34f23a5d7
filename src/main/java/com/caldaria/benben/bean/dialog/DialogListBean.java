/*
 * One option of a choice dialog: its label and whether it is currently chosen. The flag is a
 * primitive, so it starts as false.
 */
package com.caldaria.benben.bean.dialog;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One row of a choice dialog.
 */
public class DialogListBean extends BaseModel {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
