/*
 * Holds one page of TaskItemBean entries plus paging figures, with the same fields and types as
 * the other paged holders here.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class MyTaskListBean extends BaseModel {

    /**
     * current_page and per_page are strings and last_page and total are Integer; the Integer
     * fields are null until set, so unboxing them early throws NullPointerException.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * May be null, so check it before reading its size.
     */
    private List<TaskItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<TaskItemBean> getData() {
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

    public void setData(List<TaskItemBean> data) {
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
