/*
 * Collects a reason, a contact name and a phone number for an adviser change request, checks them
 * in that order and posts them with the user's token. The network callback never touches views. It
 * posts successCode or errorCode through the base class handler. handleMessage then hides the
 * loading indicator and either shows a dialog that closes the screen when dismissed, or shows the
 * server's error text. Requests still pending are cancelled by tag in onDestroy.
 */
package com.caldaria.benben.ui.home_mine.contact_service;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.CountdownTipDialog;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.PhoneUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;

import java.util.HashMap;
import java.util.Map;

public class AdviserChangeApplyActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.cet_apply_case)
    ClearEditText cet_apply_case;
    @BindView(R.id.cet_contact)
    ClearEditText cet_contact;
    @BindView(R.id.cet_contact_method)
    ClearEditText cet_contact_method;

    /**
     * Hold the trimmed inputs from the latest submit attempt, and only submitApply reads them.
     */
    private String applyReason,contactName,contactPhone;

    /**
     * These codes are constant variables because handleMessage uses them as switch case labels.
     * They must differ from each other and from any other codes the base handler sends.
     */
    private final int successCode=104;
    private final int errorCode=105;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adviser_change_apply;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Any dismissal of the dialog finishes the activity and returns the user to the previous
     * screen.
     */
    private void showSuccessDialog(){
        AlertDialog dialog=new CountdownTipDialog(context,"","");
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The checks run in a fixed order and stop at the first failure, reporting it through
     * logMessage. Input that is only whitespace counts as empty after trim. For example, a reason
     * and a name with a blank contact field stop at the third check, and nothing is sent.
     */
    private void submitApply(){
        applyReason=cet_apply_case.getText().toString().trim();
        if (TextUtils.isEmpty(applyReason)){
            logMessage("");
            return;
        }
        contactName=cet_contact.getText().toString().trim();
        if (TextUtils.isEmpty(contactName)){
            logMessage("请输入联系人");
            return;
        }
        contactPhone=cet_contact_method.getText().toString().trim();
        if (TextUtils.isEmpty(contactPhone)){
            logMessage("请输入联系方式");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(contactPhone)){
            logMessage("手机格式不符");
            return;
        }
        // Loading is shown only after every check passes, so none of the early returns leaves an
        // indicator to dismiss.
        showLoading("");
        Map<String,String> params=new HashMap<>();
        params.put("mobile",contactPhone);
        params.put("name",contactName);
        params.put("reason",applyReason);
        // The three trimmed values are sent under the keys mobile, name and reason.
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.adviserChangeApplyUrl, params, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... extendsParam) {
                // The response body is only logged, so any successful reply leads to the success
                // dialog.
                Logger.logInfo(""+response);

                handler.sendMsg(successCode);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+"    "+msg);
                // The error text travels in msg.obj, and handleMessage shows it only when it is
                // non-null.
                handler.sendMsg(errorCode,msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case successCode:
                dismissLoading();
                showSuccessDialog();
                break;
            case errorCode:
                dismissLoading();
                if (msg.obj!=null){
                    logMessage((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests that use the same tag as the request above, so a late reply
        // is not processed for a destroyed screen.
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Connected through the @OnClick annotation and the binding class. Back closes the screen,
        // and confirm runs the checks and then submits.
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_sure:
                submitApply();
                break;
        }
    }
}
