/*
 * Carries agreement or policy text as one content string, which may need HTML rendering before
 * display.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Agreement / policy text (may be HTML).
 */
public class PolicyAgreementBean extends BaseModel {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
