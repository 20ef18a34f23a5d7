/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup: the row a custom message draws into. */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
