/*
 * Holds one entry of a live class list: id, title, view count, creation time, an Integer image and
 * a list of image strings.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class LiveClassItemBean extends BaseModel {
    private Integer  aid;
    private Integer  browse_num;
    private String   create_time;
    private Integer  image;
    private String   title;
    /**
     * image_text is a list of Strings while image is an Integer; the two are stored independently.
     */
    private List<String> image_text;

    /**
     * The no-arg constructor leaves every field null.
     */
    public LiveClassItemBean() {
    }

    public Integer getAid() {
        return aid;
    }

    public Integer getBrowse_num() {
        return browse_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public Integer getImage() {
        return image;
    }

    public List<String> getImage_text() {
        return image_text;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setBrowse_num(Integer browse_num) {
        this.browse_num = browse_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setImage_text(List<String> image_text) {
        this.image_text = image_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets only image_text and leaves aid, browse_num, create_time, image and title null; the list
     * reference is kept, not copied.
     */
    public LiveClassItemBean(List<String> image_text) {
        this.image_text = image_text;
    }
}
