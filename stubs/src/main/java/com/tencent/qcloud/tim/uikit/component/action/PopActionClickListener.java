/* A stand-in for TUIKit com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener: click on a pop-menu action. */
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
