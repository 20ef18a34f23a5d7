/*
 * One selectable list entry holding head_img, ID_str, id, user_id, user_nickname and vip, plus a
 * selected flag. It only stores and returns these values.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

public class MyStudentItemBean extends BaseModel {


    private String head_img;
    /**
     * ID_str is text kept alongside the Integer id and user_id; the class derives none of them
     * from another, so each must be set on its own.
     */
    private String ID_str;
    private Integer id;
    private Integer user_id;
    private String user_nickname;
    /**
     * An Integer, not a boolean, so it can be null and is compared by value.
     */
    private Integer vip;
    /**
     * False until setSelected is called. The flag belongs to each item, so several items can be
     * selected at once unless the caller clears the others.
     */
    private boolean selected;

    public String getHead_img() {
        return head_img;
    }

    public String getID_str() {
        return ID_str;
    }

    public Integer getId() {
        return id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public Integer getVip() {
        return vip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setID_str(String ID_str) {
        this.ID_str = ID_str;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }
}
