/*
 * One customer-service contact, made of a display nickname and a username, both plain strings with
 * getters and setters.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One customer-service contact.
 */
public class ContactServiceBean extends BaseModel {
    private String nickname;
    private String username;

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
