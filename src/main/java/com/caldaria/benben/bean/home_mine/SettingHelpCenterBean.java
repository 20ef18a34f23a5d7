/*
 * Models a paged, two-level tree. The outer object carries paging figures and a list of DataBean
 * groups; each group has a title, aid, pid and a list of ChildrenBean entries, and each child
 * holds aid, title and content. Reaching a child's content means walking getData, then
 * getChildren, then getContent, with a null check at each level because no list is created here.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class SettingHelpCenterBean extends BaseModel {



    /**
     * Paging fields: current_page and per_page are strings, while last_page and total are Integer
     * and stay null until set.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    private List<DataBean> data;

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
     * One group of the tree; as a static nested class it can be created without an outer instance.
     */
    public static class DataBean extends BaseModel{

        /**
         * pid and aid are both Integer and may be null; nothing here checks that pid points at
         * another group's aid.
         */
        private Integer pid;
        private String title;
        private Integer aid;
        /**
         * Null until setChildren runs, so an unset group is not the same as one with an empty
         * list.
         */
        private List<ChildrenBean> children;

        public Integer getAid() {
            return aid;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public Integer getPid() {
            return pid;
        }

        public String getTitle() {
            return title;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Leaf entry of the tree, also static, so it can be built on its own.
         */
        public static class ChildrenBean extends BaseModel{

            private Integer aid;
            private String title;
            /**
             * Content is stored exactly as given; no escaping or formatting is applied here.
             */
            private String content;

            public Integer getAid() {
                return aid;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }

            public void setAid(Integer aid) {
                this.aid = aid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

}
