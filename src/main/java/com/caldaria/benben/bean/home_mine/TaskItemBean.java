/*
 * Flat record of one item with aid, title, day, start_time, end_time, time, num, already_num,
 * confirm_time, requirement, price and status. It resembles GoldenItemBean but adds time,
 * confirm_time and status and drops is_confirm and tot_num. Each field is only stored and
 * returned.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class TaskItemBean extends BaseModel {

    private Integer aid;
    private String title;
    private Integer day;
    private String start_time;
    private String end_time;
    /**
     * time and confirm_time are Integer while start_time and end_time are strings, so comparing
     * them needs a conversion; this class fixes no unit.
     */
    private Integer time;
    private Integer num;
    /**
     * already_num is not bounded by num here, so the caller must check any relation between the
     * two.
     */
    private Integer already_num;
    private Integer confirm_time;
    private String requirement;
    /**
     * Kept as text, so parse it before doing arithmetic.
     */
    private String price;
    /**
     * An Integer with no set of allowed values defined here, and it may be null, so a switch on it
     * must handle null first.
     */
    private Integer status;

    public Integer getAid() {
        return aid;
    }

    public Integer getAlready_num() {
        return already_num;
    }

    public Integer getConfirm_time() {
        return confirm_time;
    }

    public Integer getDay() {
        return day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getStart_time() {
        return start_time;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAlready_num(Integer already_num) {
        this.already_num = already_num;
    }

    public void setConfirm_time(Integer confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
