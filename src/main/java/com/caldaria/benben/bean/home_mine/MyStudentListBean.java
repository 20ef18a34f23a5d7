/*
 * Holds one page of MyStudentItemBean entries with current_page, last_page, per_page and total. It
 * is one of several holders in this package with the same paging fields.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class MyStudentListBean extends BaseModel {


    /**
     * current_page and per_page are text but last_page and total are Integer, so a last-page check
     * such as Integer.parseInt(current_page) >= last_page needs both a parse and a null check.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * Null until setData runs.
     */
    private List<MyStudentItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<MyStudentItemBean> getData() {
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

    public void setData(List<MyStudentItemBean> data) {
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
