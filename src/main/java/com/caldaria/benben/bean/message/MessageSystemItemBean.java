/*
 * Holds six flat fields, two Integers and four Strings, each behind a plain getter and setter with
 * no validation.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

public class MessageSystemItemBean extends BaseModel {

    /**
     * aid is also a boxed Integer, so it may be null.
     */
    private Integer aid;
    private String create_time;
    private String desc;
    /**
     * message_type is a boxed Integer with no values defined here; it is null until set, so a
     * switch on it or unboxing it throws NullPointerException in that case.
     */
    private Integer message_type;
    private String pic;
    private String title;

    public Integer getAid() {
        return aid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getMessage_type() {
        return message_type;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMessage_type(Integer message_type) {
        this.message_type = message_type;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
