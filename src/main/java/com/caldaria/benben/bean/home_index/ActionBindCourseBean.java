/*
 * Carries a single customer user id as a String, set and read through one getter and setter with
 * no checks.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

public class ActionBindCourseBean extends BaseModel {
    private String customer_user_id;

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }
}
