/*
 * Models a response envelope with a code, a time, a user string, an untyped data list and a nested
 * MsgBean carrying version details; the outer getters return the fields as stored, and MsgBean is
 * reached through getMsg.
 */
package com.caldaria.benben.bean.common;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class VersionBean extends BaseModel {

    private String code;
    private MsgBean             msg;
    private Integer             time;
    private String              user;
    /**
     * List<?> lets any element type be stored; elements come back as Object, and nothing but null
     * can be added through the wildcard reference.
     */
    private List<?>          data;

    public String getCode() {
        return code;
    }

    public List<?> getData() {
        return data;
    }

    public MsgBean getMsg() {
        return msg;
    }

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

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Static nested class, so a MsgBean can be created on its own without an enclosing
     * VersionBean.
     */
    public static class MsgBean {

        private String app_readme;
        private String download_url;
        private String type;
        /**
         * version_code is a String, so ordering two versions needs a numeric parse; compared as
         * text, for example, "10" sorts before "9".
         */
        private String version_code;
        private String version_name;

        public String getApp_readme() {
            return app_readme;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getType() {
            return type;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setApp_readme(String app_readme) {
            this.app_readme = app_readme;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
