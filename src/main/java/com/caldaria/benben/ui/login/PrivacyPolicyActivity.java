/*
 * Shows a policy or agreement text fetched from the server. initData puts the "pageName" extra
 * into the title and starts the request with the "type" extra; the network callback saves the
 * parsed result in a field and posts a message, and handleMessage hides the loading indicator and
 * then either shows the content or logs the error text. The back button closes the screen, and
 * onDestroy cancels outstanding requests through HttpCacheClient.
 */
package com.caldaria.benben.ui.login;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.login.PolicyAgreementBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.Map;

public class PrivacyPolicyActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Written by the success callback and read when the success message is handled; it stays null
     * until a response parses.
     */
    private PolicyAgreementBean policy;
    /**
     * Being final with constant initializers makes these two fields compile-time constants, which
     * is what allows them as case labels in handleMessage.
     */
    private final int loadSuccessWhat = 104;
    private final int loadErrorWhat = 105;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    private void requestPolicy() {
        // Shown before the request so that both the success and the error branch of handleMessage
        // have a loading state to dismiss.
        showLoading("");
        Map<String, String> params = new HashMap<>();
        // If the intent has no "type" extra this is null, and the null value is still put into the
        // parameter map.
        String type= getIntent().getStringExtra("type");
        params.put("type",type);

        RequestHelper.getInstance().requestWithParams("", ApiUrls.policyAgreementUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String s, String... strings) {
                Logger.logInfo("" + s);
                // The raw response body is parsed straight into the bean; the result goes to the
                // field and the view update is left to handleMessage.
                policy = JSON.parseObject(s, PolicyAgreementBean.class);
                // The view is not touched in the callback itself; a message is posted and the
                // content is set in handleMessage instead.
                handler.sendMsg(loadSuccessWhat);
            }

            @Override
            public void onError(int i, String s) {
                Logger.logInfo("" + i + "   " + s);
                // The error text travels as the message's obj and is logged only when it is not
                // null.
                handler.sendMsg(loadErrorWhat, s);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Content is applied only when the parsed bean exists and its content is non-empty;
            // otherwise the view keeps its layout text.
            case loadSuccessWhat:
                dismissLoading();
                if (policy != null) {
                    if (!TextUtils.isEmpty(policy.getContent())) {
                        tv_content.setText(policy.getContent());
                    }
                }
                break;

            case loadErrorWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // A missing or empty "pageName" extra leaves the title as the layout defines it.
        String pageName = getIntent().getStringExtra("pageName");
        if (!TextUtils.isEmpty(pageName)) {
            tv_page_name.setText(pageName);
        }
        // Called from initData, so each time the screen is set up it makes one request and shows
        // one loading indicator.
        requestPolicy();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling pending requests here keeps a late response from posting a message after the
        // screen has been destroyed.
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                // The only click handled here; any new id added to @OnClick needs its own case or
                // its clicks are ignored.
                finish();
                break;

        }
    }
}
