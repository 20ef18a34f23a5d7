/*
 * Holds a list of course items behind a getter that never returns null.
 */
package com.caldaria.benben.bean.home_course;

import com.caldaria.benben.common.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class CourseBean extends BaseModel {

    private List<CourseItemBean> courseItem;

    public List<CourseItemBean> getCourseItem() {
        // When unset, returns a fresh empty list that is not stored, so additions to it are not
        // kept.
        return courseItem==null ? new ArrayList<>() :courseItem;
    }

    public void setCourseItem(List<CourseItemBean> courseItem) {
        this.courseItem = courseItem;
    }


}
