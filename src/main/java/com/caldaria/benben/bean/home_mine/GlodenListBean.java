/*
 * Holds one page of GoldenItemBean entries with their paging figures. It has the same shape as the
 * other paged list holders in this package and differs only in the item type.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class GlodenListBean extends BaseModel {



    /**
     * current_page and per_page are text while last_page and total are Integer objects; the
     * Integer ones stay null until set, so unboxing them before a set call would throw
     * NullPointerException.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * Item list for the page, null until setData is called.
     */
    private List<GoldenItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<GoldenItemBean> getData() {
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

    public void setData(List<GoldenItemBean> data) {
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
