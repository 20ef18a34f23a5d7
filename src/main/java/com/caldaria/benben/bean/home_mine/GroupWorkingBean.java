/*
 * Describes one group entry: group_no and id identify it, over_time holds an Integer, user_ids
 * holds text, and avatar holds a list of strings. The class has only getters and setters.
 */
package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class GroupWorkingBean extends BaseModel {



    private String group_no;
    private Integer over_time;
    private Integer id;
    /**
     * Kept as one string rather than a list, unlike avatar, so splitting it into separate ids is
     * left to the caller.
     */
    private String user_ids;
    /**
     * No link is enforced between this list and user_ids, and their lengths may differ.
     */
    private List<String> avatar;

    public List<String> getAvatar() {
        return avatar;
    }

    public String getGroup_no() {
        return group_no;
    }

    public Integer getId() {
        return id;
    }

    public Integer getOver_time() {
        return over_time;
    }

    public String getUser_ids() {
        return user_ids;
    }

    public void setAvatar(List<String> avatar) {
        this.avatar = avatar;
    }

    public void setGroup_no(String group_no) {
        this.group_no = group_no;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOver_time(Integer over_time) {
        this.over_time = over_time;
    }

    public void setUser_ids(String user_ids) {
        this.user_ids = user_ids;
    }
}
