/*
 * Holds one page of CourseItemBean results together with paging counters, each exposed through a
 * plain getter and setter pair with the same snake_case name; nothing here validates or links the
 * fields.
 */
package com.caldaria.benben.bean.chat;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ChoiceCourseBean extends BaseModel {
    /**
     * current_page and per_page are Strings while last_page and total are Integers, so comparing
     * the current page with last_page needs a parse first.
     */
    private String                  current_page;
    private List<CourseItemBean>          data;
    private Integer                 last_page;
    private String                  per_page;
    private Integer                 total;

    public String getCurrent_page() {
        return current_page;
    }

    public List<CourseItemBean> getData() {
        return data;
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

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setData(List<CourseItemBean> data) {
        this.data = data;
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
}
