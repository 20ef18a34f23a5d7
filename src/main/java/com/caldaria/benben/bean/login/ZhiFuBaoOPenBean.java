package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Alipay user id of an auth code.
 */
public class ZhiFuBaoOPenBean extends BaseModel {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
