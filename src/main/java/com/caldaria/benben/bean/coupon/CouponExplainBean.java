/*
 * Carries the coupon rules text from the server as one content string, with a getter and setter.
 */
package com.caldaria.benben.bean.coupon;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Coupon rules text.
 */
public class CouponExplainBean extends BaseModel {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
