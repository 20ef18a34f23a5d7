/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.config.TUIKitConfigs: the configuration passed to TUIKit.init. */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    public static TUIKitConfigs getConfigs() {
        return new TUIKitConfigs();
    }
}
