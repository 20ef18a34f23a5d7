/*
 * One course entry with an id, a numeric icon value, icon text and a title, each a boxed field
 * read and written through plain accessors.
 */
package com.caldaria.benben.bean.home_course;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Silences every warning category for this class.
 */
@SuppressWarnings("ALL")

public class CourseItemBean extends BaseModel {
    private Integer aid;
    /**
     * Integer while icon_text is a String, so the two icon fields hold different kinds of value.
     */
    private Integer icon;
    private String icon_text;
    private String title;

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
