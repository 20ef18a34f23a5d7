/*
 * Wraps a list of subject item beans behind one getter and setter, with no null fallback.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class IndexSubjectBean extends BaseModel {
    /**
     * Null until set; the list passed in is the one returned.
     */
    private List<IndexSubjectItemBean> subjectItemBeans;

    public List<IndexSubjectItemBean> getSubjectItemBeans() {
        return subjectItemBeans;
    }

    public void setSubjectItemBeans(List<IndexSubjectItemBean> subjectItemBeans) {
        this.subjectItemBeans = subjectItemBeans;
    }
}
