/*
 * Holds the full detail of one live class: its id, title, description, teacher fields, times, a
 * broadcast URL, a view count, a VIP field and a list of image strings. Each getter returns the
 * stored value and each setter replaces it, with no parsing, copying or defaults.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class LiveClassDetailBean extends BaseModel {
    private Integer       aid;
    private String        avatar_text;
    /**
     * broadcast_url is kept as a raw String; nothing here checks that it is a well-formed URL or
     * non-empty.
     */
    private String broadcast_url;
    /**
     * browse_num and is_vip are boxed Integers, so both read as null until set, and unboxing them
     * then throws NullPointerException.
     */
    private Integer browse_num;
    private String        create_time;
    private String        desc;
    /**
     * Unlike avatar_text, image_text is a list; getImage_text returns the stored list itself, so
     * changes to it show in this bean.
     */
    private List<String>  image_text;
    private Integer       is_vip;
    /**
     * create_time and start_time stay Strings; any date comparison has to parse them first.
     */
    private String        start_time;
    private String        teacher_desc;
    /**
     * The accessors repeat this exact spelling, getTeacher_enligsh_name and
     * setTeacher_enligsh_name, so callers must use it as written.
     */
    private String        teacher_enligsh_name;
    private String        teacher_name;
    private String        title;

    public Integer getAid() {
        return aid;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getBroadcast_url() {
        return broadcast_url;
    }

    public Integer getBrowse_num() {
        return browse_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getImage_text() {
        return image_text;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeacher_desc() {
        return teacher_desc;
    }

    public String getTeacher_enligsh_name() {
        return teacher_enligsh_name;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setBroadcast_url(String broadcast_url) {
        this.broadcast_url = broadcast_url;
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

    public void setImage_text(List<String> image_text) {
        this.image_text = image_text;
    }

    public void setIs_vip(Integer is_vip) {
        this.is_vip = is_vip;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeacher_desc(String teacher_desc) {
        this.teacher_desc = teacher_desc;
    }

    public void setTeacher_enligsh_name(String teacher_enligsh_name) {
        this.teacher_enligsh_name = teacher_enligsh_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
