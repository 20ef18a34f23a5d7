/*
 * Holds a title, content, create_time, an Integer aid and a list of image strings, each behind a
 * plain getter and setter.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class SystemMsgDetailBean extends BaseModel {

    private Integer aid;
    private String title;
    private String content;
    private String create_time;
    /**
     * image is a List<String> rather than a single String; getImage returns the same list
     * reference that setImage stored, so changes to that list by either side are shared.
     */
    private List<String> image;

    public Integer getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
