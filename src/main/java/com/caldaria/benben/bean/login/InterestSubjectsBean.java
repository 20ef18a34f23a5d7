/*
 * Holds one page of subjects: paging figures and a data list of SubjectBean, whose selected flag
 * travels with each entry in that list.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class InterestSubjectsBean extends BaseModel{

    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * Stored as passed, not copied, so changing an entry's selected flag changes the object this
     * page holds; null until setData runs.
     */
    private List<SubjectBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public Integer getTotal() {
        return total;
    }

    public List<SubjectBean> getData() {
        return data;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(List<SubjectBean> data) {
        this.data = data;
    }

}
