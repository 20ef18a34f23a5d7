/*
 * One news category tab: an Integer id that stays null when absent, and the tab title.
 */
package com.caldaria.benben.bean.home_news;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One news category tab.
 */
public class NewsTypeBean extends BaseModel {
    private Integer aid;
    private String title;

    public Integer getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
