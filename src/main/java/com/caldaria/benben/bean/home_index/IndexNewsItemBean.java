/*
 * Holds one news entry: an id, browse and praise counts, a praise flag, an Integer image value,
 * and Strings for creation time, description, image text and title. The no-argument constructor
 * leaves every field null. The second constructor sets only image_text and leaves the rest null
 * until their setters run.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Silences every warning category for this class.
 */
@SuppressWarnings("ALL")

public class IndexNewsItemBean extends BaseModel {
    private Integer aid;
    /**
     * Four boxed Integers on one line; is_praise is held as an Integer, not a boolean.
     */
    private Integer browse_num,praise_num,is_praise,image;

    /**
     * Both image (Integer) and image_text (String) exist, so the two image fields hold different
     * kinds of value.
     */
    private String create_time, desc, image_text, title;

    public IndexNewsItemBean() {

    }

    /**
     * Sets image_text alone: new IndexNewsItemBean(text) gives getImage_text() equal to text and
     * getTitle() null.
     */
    public IndexNewsItemBean(String image_text) {
        this.image_text = image_text;
    }

    public Integer getAid() {
        return aid;
    }

    public Integer getBrowse_num() {
        return browse_num;
    }

    public Integer getImage() {
        return image;
    }

    public Integer getIs_praise() {
        return is_praise;
    }

    public Integer getPraise_num() {
        return praise_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage_text() {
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

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public void setIs_praise(Integer is_praise) {
        this.is_praise = is_praise;
    }

    public void setPraise_num(Integer praise_num) {
        this.praise_num = praise_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
