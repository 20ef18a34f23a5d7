/*
 * Wraps a list of ScreenTypeBean groups in one BaseModel object, with a getter and setter on that
 * single list.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ScreenBean extends BaseModel {
    private List<ScreenTypeBean> screenTypeBeans;

    /**
     * Stores the caller's list reference directly; there is no no-arg constructor.
     */
    public ScreenBean(List<ScreenTypeBean> beans) {
        screenTypeBeans = beans;
    }

    public List<ScreenTypeBean> getScreenTypeBeans() {
        return screenTypeBeans;
    }

    public void setScreenTypeBeans(List<ScreenTypeBean> screenTypeBeans) {
        this.screenTypeBeans = screenTypeBeans;
    }
}
