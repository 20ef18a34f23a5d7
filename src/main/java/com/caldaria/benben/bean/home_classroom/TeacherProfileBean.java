/*
 * Holds a teacher's profile: ids, name, subject, avatar and background text, a description, a list
 * of examination strings and an is_bind_teacher field; every accessor reads or writes one field.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class TeacherProfileBean extends BaseModel {
    private Integer      aid;
    private String       avatar_text;
    private String       background;
    private String       desc;
    /**
     * examination is a list of Strings returned by reference, so edits through getExamination
     * change this bean.
     */
    private List<String> examination;
    /**
     * is_bind_teacher is a boxed Integer; nothing here limits its values, and it reads as null
     * until set.
     */
    private Integer      is_bind_teacher;
    private String       name;
    private String       subject;
    /**
     * aid and user_id are separate Integer fields, and either may be null.
     */
    private Integer      user_id;

    public Integer getAid() {
        return aid;
    }

    public String getAvatar_text() {
        return avatar_text;
    }

    public String getBackground() {
        return background;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getExamination() {
        return examination;
    }

    public Integer getIs_bind_teacher() {
        return is_bind_teacher;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar_text(String avatar_text) {
        this.avatar_text = avatar_text;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExamination(List<String> examination) {
        this.examination = examination;
    }

    public void setIs_bind_teacher(Integer is_bind_teacher) {
        this.is_bind_teacher = is_bind_teacher;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
