package com.caldaria.benben.bean.home_classroom;

/**
 * Selected child ids ("" or comma-joined) of one screen type.
 */
public class ScreenResultBean {
    private String selectedId;

    public ScreenResultBean(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
