/*
 * Holds one page of a paged result whose items are CalendarCourseItemBean objects, together with
 * the paging figures current_page, last_page, per_page and total. It only stores what it is given.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class CalendarCourserBean extends BaseModel {


    /**
     * current_page and per_page are strings while last_page and total are Integer, so comparing
     * the current page with last_page needs a parse first; the Integer fields stay null if never
     * set.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * May be null when unset, so check it before iterating.
     */
    private List<CalendarCourseItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<CalendarCourseItemBean> getData() {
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

    public void setData(List<CalendarCourseItemBean> data) {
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
