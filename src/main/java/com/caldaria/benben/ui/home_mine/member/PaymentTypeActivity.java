/*
 * Pays for a membership price through either WeChat Pay or Alipay. The intent supplies the price
 * bean and, when joining a group, the group bean, and the pay button asks the server to create an
 * order. The reply is kept in payOrder (WeChat) or alipayOrderInfo (Alipay), and a handler message
 * then starts the matching SDK on the main thread. Alipay's result returns through the handler,
 * while WeChat's success arrives as an EventBus event. Both end in onPaid, which announces the
 * payment and closes the screen.
 */
package com.caldaria.benben.ui.home_mine.member;

import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.chat.PayOrderBean;
import com.caldaria.benben.bean.chat.PayResult;
import com.caldaria.benben.bean.home_mine.GroupWorkingBean;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.libnet.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员支付: pays a membership ("payType" 1) or a group purchase ("payType" 2: "vipBean" starts a
 * group, "groupingBean" + "tuanVipBean" joins one) with WeChat Pay or Alipay.
 */
public class PaymentTypeActivity extends BaseThemeActivity {

    private ImageView iv_we_chat_pay;
    private ImageView iv_zhi_fu_pay;

    private int payType;
    /**
     * The default of 1 matches the WeChat row, so paying without touching either row uses WeChat.
     */
    private int payMethod = 1;//1微信支付 2支付宝
    private MemberPriceItemBean priceBean;
    private GroupWorkingBean groupingBean;
    private PayOrderBean payOrder;
    private String alipayOrderInfo;

    /**
     * These are the codes used with the activity's handler: the order has been created, Alipay has
     * returned a result, or the request failed.
     */
    private final int MSG_PAY_ORDER = 111;
    private final int MSG_PAY_RESULT = 112;
    private final int MSG_ERROR = 109;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_type;
    }

    @Override
    protected void initView() {
        // The observer registers this activity on the default bus at ON_CREATE, so onEvent can
        // receive the WeChat result while the screen exists.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        ((TextView) findViewById(R.id.tv_page_name)).setText("会员支付");
        iv_we_chat_pay = findViewById(R.id.iv_we_chat_pay);
        iv_zhi_fu_pay = findViewById(R.id.iv_zhi_fu_pay);
    }

    @Override
    protected void initData() {
        // Without a "payType" extra, the order is sent with vip_type 1.
        payType = getIntent().getIntExtra("payType", 1);
        groupingBean = (GroupWorkingBean) getIntent().getSerializableExtra("groupingBean");
        // The key depends on groupingBean: joining a group reads "tuanVipBean", otherwise
        // "vipBean". The bean must be present, because its fields are read right away.
        priceBean = (MemberPriceItemBean) getIntent().getSerializableExtra(groupingBean == null ? "vipBean" : "tuanVipBean");
        ((TextView) findViewById(R.id.tv_course_name)).setText(priceBean.getDesc() == null ? "" : priceBean.getDesc());
        ((TextView) findViewById(R.id.tv_course_price)).setText(priceBean.getPrice() == null ? "" : priceBean.getPrice());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_we_chat).setOnClickListener(v -> selectPayMethod(1));
        findViewById(R.id.ll_zhi_fu_bao).setOnClickListener(v -> selectPayMethod(2));
        findViewById(R.id.btn_zhi_fu).setOnClickListener(v -> createPayOrder());
    }

    private void selectPayMethod(int method) {
        payMethod = method;
        // Exactly one icon shows as selected, following the method just chosen.
        iv_we_chat_pay.setBackgroundResource(method == 1 ? R.drawable.rb_selected : R.drawable.rb_normal);
        iv_zhi_fu_pay.setBackgroundResource(method == 2 ? R.drawable.rb_selected : R.drawable.rb_normal);
    }

    /** Asks the server for the order: WeChat answers the PayReq fields, Alipay the order string. */
    private void createPayOrder() {
        // The loading indicator is cleared when either MSG_PAY_ORDER or MSG_ERROR arrives.
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("aid", String.valueOf(priceBean.getAid()));
        map.put("price", priceBean.getPrice());
        map.put("type", String.valueOf(payMethod));
        map.put("vip_type", String.valueOf(payType));
        // Sending "0" marks an order that is not joining an existing group.
        map.put("group_id", groupingBean == null ? "0" : String.valueOf(groupingBean.getId()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.CREATE_PAY_ORDER, map, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... other) {
                Logger.logInfo("" + content);
                // The reply is parsed according to payMethod as it stands when the response
                // arrives.
                if (payMethod == 1) {
                    payOrder = JSON.parseObject(content, PayOrderBean.class);
                } else {
                    alipayOrderInfo = content;
                }
                // The SDK is started from handleMessage on the main thread, not from inside the
                // network callback.
                handler.sendMsg(MSG_PAY_ORDER);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(code + "   " + msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    private void payWithWeChat() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("");
        PayReq request = new PayReq();
        request.appId = "";
        request.partnerId = payOrder.getPartnerid();
        request.prepayId = payOrder.getPrepayid();
        // The package value is fixed. Every other field comes from the server's order reply, and
        // the timestamp is converted to a string.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrder.getNoncestr();
        request.timeStamp = String.valueOf(payOrder.getTimestamp());
        request.sign = payOrder.getSign();
        // sendReq returning true only means the request was handed to WeChat. The outcome arrives
        // later as event 213.
        if (!iwxapi.sendReq(request)) {
            logMessage("支付失败");
        }
    }

    private void payWithAlipay() {
        // payV2 blocks until the user finishes in Alipay, so it runs on its own thread. The result
        // map is then posted back to the handler.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(alipayOrderInfo, true);
            handler.sendMessage(handler.obtainMessage(MSG_PAY_RESULT, result));
        }).start();
    }

    private void onPaid() {
        logMessage("支付成功");
        // Event id 111 tells other subscribers that the payment succeeded, before this screen
        // closes.
        EventBus.getDefault().post(new EventBusBean("", 111));
        finish();
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class handles the message first, then the codes below are checked.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_PAY_ORDER:
                dismissLoading();
                // A missing WeChat order, or an empty Alipay string, reports failure instead of
                // starting the SDK.
                if (payMethod == 1 && payOrder != null) {
                    payWithWeChat();
                } else if (payMethod == 2 && !TextUtils.isEmpty(alipayOrderInfo)) {
                    payWithAlipay();
                } else {
                    logMessage("支付失败");
                }
                break;
            case MSG_PAY_RESULT:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Alipay's status "9000" is its success code. Any other status, including a
                // cancellation, is shown as a failure.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    onPaid();
                } else {
                    logMessage("支付失败");
                }
                break;
            case MSG_ERROR:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    /** WeChat Pay's success arrives as EventBus 213. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean message) {
        // Other event ids reaching this subscriber are ignored.
        if (message.getId() == 213) {
            onPaid();
        }
    }
}
