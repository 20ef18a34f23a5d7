/*
 * Holds order detail values for one course: id, names, image and avatar text, start and end times
 * and two prices; each getter and setter reads or writes one field with no checks.
 */
package com.caldaria.benben.bean.chat;

import com.caldaria.benben.common.base.BaseModel;

public class PayOrderDetailBean extends BaseModel {
    /**
     * aid is a boxed Integer and reads as null when absent.
     */
    private Integer aid;
    private String  avatar_text;
    /**
     * course_price is a String that stays null until set, while score_price is a primitive double
     * that starts at 0.0, so an unset score price cannot be told apart from a real zero.
     */
    private String  course_price;
    /**
     * Times are kept as Strings; parsing them into dates is left to callers.
     */
    private String  end_time;
    private String  image_text;
    private String  name;
    private double score_price;
    private String  start_time;
    private String teacher_name;

    public Integer getAid() {
        return aid;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getCourse_price() {
        return course_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getImage_text() {
        return image_text;
    }

    public String getName() {
        return name;
    }

    public double getScore_price() {
        return score_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setImage_text(String image_text) {
        this.image_text = image_text;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore_price(double score_price) {
        this.score_price = score_price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }
}
