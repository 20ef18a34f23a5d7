/*
 * Holds a flat set of comment fields, all Strings except the Integer aid and title_id, each read
 * and written through a plain getter and setter with no checks or conversion.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

public class MessageCommentItemBean extends BaseModel {

    /**
     * aid and title_id are boxed Integers that stay null until set, so reading them into an int
     * without a null check throws NullPointerException.
     */
    private Integer aid;
    private String user_nickname;
    private String avatar;
    private String content;
    /**
     * create_time, text_create_time and time are all kept as raw Strings; nothing here parses or
     * compares them, so ordering by time needs them parsed first.
     */
    private String create_time;
    /**
     * image is a single String here, unlike the List<String> image in SystemMsgDetailBean.
     */
    private String image;
    /**
     * back_content sits beside content as a separate String, and the setters never fill one from
     * the other.
     */
    private String back_content;
    private String text_create_time;
    private String title;
    private String desc;
    private Integer title_id;
    private String time;


    public Integer getAid() {
        return aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBack_content() {
        return back_content;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getText_create_time() {
        return text_create_time;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTitle_id() {
        return title_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText_create_time(String text_create_time) {
        this.text_create_time = text_create_time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_id(Integer title_id) {
        this.title_id = title_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
