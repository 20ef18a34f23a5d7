/*
 * Models two levels of named entries: each ScreenTypeBean has an id, a title and a list of
 * ChildBean entries, and each ChildBean carries its own id, title and selected flag.
 */
package com.caldaria.benben.bean.home_classroom;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ScreenTypeBean extends BaseModel {

    private Integer aid;
    private String  title;
    /**
     * child stays null until setChild is called, so callers iterating it need a null check.
     */
    private List<ChildBean>        child;

    public Integer getAid() {
        return aid;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public String getTitle() {
        return title;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so ChildBean objects can be built without an outer ScreenTypeBean, as the
     * three-argument constructor allows.
     */
    public static class ChildBean extends BaseModel {

        private String title;
        private Integer aid;
        /**
         * Primitive boolean, false by default with the no-arg constructor; the other constructor
         * sets it directly.
         */
        private boolean selected;

        public ChildBean() {
        }

        public Integer getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ChildBean(final String title, final Integer aid, final boolean selected) {
            this.title = title;
            this.aid = aid;
            this.selected = selected;
        }
    }
}
