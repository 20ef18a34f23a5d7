/*
 * One selectable price option carrying apple_id, price, desc, type, hour and aid, plus a selected
 * flag. The data fields are set one at a time through setters.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class MemberPriceItemBean extends BaseModel {
    private String apple_id;
    /**
     * price is a String while hour and type are Integer, so any numeric work on price needs a
     * parse, and the Integer fields may be null.
     */
    private String price;
    private String desc;
    private Integer type;
    private Integer hour;
    private Integer aid;
    /**
     * A primitive boolean that defaults to false. Selecting one option does not clear the others,
     * so keeping a single selection is up to the caller.
     */
    private boolean selected;

    public Integer getAid() {
        return aid;
    }

    public String getApple_id() {
        return apple_id;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getHour() {
        return hour;
    }

    public String getPrice() {
        return price;
    }

    public Integer getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setApple_id(String apple_id) {
        this.apple_id = apple_id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
