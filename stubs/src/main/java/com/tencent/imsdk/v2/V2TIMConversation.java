/* A stand-in for Tencent IM SDK com.tencent.imsdk.v2.V2TIMConversation: a conversation and its types. */
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
}
