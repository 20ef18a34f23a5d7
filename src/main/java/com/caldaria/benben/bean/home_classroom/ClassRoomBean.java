/*
 * Wraps a list of ClassRoomItemBean entries in one BaseModel object.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ClassRoomBean extends BaseModel {
    public List<ClassRoomItemBean> itemBeans;

    /**
     * The only constructor stores the given list reference without copying, so a null argument
     * leaves itemBeans null.
     */
    public ClassRoomBean(List<ClassRoomItemBean> beans) {
        itemBeans = beans;
    }

    public List<ClassRoomItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<ClassRoomItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }
}
