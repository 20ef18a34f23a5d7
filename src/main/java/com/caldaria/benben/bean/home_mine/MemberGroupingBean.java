/*
 * Holds one page of GroupWorkingBean entries together with the paging figures current_page,
 * last_page, per_page and total. It performs no checks of its own.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class MemberGroupingBean extends BaseModel {



    /**
     * The paging fields mix types: current_page and per_page are strings, while last_page and
     * total are Integer, so they must be converted before being compared.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    /**
     * Null until setData runs, so iterate only after a null check.
     */
    private List<GroupWorkingBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<GroupWorkingBean> getData() {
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

    public void setData(List<GroupWorkingBean> data) {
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
