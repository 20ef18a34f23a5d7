/*
 * Describes one calendar day cell. The constructor fills all seven fields at once, and setters
 * then let callers change any of them, such as the clicked flag, without building a new object. No
 * method checks or derives a value, and each getter returns its field as stored.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class CalendarBean extends BaseModel {
    /**
     * The day number is kept as text, alongside the ymdStr date text; neither is parsed or checked
     * here.
     */
    private String dayNum;
    private String ymdStr;
    private String festivalName;
    /**
     * Backing field for getDayCourseStr and setDayCourseStr; the accessors carry a Str suffix that
     * the field lacks, so search for both names when renaming.
     */
    private String dayCourse;
    private boolean clicked;
    /**
     * A plain int with no range check, so it holds whatever value the constructor or setCurrent
     * last received.
     */
    private int current;
    private boolean weekend;

    public CalendarBean(String dayNum, String ymdStr, String festivalName, String dayCourseStr, boolean clicked, int current, boolean weekend) {
        this.dayNum = dayNum;
        this.ymdStr = ymdStr;
        this.festivalName = festivalName;
        this.dayCourse = dayCourseStr;
        this.clicked = clicked;
        this.current = current;
        this.weekend = weekend;
    }

    public int getCurrent() {
        return current;
    }

    public String getDayCourseStr() {
        return dayCourse;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getFestivalName() {
        return festivalName;
    }

    public String getYmdStr() {
        return ymdStr;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setDayCourseStr(String dayCourse) {
        this.dayCourse = dayCourse;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public void setYmdStr(String ymdStr) {
        this.ymdStr = ymdStr;
    }
}
