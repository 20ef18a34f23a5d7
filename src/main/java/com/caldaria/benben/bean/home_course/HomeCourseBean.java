/*
 * Holds one page of course items plus paging figures: current page, last page, page size and total
 * count. Current page and page size are Strings, while last page and total are Integers, so
 * comparing them needs a conversion first.
 */
package com.caldaria.benben.bean.home_course;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class HomeCourseBean extends BaseModel {
    /**
     * String, so parse before comparing with last_page: "2" parses to 2, and against a last_page
     * of 5 that means more pages remain.
     */
    private String current_page;

    /**
     * Null when unset; there is no empty-list fallback here.
     */
    private List<CourseItemBean> data;

    private Integer last_page;

    private String per_page;

    private Integer total;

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
