/*
 * Result of one upload: the server's id for the file and the path it can be fetched from, both
 * strings.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

/**
 * One uploaded file: its id and URL.
 */
public class UploadImageBean extends BaseModel {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
