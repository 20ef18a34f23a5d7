/*
 * Detail of one activity as the server returns it: id, avatar text, HTML body, name, title and
 * update time, each a string with its own getter and setter.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Activity detail; content is HTML.
 */
public class ActionDetailBean extends BaseModel {
    private String aid;
    private String avatar_text;
    /**
     * Markup rather than plain text, so it needs an HTML-aware view or converter before display;
     * plain setText would show the tags.
     */
    private String content;
    private String name;
    private String title;
    /**
     * Kept as the text received; no date parsing happens here.
     */
    private String update_time;

    public String getAid() {
        return aid;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
