/* A stand-in for Tencent IM SDK com.tencent.imsdk.v2.V2TIMMessage: one message (kept in memory, never sent over a network). */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    private final int elemType;
    private final V2TIMElem elem;
    private String userID;
    private String sender;

    /** @param elem the text or custom element, or null for other kinds. */
    public V2TIMMessage(int elemType, V2TIMElem elem) {
        this.elemType = elemType;
        this.elem = elem;
    }

    /** Set by the stand-in when the message is sent: the peer (null in a group chat) and the sender. */
    public void setAddress(String userID, String sender) {
        this.userID = userID;
        this.sender = sender;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMCustomElem getCustomElem() {
        return elem instanceof V2TIMCustomElem ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMTextElem getTextElem() {
        return elem instanceof V2TIMTextElem ? (V2TIMTextElem) elem : null;
    }

    public String getUserID() {
        return userID;
    }

    /** No profiles here: the sender's nick name is its user id. */
    public String getNickName() {
        return sender;
    }
}
