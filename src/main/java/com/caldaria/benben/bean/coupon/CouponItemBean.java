/*
 * One coupon as parsed from JSON: an Integer id that stays null when absent, plus the amount,
 * description and end time.
 */
package com.caldaria.benben.bean.coupon;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One coupon; money is a numeric string.
 */
public class CouponItemBean extends BaseModel {
    private Integer id;
    /**
     * Held as text, so a caller must parse it before doing any arithmetic; no formatting is
     * applied here.
     */
    private String money;
    private String content;
    /**
     * End time is kept as the string received, with no date parsing.
     */
    private String end_time;

    public Integer getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
