/*
 * Holds a two-level tree of education entries: each top node has an id, a label and a children
 * list of ChildrenBean, which carry only id and label, so the tree never goes deeper.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class GradeDataBean extends BaseModel{

    private Integer aid;
    private String education;

    /**
     * Null until setChildren runs, so code that walks the tree needs a null check as well as an
     * empty check.
     */
    private List<ChildrenBean> children;

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {

        private Integer aid;
        private String education;

        public Integer getAid() {
            return aid;
        }

        public void setAid(Integer aid) {
            this.aid = aid;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }
    }
}
