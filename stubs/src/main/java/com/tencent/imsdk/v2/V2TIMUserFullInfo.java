/* A stand-in for Tencent IM SDK com.tencent.imsdk.v2.V2TIMUserFullInfo: a user's profile. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String nickName;

    V2TIMUserFullInfo(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
