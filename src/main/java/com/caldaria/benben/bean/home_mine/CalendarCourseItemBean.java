/*
 * One course on a calendar day: cover image, name, start time text, link and end flag, each with a
 * getter and setter.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One course of a calendar day; is_end 1 = ended.
 */
public class CalendarCourseItemBean extends BaseModel {
    private String image;
    private String name;
    /**
     * The start time is kept as the text received.
     */
    private String start_time;
    private String url;
    /**
     * A primitive int, so it defaults to 0 when the field is never set, and that value reads as
     * not ended.
     */
    private int is_end;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }
}
