package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

/**
 * WeChat access-token response; only the openid is used.
 */
public class WeChatLoginBean extends BaseModel {
    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
