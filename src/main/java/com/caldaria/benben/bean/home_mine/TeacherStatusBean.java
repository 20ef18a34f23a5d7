/*
 * Holds a teacher's certification status together with the reason text shown when the application
 * is rejected.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

/**
 * Teacher certification state: 0 pending, 1 approved, 2 rejected (with reason).
 */
public class TeacherStatusBean extends BaseModel {
    /**
     * A primitive int, so an unset status reads as 0, the same value as pending.
     */
    private int status;
    private String reason;

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
