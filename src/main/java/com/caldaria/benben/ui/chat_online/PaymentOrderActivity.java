/*
 * Shows the checkout for one course order, lets the user pick a coupon and a pay method, and then
 * hands the payment to the WeChat SDK or to Alipay's PayTask. initView must run first, because
 * loadOrderDetail sends the orderId and money that it reads from the intent. Each network callback
 * stores its parsed result in a field and posts a message code, and handleMessage switches on that
 * code to fill the views or start payment. payType is set by the method rows, sent as "type" when
 * the payment order is created, and read again when the response arrives. Alipay runs payV2 on a
 * worker thread and posts its result map back as MSG_PAY_RESULT.
 */
package com.caldaria.benben.ui.chat_online;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.chat.PayOrderBean;
import com.caldaria.benben.bean.chat.PayOrderDetailBean;
import com.caldaria.benben.bean.chat.PayResult;
import com.caldaria.benben.bean.chat.ZhiFuBaoBean;
import com.caldaria.benben.bean.coupon.CouponItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.CouponSelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unicom.libcommon.ActivityUtils;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libcommon.util.NumberUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds the loaded order, the chosen coupon and pay method, and the server responses between the
 * request that fills each field and the handler case that reads it.
 */
public class PaymentOrderActivity extends BaseThemeActivity {


