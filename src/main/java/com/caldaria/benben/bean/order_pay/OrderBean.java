/*
 * Holds a list of OrderItemBean entries with paging fields, in the same shape as
 * MessageCommentBean, through plain getters and setters.
 */
package com.caldaria.benben.bean.order_pay;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class OrderBean extends BaseModel {

    /**
     * current_page and per_page are Strings while last_page and total are Integers, so a last-page
     * check must parse first, e.g. Integer.parseInt("5") >= 5.
     */
    private String current_page ;     //当前页
    private List<OrderItemBean> data  ;
    private Integer last_page  ;      	//最后页
    private String per_page   ;   //分页个数
    private Integer total   ;    	//总数

    public String getCurrent_page() {
        return current_page;
    }

    /**
     * Returns the stored list itself, or null if setData was never called.
     */
    public List<OrderItemBean> getData() {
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

    public void setData(List<OrderItemBean> data) {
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
