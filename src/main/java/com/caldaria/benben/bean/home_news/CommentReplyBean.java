/*
 * Holds one comment with its replies: six fields for author, text, times and avatar, plus a son
 * list of SonBean entries that repeat the same six fields. Nesting stops at one level, since
 * SonBean has no list of its own. Every accessor only reads or writes a field, with no checks or
 * conversion.
 */
package com.caldaria.benben.bean.home_news;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class CommentReplyBean extends BaseModel{

    /**
     * Kept boxed, so it stays null when never set; unboxing it to int would then throw
     * NullPointerException.
     */
    private Integer aid;
    private String user_nickname;
    private String content;
    /**
     * Both times are kept as raw strings and nothing here parses or compares them, so ordering or
     * formatting is left to the caller.
     */
    private String create_time;
    private String text_create_time;
    private String avatar;

    /**
     * Null until setSon is called, so code that walks the replies needs a null check as well as an
     * empty check.
     */
    private List<SonBean> son;

    public Integer getAid() {
        return aid;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getText_create_time() {
        return text_create_time;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setText_create_time(String text_create_time) {
        this.text_create_time = text_create_time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    /**
     * 子评论对象
     */
    public static class SonBean {

        /**
         * Unlike the outer class, SonBean does not extend BaseModel; its aid is boxed the same way
         * and may be null.
         */
        private Integer aid;
        private String user_nickname;
        private String content;
        private String create_time;
        private String text_create_time;
        private String avatar;

        public Integer getAid() {
            return aid;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getText_create_time() {
            return text_create_time;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setText_create_time(String text_create_time) {
            this.text_create_time = text_create_time;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
