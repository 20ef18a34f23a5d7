/*
 * Holds news items as a list of inner lists, exposed through one getter and setter.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class IndexNewsBean extends BaseModel {
    /**
     * Stored as given and null until set.
     */
    private List<List<IndexNewsItemBean>> pageNewsData;

    public List<List<IndexNewsItemBean>> getPageNewsData() {
        return pageNewsData;
    }

    public void setPageNewsData(List<List<IndexNewsItemBean>> pageNewsData) {
        this.pageNewsData = pageNewsData;
    }
}
