/*
 * Wraps a single UserInfoBean under userinfo; it is null until setUserinfo runs.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.common.base.BaseModel;

public class LoginBean extends BaseModel{

    private UserInfoBean userinfo;

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }
}
