/*
 * Reuses WXEntryActivity's intent handling and overrides only onResp. A successful WeChat pay
 * response posts an EventBus event with empty text and tag 213, and auth responses arriving here
 * post nothing.
 */
package com.caldaria.benben.wxapi;

import com.caldaria.benben.bean.EventBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/** WeChat pay callback: tells PaymentOrderActivity the order is paid (EventBus 213). */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusBean("", 213));
        }
    }
}
