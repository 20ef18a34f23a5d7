/*
 * Wraps a list of lists of live class items.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.caldaria.benben.common.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class IndexLiveClassBean extends BaseModel {

    private ArrayList<List<LiveClassItemBean>> listData;

    /**
     * Returns the List type while the field and setter use ArrayList; callers get the stored
     * ArrayList itself, not a copy.
     */
    public List<List<LiveClassItemBean>> getListData() {
        return listData;
    }

    public void setListData(ArrayList<List<LiveClassItemBean>> listData) {
        this.listData = listData;
    }

}
