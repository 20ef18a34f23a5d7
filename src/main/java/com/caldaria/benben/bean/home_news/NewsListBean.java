/*
 * Holds one page of news items: paging figures, an image string and a data list of
 * IndexNewsItemBean. Every accessor only reads or writes its field.
 */
package com.caldaria.benben.bean.home_news;

import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class NewsListBean extends BaseModel{

    /**
     * current_page and per_page are strings, unlike last_page and total, so compare them only
     * after parsing.
     */
    private String current_page;
    private Integer last_page;
    /**
     * The one field beyond the paging set; it sits at page level, not per item, so each page
     * object carries a single image string.
     */
    private String image;
    private String per_page;
    private Integer total;
    private List<IndexNewsItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public String getImage() {
        return image;
    }

    public String getPer_page() {
        return per_page;
    }

    public Integer getTotal() {
        return total;
    }

    public List<IndexNewsItemBean> getData() {
        return data;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(List<IndexNewsItemBean> data) {
        this.data = data;
    }


}
