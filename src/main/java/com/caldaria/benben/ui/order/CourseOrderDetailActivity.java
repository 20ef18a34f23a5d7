/*
 * Loads one course order by the id from the intent and shows its course, prices, coupon, order
 * number and payment details. loadOrderDetail sends a request with the user token. Its callback
 * parses the JSON into orderDetail and posts MSG_LOAD_SUCCESS or MSG_LOAD_FAILED to the handler.
 * handleMessage then hides the loading indicator and either fills the views or shows the error
 * text. orderDetail is written by the callback before the success message is posted and is read by
 * fillOrderDetail.
 */
package com.caldaria.benben.ui.order;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.order_pay.CourseOrderDetailBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.NumberUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.HashMap;
import java.util.Map;

public class CourseOrderDetailActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;


    @BindView(R.id.iv_order_course)
    CustomRoundAngleImageView iv_order_course;
    @BindView(R.id.tv_order_course_name)
    TextView tv_order_course_name;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_course_money)
    TextView tv_course_money;
    @BindView(R.id.tv_point_deduction)
    TextView tv_point_deduction;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.tv_pay_result)
    TextView tv_pay_result;

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_method)
    TextView tv_pay_method;
    @BindView(R.id.iv_course_type)
    ImageView iv_course_type;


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

    /**
     * Read in initData from an int extra; it is 0 when the extra is absent.
     */
    private int orderId;
    private CourseOrderDetailBean orderDetail;

    /**
     * What codes posted from the request callback and matched in handleMessage.
     */
    private final int MSG_LOAD_SUCCESS = 110;
    private final int MSG_LOAD_FAILED = 109;

    /**
     * Shows the loading indicator first. Each callback branch posts one message, and handleMessage
     * dismisses the indicator for both codes.
     */
    private void loadOrderDetail() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", String.valueOf(orderId));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.COURSE_ORDER_DETAIL, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... args) {
                Logger.logInfo("" + response);
                // A null parse result is reported as a failure rather than filling the views.
                orderDetail = JSON.parseObject(response, CourseOrderDetailBean.class);
                if (orderDetail != null) {
                    // Views are updated in handleMessage, which is reached through the handler
                    // rather than from this callback.
                    handler.sendMsg(MSG_LOAD_SUCCESS);
                } else {
                    handler.sendMsg(MSG_LOAD_FAILED, "");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("" + code + "   " + msg);
                handler.sendMsg(MSG_LOAD_FAILED, msg);
            }
        });
    }

    /**
     * Type 1 hides both the class time and teacher rows. Type 2 hides the class time row and shows
     * the teacher row, with the teacher name and an avatar loaded from the course image. Other
     * types leave the layout's own visibility. price, score_price and pay_price go through
     * Double.parseDouble, so a null or non-numeric value throws. Example: a price of "99.5" is
     * shown as the currency string followed by formatTwoDecimals of 99.5.
     */
    private void fillOrderDetail() {
        if (orderDetail != null) {
            GlideImageLoader.loadWithPlaceholder(context, orderDetail.getImage(), iv_order_course);

            if (orderDetail.getType() == 1) {
                iv_course_type.setBackgroundResource(R.drawable.video_type);
                ll_class_time.setVisibility(View.GONE);
                view_class_time.setVisibility(View.GONE);
                ll_course_teacher.setVisibility(View.GONE);
                view_teacher.setVisibility(View.GONE);
            } else if (orderDetail.getType() == 2) {
                iv_course_type.setBackgroundResource(R.drawable.live_type);
                ll_class_time.setVisibility(View.GONE);
                view_class_time.setVisibility(View.GONE);

                ll_course_teacher.setVisibility(View.VISIBLE);
                view_teacher.setVisibility(View.VISIBLE);
                tv_course_time.setText(orderDetail.getStart_time() == null ? "" : orderDetail.getStart_time());
                tv_course_teacher_name.setText(orderDetail.getTeacher_name() == null ? "" : orderDetail.getTeacher_name());

                GlideImageLoader.loadAvatar(context, orderDetail.getImage(), iv_course_teacher);
            }

            tv_order_course_name.setText(orderDetail.getName() == null ? "" : orderDetail.getName());
            // tv_order_money gets the bare number, while tv_course_money below gets the same value
            // prefixed with the currency string.
            tv_order_money.setText(NumberUtils.formatTwoDecimals(Double.parseDouble(orderDetail.getPrice())));

            tv_course_money.setText(ColorUtils.getString(R.string.ren_min_bi) + NumberUtils.formatTwoDecimals(Double.parseDouble(orderDetail.getPrice())));
            tv_point_deduction.setText(ColorUtils.getString(R.string.ren_min_bi) + NumberUtils.formatTwoDecimals(Double.parseDouble(orderDetail.getScore_price())));
            tv_coupon.setText(orderDetail.getCoupon_desc() == null ? "" : orderDetail.getCoupon_desc());

            // The paid amount fills both tv_pay_result and tv_pay_money.
            tv_pay_result.setText(ColorUtils.getString(R.string.ren_min_bi) + NumberUtils.formatTwoDecimals(Double.parseDouble(orderDetail.getPay_price())));
            tv_pay_money.setText(ColorUtils.getString(R.string.ren_min_bi) + NumberUtils.formatTwoDecimals(Double.parseDouble(orderDetail.getPay_price())));
            tv_order_num.setText(orderDetail.getOrder_sn() == null ? "" : orderDetail.getOrder_sn());
            tv_pay_time.setText(orderDetail.getPay_time() == null ? "" : orderDetail.getPay_time());
            tv_pay_method.setText(orderDetail.getPay_type() == 1 ? "" : "");
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The base class sees the message first; only the two load codes are acted on here.
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_LOAD_SUCCESS:
                dismissLoading();
                fillOrderDetail();
                break;
            case MSG_LOAD_FAILED:
                dismissLoading();
                // Skipped when obj is null, so no message is shown without text.
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void initData() {
        // Read before the request, because loadOrderDetail sends it as the only parameter.
        orderId = getIntent().getIntExtra("", 0);
        loadOrderDetail();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tagged requests through HttpCacheClient when the activity is destroyed.
        HttpCacheClient.cancelByTag("");
    }
}
