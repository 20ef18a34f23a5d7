/*
 * Holds one subject's id and title plus a selected flag that starts false.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

public class SubjectBean extends BaseModel{

    /**
     * Kept as a String here, unlike the Integer aid of the other beans.
     */
    private String aid;
    private String title;

    /** 自定义是否选中的状态值 */
    private boolean selected;

    public SubjectBean() {
    }

    /**
     * Sets only the title; aid stays null and selected stays false.
     */
    public SubjectBean(String title) {
        this.title = title;
    }

    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
