/*
 * Holds an id and an image text value, both kept as Strings, while other beans in this package
 * type their id as Integer.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

public class ActionMsgBean extends BaseModel {
    private String aid;
    private String image_text;

    public String getAid() {
        return aid;
    }

    public String getImage_text() {
        return image_text;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }
}