    @BindView(R.id.ll_we_chat)
    LinearLayout ll_we_chat;
    @BindView(R.id.ll_zhi_fu_bao)
    LinearLayout ll_zhi_fu_bao;
    @BindView(R.id.iv_zhi_fu_pay)
    ImageView iv_zhi_fu_pay;
    @BindView(R.id.iv_we_chat_pay)
    ImageView iv_we_chat_pay;
    @BindView(R.id.btn_zhi_fu)
    Button btn_zhi_fu;
    /**
     * A value of 1 selects WeChat, and any other value (the Alipay row sets 2) selects Alipay,
     * both here and in handleMessage.
     */
    private int payType = 1;//1微信支付
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_course)
    CustomRoundAngleImageView iv_course;
    @BindView(R.id.iv_course_type)
    ImageView iv_course_type;
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;

    @BindView(R.id.ll_class_time)
    LinearLayout ll_class_time;
    @BindView(R.id.tv_course_time)
    TextView tv_course_time;
    @BindView(R.id.view_class_time)
    View view_class_time;


    @BindView(R.id.ll_course_teacher)
    LinearLayout ll_course_teacher;
    @BindView(R.id.iv_course_teacher)
    ImageView iv_course_teacher;
    @BindView(R.id.tv_course_teacher_name)
    TextView tv_course_teacher_name;
    @BindView(R.id.view_teacher)
    View view_teacher;

    @BindView(R.id.tv_point_deduction)
    TextView tv_point_deduction;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    /**
     * Filled only by the WeChat create-order response, and read by payWithWeChat.
     */
    private PayOrderBean payOrder;
    /**
     * Stays null until a detail response parses; the pay and coupon clicks treat null as "not
     * loaded yet" and request the detail again.
     */
    private PayOrderDetailBean orderDetail;

    /**
     * orderId and money come from intent extras and are sent by loadOrderDetail; courseType only
     * chooses which rows initView shows.
     */
    private String orderId, courseType, money;

    /**
     * Stays null until the coupon dialog reports a selection, and while null the create-order
     * requests send coupon_id "0".
     */
    private CouponItemBean selectedCoupon;
    private CouponSelectDialog couponDialog;

    /**
     * The message codes must stay distinct, because handleMessage routes every response on
     * msg.what alone.
     */
    private static final int MSG_PAY_RESULT = 1;
    private final int MSG_ORDER_DETAIL = 110;
    private final int MSG_PAY_ORDER = 111;
    private final int MSG_ERROR = 109;

    private ZhiFuBaoBean alipayBean;
    /**
     * Holds the raw response body, which is passed unchanged to PayTask.payV2.
     */
    private String alipayOrderInfo;//服务器返回的支付宝订单

    /**
     * Recomputes the payable amount from scratch each time, so a later coupon replaces an earlier
     * one instead of stacking. For example, a price of 100 with 10 in points and a 20 coupon shows
     * 70 on the pay button.
     */
    private void updatePayAmount(double courseAmount,
                                 double usedScore,
                                 double selectedCouponAmount) {
        btn_zhi_fu.setText("" + NumberUtils.formatTwoDecimalsOrInt(courseAmount - usedScore - selectedCouponAmount));
    }

    /**
     * Parses the response into PayOrderDetailBean and posts MSG_ORDER_DETAIL, or posts MSG_ERROR
     * when the parse gives null or the request fails.
     */
    private void loadOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("", orderId);
        map.put("price", money);
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.PAY_ORDER_DETAIL, map, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... other) {
                Logger.logInfo("" + content);
                // Assigned before the null check, so a failed parse leaves orderDetail null and
                // the next pay or coupon click retries the load.
                orderDetail = JSON.parseObject(content, PayOrderDetailBean.class);
                if (orderDetail != null) {
                    handler.sendMsg(MSG_ORDER_DETAIL);
                } else {
                    handler.sendMsg(MSG_ERROR, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("" + code + "   " + msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    /**
     * Hides the soft keyboard before the bottom dialog opens, and builds a new dialog from the
     * current orderDetail on each call.
     */
    private void showCouponDialog() {
        if (KeyboardUtils.isKeyboardShowing(this)) {
            KeyboardUtils.hideKeyboard(this);
        }
        couponDialog = new CouponSelectDialog(context, R.style.BottomDialog, orderDetail);
        couponDialog.setOnBottomClickListener(new CouponSelectDialog.OnBottomClickListener() {
            @Override
            public void onSelected(CouponItemBean couponBean) {
                selectedCoupon = couponBean;
                if (selectedCoupon != null) {
                    tv_coupon.setText(selectedCoupon.getContent() == null ? "" : selectedCoupon.getContent());
                }
                // Course_price and the coupon money are strings parsed with Double.parseDouble, so
                // a non-numeric value throws NumberFormatException here.
                updatePayAmount(Double.parseDouble(orderDetail.getCourse_price()), orderDetail.getScore_price(), Double.parseDouble(couponBean.getMoney()));
            }

            @Override
            public void onCancel() {
            }
        });
        couponDialog.show();
    }

    /**
     * Null text fields are shown as blank, and nothing runs when orderDetail is null.
     */
    private void showOrderDetail() {
        if (orderDetail != null) {
            GlideImageLoader.loadWithPlaceholder(context, orderDetail.getImage_text(), iv_course);
            tv_course_name.setText(orderDetail.getName() == null ? "" : orderDetail.getName());
            tv_course_price.setText(orderDetail.getCourse_price() == null ? "" : orderDetail.getCourse_price());

            if (orderDetail.getScore_price() > 0) {
                tv_point_deduction.setText("" + orderDetail.getScore_price());
            } else if (orderDetail.getScore_price() == 0) {
                tv_point_deduction.setText("0");
            } else {
                tv_point_deduction.setText("" + orderDetail.getScore_price());
            }
            // The merged date range is set even though initView hides the time row for both course
            // types.
            String courseTime = DateUtils.mergeDateRange(orderDetail.getStart_time(), orderDetail.getEnd_time());
            tv_course_time.setText(courseTime == null ? "" : courseTime);
            GlideImageLoader.loadAvatar(context, orderDetail.getAvatar_text(), iv_course_teacher);
            tv_course_teacher_name.setText(orderDetail.getTeacher_name() == null ? "" : orderDetail.getTeacher_name());
            // Starts with no coupon, so a price of "99" with 9 in points shows 90 until a coupon
            // is chosen.
            updatePayAmount(Double.parseDouble(orderDetail.getCourse_price()), orderDetail.getScore_price(), 0);
        }
    }

    /**
     * Sends the coupon, price, point deduction and pay type, and parses the reply into
     * PayOrderBean, which holds the fields payWithWeChat signs with. The loading shown here is
     * dismissed by either MSG_PAY_ORDER or MSG_ERROR.
     */
    private void requestWeChatOrder() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", selectedCoupon == null ? "0" : String.valueOf(selectedCoupon.getId()));
        map.put("", String.valueOf(orderDetail.getAid()));
        map.put("price", orderDetail.getCourse_price());
        map.put("score_price", String.valueOf(orderDetail.getScore_price()));
        map.put("type", String.valueOf(payType));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.CREATE_PAY_ORDER, map, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... other) {
                Logger.logInfo("" + content);
                payOrder = JSON.parseObject(content, PayOrderBean.class);
                if (payOrder != null) {
                    handler.sendMsg(MSG_PAY_ORDER);
                } else {
                    handler.sendMsg(MSG_ERROR, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("" + code + "   " + msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    /**
     * Uses the same endpoint and parameters as the WeChat request. The body is kept as a raw
     * string, and success always posts MSG_PAY_ORDER without a parse check.
     */
    private void requestWithAlipayOrder() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("coupon_id", selectedCoupon == null ? "0" : String.valueOf(selectedCoupon.getId()));
        map.put("", String.valueOf(orderDetail.getAid()));
        map.put("price", orderDetail.getCourse_price());
        map.put("score_price", String.valueOf(orderDetail.getScore_price()));
        map.put("type", String.valueOf(payType));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.CREATE_PAY_ORDER, map, new ResultCallback() {
            @Override
            public void onSuccess(String content, String... other) {
                Logger.logDebug("" + content);
                alipayOrderInfo = content;
                handler.sendMsg(MSG_PAY_ORDER);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("" + code + "   " + msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    /**
     * Needs payOrder already set by requestWeChatOrder, and copies its prepay fields into the
     * PayReq. sendReq only launches the WeChat app, and no result comes back through this method.
     */
    private void payWithWeChat() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);   //初始化微信api
        iwxapi.registerApp("");  //注册appid
        PayReq request = new PayReq();  //调用微信支付的参数
        request.appId = "";
        request.partnerId = payOrder.getPartnerid();//商户号
        request.prepayId = payOrder.getPrepayid();//预支付交易会话ID
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payOrder.getNoncestr();//随机字符串
        request.timeStamp = String.valueOf(payOrder.getTimestamp());//时间戳
        request.sign = payOrder.getSign();//签名

        iwxapi.sendReq(request);//发送调起微信的请求
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread. The result goes
     * back through handler as a Message, because only the handler side touches the views.
     */
    private void payWithAlipay() {
        //支付宝支付
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(alipayOrderInfo, true);
                Log.i("", result.toString());
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A pay click flows through MSG_PAY_ORDER to a payment launch. An Alipay launch then returns
     * as MSG_PAY_RESULT, which does not dismiss loading because MSG_PAY_ORDER already did.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_ORDER_DETAIL:
                dismissLoading();
                showOrderDetail();
                break;
            case MSG_PAY_ORDER:
                dismissLoading();
                if (payType == 1) {
                    //微信支付
                    payWithWeChat();
                } else {
                    payWithAlipay();
                }
                break;
            case MSG_PAY_RESULT://支付宝支付回调
                // The unchecked cast holds because payWithAlipay is the only sender of
                // MSG_PAY_RESULT, and it always sets a Map as obj.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    LongCenterToaster.getInstance().showToast("");
                    Logger.logInfo("" + payResult);
                    // On success the screen moves to PayOverActivity and closes; any other status
                    // only shows a toast, and the user stays here and may pay again.
                    startActivity(new Intent(this, PayOverActivity.class));
                    ActivityUtils.finishActivity(PaymentOrderActivity.class);
                    finish();
                } else {
                    LongCenterToaster.getInstance().showToast("");
                    Logger.logInfo("" + payResult);
                }
                break;
            // Only logs the error text when one is present, so the user retries by clicking again.
            case MSG_ERROR:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }

    @Override
    protected void initView() {
        // Hands the default EventBus to a lifecycle observer, which onEvent relies on to receive
        // EventBusBean posts.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        tv_page_name.setText("");
        courseType = getIntent().getStringExtra("im_type");
        orderId = getIntent().getStringExtra("");
        money = getIntent().getStringExtra("money");
        Logger.logInfo("" + courseType + "  ");
        // Only "1" takes the video branch; null or any other value shows the teacher row, and the
        // time row is hidden in both branches.
        if (courseType != null && courseType.equals("1")) {
            //视频课
            ll_class_time.setVisibility(View.GONE);
            view_class_time.setVisibility(View.GONE);
            ll_course_teacher.setVisibility(View.GONE);
            view_teacher.setVisibility(View.GONE);
            iv_course_type.setBackgroundResource(R.drawable.video_type);
        } else {
            //直播课
            ll_class_time.setVisibility(View.GONE);
            view_class_time.setVisibility(View.GONE);
            ll_course_teacher.setVisibility(View.VISIBLE);
            view_teacher.setVisibility(View.VISIBLE);
            iv_course_type.setBackgroundResource(R.drawable.live_type);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Only events whose id is 213 open
     * PayOverActivity and close this screen, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean message) {
        if (message.getId() == 213) {
            startActivity(new Intent(this, PayOverActivity.class));
            finish();
        }
    }

    /**
     * 当activity退出时，取消网络请求
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Requests are cancelled only when the activity is really finishing, so a plain pause,
        // such as switching to a payment app, keeps them alive.
        if (this.isFinishing()) {
            HttpCacheClient.cancelByTag("");
            HttpCacheClient.cancelByTag("");
        }
    }

    /**
     * Pay and coupon clicks first need orderDetail. While it is null they only start a reload, so
     * the user has to click again once the detail has loaded.
     */
    @OnClick({R.id.iv_page_back,
            R.id.ll_we_chat,
            R.id.ll_zhi_fu_bao,
            R.id.btn_zhi_fu,
            R.id.ll_coupon
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_we_chat:
                payType = 1;
                iv_we_chat_pay.setBackgroundResource(R.drawable.rb_selected);
                iv_zhi_fu_pay.setBackgroundResource(R.drawable.rb_normal);
                break;
            case R.id.ll_zhi_fu_bao:
                payType = 2;
                iv_we_chat_pay.setBackgroundResource(R.drawable.rb_normal);
                iv_zhi_fu_pay.setBackgroundResource(R.drawable.rb_selected);
                break;
            case R.id.btn_zhi_fu:
                if (orderDetail == null) {
                    loadOrderDetail();
                } else if (payType == 1) {
                    requestWeChatOrder();
                } else {
                    requestWithAlipayOrder();
                }
                break;
            case R.id.ll_coupon:
                if (orderDetail == null) {
                    loadOrderDetail();
                } else {
                    showCouponDialog();
                }
                break;
        }
    }
}
