/*
 * Mirrors MessageCommentBean field for field, except that its list holds MessageSystemItemBean
 * entries; the paging fields use the same plain getters and setters.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class MessageSystemBean extends BaseModel {

    /**
     * As in MessageCommentBean, current_page and per_page are Strings whereas last_page and total
     * are Integers; e.g. page 3 of 3 shows as "3" beside 3, so an equality check needs a parse.
     */
    private String current_page;
    private List<MessageSystemItemBean> data;
    private Integer last_page;
    private String per_page;
    private Integer total;

    public String getCurrent_page() {
        return current_page;
    }

    public List<MessageSystemItemBean> getData() {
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

    public void setData(List<MessageSystemItemBean> data) {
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
