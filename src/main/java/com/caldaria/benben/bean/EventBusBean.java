/*
 * Carries a message or an error, together with an integer id, as one event object, optionally with
 * a BaseModel or a string map as payload. Each constructor sets the id and one kind of content and
 * leaves the rest null. Receivers tell the cases apart by the id and by which getter returns
 * non-null.
 */
package com.caldaria.benben.bean;

import com.caldaria.benben.common.base.BaseModel;

import java.util.Map;

public class EventBusBean {
    private String message;
    private int id;
    private Throwable throwable;
    private BaseModel baseBean;
    private Map<String,String> params;

    public EventBusBean(String message,int id){
        this.message=message;
        this.id=id;
    }

    public EventBusBean(String message, int id, BaseModel baseBean) {
        this.message = message;
        this.id = id;
        this.baseBean = baseBean;
    }

    public EventBusBean(String message, int id, Map<String, String> params) {
        this.message = message;
        this.id = id;
        this.params = params;
    }

    /**
     * Only the throwable and id are set, so getMessage returns null for events built this way.
     */
    public EventBusBean(Throwable throwable,int id){
        this.id=id;
        this.throwable=throwable;
    }

    public BaseModel getBaseBean() {
        return baseBean;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * The setters let an event be changed after construction, including adding a second payload.
     */
    public void setBaseBean(BaseModel baseBean) {
        this.baseBean = baseBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
