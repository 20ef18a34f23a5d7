/*
 * Holds one page of LiveClassItemBean entries, paging counters and a separate image String that
 * belongs to the page as a whole rather than to any entry.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class LiveClassBean extends BaseModel {
    private String current_page;
    private List<LiveClassItemBean>  data;
    /**
     * image here is a String, whereas each LiveClassItemBean keeps an Integer image plus a list of
     * image_text strings.
     */
    private String image;
    private Integer last_page;
    private String per_page;
    /**
     * total and last_page are boxed and read as null until set.
     */
    private Integer total;

    public String getCurrent_page() {
        return current_page;
    }

    public List<LiveClassItemBean> getData() {
        return data;
    }

    public String getImage() {
        return image;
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

    public void setData(List<LiveClassItemBean> data) {
        this.data = data;
    }

    public void setImage(String image) {
        this.image = image;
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
