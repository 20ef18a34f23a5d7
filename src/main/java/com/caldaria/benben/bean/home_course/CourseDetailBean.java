/*
 * Plain data holder for one course's detail: an Integer id, several text fields and a list of
 * image strings. Each field has a matching getter and setter with no checks or defaults.
 */
package com.caldaria.benben.bean.home_course;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class CourseDetailBean extends BaseModel {
    /**
     * Boxed Integer, so an unset id reads as null rather than zero.
     */
    private Integer aid;
    private String question_desc;
    private String content;
    private String desc;
    /**
     * Returned as stored, so it is null when never set; unlike CourseBean, there is no empty-list
     * fallback.
     */
    private List<String> images;
    private String examples;

    public Integer getAid() {
        return aid;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getExamples() {
        return examples;
    }

    public List<String> getImages() {
        return images;
    }

    public String getQuestion_desc() {
        return question_desc;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExamples(String examples) {
        this.examples = examples;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }
}
