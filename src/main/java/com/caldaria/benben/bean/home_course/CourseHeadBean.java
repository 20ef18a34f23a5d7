package com.caldaria.benben.bean.home_course;

import com.caldaria.benben.common.base.BaseModel;

/**
 * 课程-头部Bean
 */
public class CourseHeadBean extends BaseModel {

}
