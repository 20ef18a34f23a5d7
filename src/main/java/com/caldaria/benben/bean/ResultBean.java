/*
 * Holds a server result as a code, a message, a time, a user and a list of data, with a plain
 * getter and setter for each field.
 */
package com.caldaria.benben.bean;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ResultBean extends BaseModel {

    private String code;
    private String msg;
    private Integer time;
    private String user;
    /**
     * The element type is unknown, so callers must cast each element to the type they expect.
     */
    private List<?> data;

    public String getCode() {
        return code;
    }

    public List<?> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Boxed, so it may be null; unboxing a null value into an int throws NullPointerException.
     */
    public Integer getTime() {
        return time;
    }

    public String getUser() {
        return user;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
