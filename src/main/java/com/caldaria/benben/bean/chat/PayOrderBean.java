/*
 * Holds the WeChat pay parameters the server returns for a created order, with a getter and setter
 * for each. Every field is a String, timestamp included, and none is parsed or checked here.
 */
package com.caldaria.benben.bean.chat;

import com.caldaria.benben.common.base.BaseModel;

/**
 * WeChat pay parameters of a created order.
 */
public class PayOrderBean extends BaseModel {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as the text received rather than as a number, so no conversion happens in this class.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
