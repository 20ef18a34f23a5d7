/*
 * Selectable list entry with an Integer aid, a title and a selected flag.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class FeedbackCaseBean extends BaseModel {


    private Integer aid;
    private String title;
    /**
     * A primitive boolean, so it starts false and changes only through setSelected.
     */
    private boolean selected;

    public Integer getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
