/*
 * Holds one page of ClassRoomItemBean entries, the same element type ClassRoomBean wraps, along
 * with paging counters; the accessors copy nothing and check nothing.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ClassRoomListBean extends BaseModel {
    /**
     * current_page and per_page are Strings while last_page and total are Integers, so for example
     * checking whether "3" is the last page means parsing current_page before comparing it with
     * last_page.
     */
    private String                 current_page;
    private List<ClassRoomItemBean>  data;
    private Integer                last_page;
    private String                 per_page;
    private Integer                total;

    public String getCurrent_page() {
        return current_page;
    }

    public List<ClassRoomItemBean> getData() {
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

    public void setData(List<ClassRoomItemBean> data) {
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
