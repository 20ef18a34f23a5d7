/*
 * Holds the detail of one teacher course: id, title, description, view count, creation time and
 * two text fields, pic_text and file_text, all read and written through plain accessors.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

public class TeacherCourseDetailBean extends BaseModel {
    private Integer aid;
    /**
     * browse_num is a boxed Integer, null until set; unboxing it into an int at that point throws
     * NullPointerException.
     */
    private Integer browse_num;
    private String  create_time;
    private String  desc;
    /**
     * file_text and pic_text are plain Strings; nothing here checks their content or that either
     * is present.
     */
    private String  file_text;
    private String  pic_text;
    private String  title;

    public Integer getAid() {
        return aid;
    }

    public Integer getBrowse_num() {
        return browse_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDesc() {
        return desc;
    }

    public String getFile_text() {
        return file_text;
    }

    public String getPic_text() {
        return pic_text;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setBrowse_num(Integer browse_num) {
        this.browse_num = browse_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFile_text(String file_text) {
        this.file_text = file_text;
    }

    public void setPic_text(String pic_text) {
        this.pic_text = pic_text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
