/*
 * Holds a list of MessageCommentItemBean entries alongside the paging fields current_page,
 * last_page, per_page and total, each with a plain getter and setter.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class MessageCommentBean extends BaseModel {

    /**
     * current_page and per_page are Strings while last_page and total are Integers, so comparing
     * current_page with last_page needs a parse first, e.g. Integer.parseInt("2") < 3.
     */
    private String current_page;
    private List<MessageCommentItemBean> data;
    private Integer last_page;
    private String per_page;
    private Integer total;

    public String getCurrent_page() {
        return current_page;
    }

    public List<MessageCommentItemBean> getData() {
        return data;
    }

    /**
     * Returns null if never set, and unboxing that into an int throws NullPointerException.
     */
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

    public void setData(List<MessageCommentItemBean> data) {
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
