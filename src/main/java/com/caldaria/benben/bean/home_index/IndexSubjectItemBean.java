/*
 * One subject entry with an Integer id and icon value plus String icon text and title, matching
 * CourseItemBean field for field.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Silences every warning category for this class.
 */
@SuppressWarnings("ALL")

public class IndexSubjectItemBean extends BaseModel {
    /**
     * Two boxed Integers on one line, each null until set.
     */
    private Integer aid , icon;
    private String icon_text,title;

    public Integer getAid() {
        return aid;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getIcon_text() {
        return icon_text;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setIcon_text(String icon_text) {
        this.icon_text = icon_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
