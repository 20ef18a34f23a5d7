/*
 * Carries the share page's QR code image reference as one string.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Share page: the QR code image.
 */
public class ShareAppBean extends BaseModel {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
