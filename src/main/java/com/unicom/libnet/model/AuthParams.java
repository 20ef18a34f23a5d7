/*
 * Mutable holder for five string fields named app id, signature, timestamp, device id and access
 * token, each with a getter and a setter. No validation is done, unset fields stay null, and the
 * timestamp is kept as a string, not a number.
 */
package com.unicom.libnet.model;

public class AuthParams {
    private String appId;
    private String signature;
    private String timestamp;
    private String deviceId;
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
