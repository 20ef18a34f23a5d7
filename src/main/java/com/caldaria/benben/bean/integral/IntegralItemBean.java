/*
 * Holds one point-change record: an id, the amount, a type code, a time, a remark and a price,
 * each read and written as is.
 */
package com.caldaria.benben.bean.integral;

import com.caldaria.benben.common.base.BaseModel;

public class IntegralItemBean extends BaseModel{

    private Integer aid;
    /**
     * Amount and price are strings, so any sum over records must parse them first, and an
     * unparsable value would throw NumberFormatException.
     */
    private String change_score;
    /**
     * A boxed code whose values are not fixed here; compare with equals or guard null before
     * unboxing.
     */
    private Integer change_type;
    private String create_time;
    private String remark;
    private String score_price;

    public Integer getAid() {
        return aid;
    }

    public String getChange_score() {
        return change_score;
    }

    public Integer getChange_type() {
        return change_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getScore_price() {
        return score_price;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setChange_score(String change_score) {
        this.change_score = change_score;
    }

    public void setChange_type(Integer change_type) {
        this.change_type = change_type;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScore_price(String score_price) {
        this.score_price = score_price;
    }
}
