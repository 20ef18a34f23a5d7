/*
 * Bundles an article, as InfoBean, with a page of its comments, as NewsCommentBean, so one object
 * carries both. Either part stays null until its setter runs, and no accessor checks or converts
 * values.
 */
package com.caldaria.benben.bean.home_news;

import com.caldaria.benben.common.base.BaseModel;

public class NewsDetailBean extends BaseModel{

    /**
     * Has the same page shape as NewsCommentBean elsewhere, including its string current_page and
     * Integer last_page.
     */
    private NewsCommentBean comment;
    private InfoBean info;

    public NewsCommentBean getComment() {
        return comment;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setComment(NewsCommentBean comment) {
        this.comment = comment;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }


    /**
     * 新闻详情对象
     */
    public static class InfoBean {

        private Integer aid;
        /**
         * Counts are boxed Integer values; when unset they are null, and arithmetic such as
         * praise_num + 1 would throw NullPointerException on unboxing.
         */
        private Integer browse_num;
        private Integer praise_num;
        /**
         * Held as an Integer rather than a boolean, so a caller tests it by number and must guard
         * against null.
         */
        private Integer is_praise;
        private String title;
        private String create_time;
        /**
         * Body text as one string; nothing here escapes or trims it.
         */
        private String content;

        public Integer getAid() {
            return aid;
        }

        public Integer getBrowse_num() {
            return browse_num;
        }

        public Integer getPraise_num() {
            return praise_num;
        }

        public Integer getIs_praise() {
            return is_praise;
        }

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public void setBrowse_num(Integer browse_num) {
            this.browse_num = browse_num;
        }

        public void setPraise_num(Integer praise_num) {
            this.praise_num = praise_num;
        }

        public void setIs_praise(Integer is_praise) {
            this.is_praise = is_praise;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
