/*
 * Confirmation screen shown after payment, with the header back arrow hidden and two buttons to
 * leave. Return closes the screen, and view order opens CourseOrderActivity and closes this one.
 * initData and initListener are empty because the clicks are bound through the annotation on
 * onViewClicked.
 */
package com.caldaria.benben.ui.chat_online;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.ui.order.CourseOrderActivity;

/**
 * 支付完成
 */
public class PayOverActivity extends BaseThemeActivity {
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_look_order)
    TextView tv_look_order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_over;
    }

    @Override
    protected void initView() {
        // With the header arrow gone, the two buttons or the system back action are the ways off
        // this screen.
        iv_page_back.setVisibility(View.GONE);
        tv_page_name.setText("");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.tv_back, R.id.tv_look_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_look_order:
                // finish follows startActivity so the order screen takes this screen's place
                // instead of stacking above it.
                Intent intent = new Intent(this, CourseOrderActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
