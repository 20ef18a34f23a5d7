/* A stand-in for Tencent IM SDK com.tencent.imsdk.v2.V2TIMCustomElem: the data of a custom message. */
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    private final byte[] data;
    private final String description;

    public V2TIMCustomElem(byte[] data, String description) {
        this.data = data;
        this.description = description;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem--data:" + (data == null ? "" : new String(data)) + ", description:" + description;
    }
}
