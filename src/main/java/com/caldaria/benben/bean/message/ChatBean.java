/*
 * Holds a list of ChatItemBean entries through a plain getter and setter; the list stays null
 * until set.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class ChatBean extends BaseModel {

    private List<ChatItemBean> chatItemBean;

    public List<ChatItemBean> getChatItemBean() {
        return chatItemBean;
    }

    public void setChatItemBean(List<ChatItemBean> chatItemBean) {
        this.chatItemBean = chatItemBean;
    }
}
