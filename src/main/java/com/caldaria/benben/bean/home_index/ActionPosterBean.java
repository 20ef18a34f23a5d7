/*
 * Holds the data for a poster: an Integer id and four Strings for avatar text, image text, name
 * and QR code, each with a plain getter and setter.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

public class ActionPosterBean extends BaseModel {
    private Integer aid;
    /**
     * Four String fields declared on one line; each starts null and has its own accessor pair
     * below.
     */
    private String avatar_text, image_text, name, qrcode;

    public Integer getAid() {
        return aid;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getImage_text() {
        return image_text;
    }

    public String getName() {
        return name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
