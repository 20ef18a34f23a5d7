/*
 * Carries two Integer counts, system_num and comment_num, which can be filled through the setters
 * or through the two-argument constructor.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

public class MessageBean extends BaseModel {

    private Integer system_num;
    private Integer comment_num;

    public MessageBean() {
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public Integer getSystem_num() {
        return system_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public void setSystem_num(Integer system_num) {
        this.system_num = system_num;
    }

    /**
     * Arguments go in field order, system first and then comment; both are Integer, so swapping
     * them still compiles.
     */
    public MessageBean(Integer system_num, Integer comment_num) {
        this.system_num = system_num;
        this.comment_num = comment_num;
    }
}
