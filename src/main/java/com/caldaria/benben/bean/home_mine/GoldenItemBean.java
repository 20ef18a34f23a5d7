/*
 * Flat record of one item holding aid, title, day, start_time and end_time, three Integer number
 * fields, price, is_confirm and requirement. Every field is a wrapper or a String, so any of them
 * may be null until its setter runs, and no method compares or combines them.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class GoldenItemBean extends BaseModel {

    private Integer aid;
    private String title;
    /**
     * Integer rather than int, so code that reads getDay into an int throws NullPointerException
     * when the value was never set.
     */
    private Integer day;
    /**
     * start_time and end_time are kept as plain strings; no format is enforced or parsed here.
     */
    private String start_time;
    private String end_time;
    /**
     * num, already_num and tot_num are separate Integer fields; nothing here keeps them consistent
     * with each other, so the caller must check any relation between them.
     */
    private Integer num;
    /**
     * Price is text, so any arithmetic on it needs an explicit parse first.
     */
    private String price;
    private Integer already_num;
    /**
     * An Integer, not a boolean, so callers compare its value rather than test it directly, and it
     * can be null.
     */
    private Integer is_confirm;
    private Integer tot_num;
    private String requirement;

    public Integer getAid() {
        return aid;
    }

    public Integer getAlready_num() {
        return already_num;
    }

    public Integer getDay() {
        return day;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getIs_confirm() {
        return is_confirm;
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

    public String getTitle() {
        return title;
    }

    public Integer getTot_num() {
        return tot_num;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAlready_num(Integer already_num) {
        this.already_num = already_num;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIs_confirm(Integer is_confirm) {
        this.is_confirm = is_confirm;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTot_num(Integer tot_num) {
        this.tot_num = tot_num;
    }

}
