/*
 * Holds one page of teacher course entries, each a nested DataBean, together with paging counters.
 * The outer getters and setters read and write the page fields, and getData hands back the stored
 * list of DataBean objects without copying it. Each DataBean carries an id, title, picture fields,
 * file text, video_time text, creation time and view count.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class TeacherCourseListBean extends BaseModel {

    /**
     * current_page and per_page are Strings while last_page and total are Integers, so page
     * arithmetic such as moving past current_page needs a parse first.
     */
    private String current_page;
    private Integer last_page;
    private String  per_page;
    private Integer total;
    private List<DataBean>         data;

    public String getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Static nested and, unlike the outer class, not a subclass of BaseModel.
     */
    public static class DataBean {

        private Integer aid;
        private String  title;
        /**
         * pic is an Integer and pic_text a String, stored side by side with nothing keeping them
         * in step.
         */
        private Integer pic;
        private String  pic_text;
        private String  file_text;
        /**
         * video_time is a String, so any duration math on it requires parsing.
         */
        private String  video_time;
        private String  create_time;
        /**
         * browse_num stays null until set.
         */
        private Integer browse_num;

        public Integer getAid() {
            return aid;
        }

        public Integer getBrowse_num() {
            return browse_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFile_text() {
            return file_text;
        }

        public Integer getPic() {
            return pic;
        }

        public String getPic_text() {
            return pic_text;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo_time() {
            return video_time;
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

        public void setFile_text(String file_text) {
            this.file_text = file_text;
        }

        public void setPic(Integer pic) {
            this.pic = pic;
        }

        public void setPic_text(String pic_text) {
            this.pic_text = pic_text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }
    }
}
