/*
 * Holds one classroom entry's id, name and two avatar fields, read and written through plain
 * accessors.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

public class ClassRoomItemBean extends BaseModel {
    private Integer aid;
    /**
     * avatar is an Integer while avatar_text is a String; both are independent and null until set,
     * so unboxing getAvatar when absent throws NullPointerException.
     */
    private Integer avatar;
    private String  avatar_text;
    private String  name;

    public Integer getAid() {
        return aid;
    }

    public Integer getAvatar() {
        return avatar;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getName() {
        return name;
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

    public void setName(String name) {
        this.name = name;
    }
}
