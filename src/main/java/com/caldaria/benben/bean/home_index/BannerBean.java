/*
 * Holds one banner entry: ids, an image string, and Integer thumb and type values. Unlike most
 * beans here it does not extend BaseModel.
 */
package com.caldaria.benben.bean.home_index;

/**
 * Silences every warning category for the whole class.
 */
@SuppressWarnings("ALL")
public class BannerBean {
    /**
     * Boxed Integer; reads as null when never set, not zero.
     */
    private Integer curriculum_id;

    private Integer id;

    private String image;

    private Integer thumb;

    private Integer type;

    public Integer getCurriculum_id() {
        return curriculum_id;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public Integer getThumb() {
        return thumb;
    }

    public Integer getType() {
        return type;
    }

    public void setCurriculum_id(Integer curriculum_id) {
        this.curriculum_id = curriculum_id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setThumb(Integer thumb) {
        this.thumb = thumb;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
