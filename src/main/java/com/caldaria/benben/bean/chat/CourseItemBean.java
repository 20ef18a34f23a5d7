/*
 * Describes one course entry with its id, names, price, start and end times and image and avatar
 * fields, plus a selected flag that the bean never changes by itself; each getter and setter just
 * reads or writes one field.
 */
package com.caldaria.benben.bean.chat;

import com.caldaria.benben.common.base.BaseModel;

public class CourseItemBean extends BaseModel {
    /**
     * Boxed Integer fields stay null until set, and unboxing a null from getAid, getAvatar or
     * getImage into an int throws NullPointerException.
     */
    private Integer aid;
    /**
     * avatar and avatar_text, like image and image_text, are separate fields; nothing here keeps
     * each pair consistent, so a caller setting one must set the other if both are read.
     */
    private Integer avatar;
    private String avatar_text;
    private String  end_time;
    private Integer image;
    private String  image_text;
    private String  name;
    private String  price;
    private String  start_time;
    private String teacher_name;
    /**
     * Primitive, so it starts false and never reads as null; setSelected changes only this
     * instance.
     */
    private boolean selected;

    public Integer getAid() {
        return aid;
    }

    public Integer getAvatar() {
        return avatar;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getImage() {
        return image;
    }

    public String getImage_text() {
        return image_text;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar(Integer avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImage(Integer image) {
        this.image = image;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
