/*
 * Shows a study-abroad content page and lets the user bind to a consultant and start a chat.
 * initData loads the HTML content without the user token and renders it in tv_content. Tapping the
 * consultant button sends a bind request with the token. On success it writes the returned
 * customer user id and an adviser flag into the cached user info, then opens a chat with that id.
 * Both flows report back through handler message codes to handleMessage, which shares one error
 * branch between them. onDestroy cancels pending requests.
 */
package com.caldaria.benben.ui.home_index;

import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.ActionBindCourseBean;
import com.caldaria.benben.bean.login.PolicyAgreementBean;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.Map;

public class StudyAbroadConsultationActivity extends BaseThemeActivity {

    @BindView(R.id.btn_consultant)
    Button btn_consultant;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    private PolicyAgreementBean agreement;
    /**
     * The four message codes must be distinct constant values, since handleMessage switches on
     * them.
     */
    private final int agreementSuccessWhat = 104;
    private final int agreementErrorWhat = 105;
    private ActionBindCourseBean actionBindCourse;
    private final int consultSuccessWhat = 108;
    private final int consultErrorWhat = 109;

    private void loadPolicyAgreement() {
        showLoading("");
        Map<String, String> map = new HashMap<>();
        // This request goes out without the user token, unlike the consultant bind below.
        RequestHelper.getInstance().requestWithParams("", ApiUrls.studyAbroadContent, map, new ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, String... args) {
                Logger.logInfo(jsonStr + "");
                agreement = JSON.parseObject(jsonStr, PolicyAgreementBean.class);
                // Success is posted even when parsing yields null, and handleMessage then skips
                // rendering on its own null and empty check.
                handler.sendMsg(agreementSuccessWhat);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(code + "   " + msg);
                handler.sendMsg(agreementErrorWhat, msg);
            }
        });
    }

    //点击咨询顾问
    private void requestConsultation() {
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        params.put("type", "1");
        params.put("student_id", "");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.consultantBind, params, new ResultCallback() {
            @Override
            public void onSuccess(String jsonStr, String... args) {
                Logger.logInfo(args[0] + "");
                // The parsed bean supplies the customer user id that the success branch stores and
                // chats with.
                actionBindCourse = JSON.parseObject(jsonStr, ActionBindCourseBean.class);
                handler.sendMsg(consultSuccessWhat);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(code + "    " + msg);
                handler.sendMsg(consultErrorWhat, msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case agreementSuccessWhat:
                dismissLoading();
                // Content is rendered only when it is non-empty; otherwise the page is left blank
                // and only the loading indicator is cleared.
                if (agreement != null && !TextUtils.isEmpty(agreement.getContent())) {
                    tv_content.setText(Html.fromHtml(agreement.getContent(), new GlideImageGetter(tv_content, StudyAbroadConsultationActivity.this), null));
                    tv_content.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));
                }
                break;
            case agreementErrorWhat:
            // Both request failures share one branch that clears loading and shows the server
            // message when it is non-null.
            case consultErrorWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case consultSuccessWhat:
                dismissLoading();
                UserInfoBean userInfo = LoginCache.getInstance().getUserInfo();
                // The cached user is updated with the bound consultant's id and an adviser flag of
                // 1, then the whole bean is saved back as JSON so the change outlasts this screen.
                userInfo.setCustomer_user_id(actionBindCourse.getCustomer_user_id());
                userInfo.setIs_adviser(1);
                LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(userInfo));

                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(1);
                // The chat target is the customer user id returned by the bind request.
                chatInfo.setId(actionBindCourse.getCustomer_user_id());
                ChatActivity.startChat(chatInfo);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_abroad_consultation;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
    }

    @Override
    protected void initData() {
        loadPolicyAgreement();
    }

    @Override
    protected void initListener() {

    }

    /**
     * Pending requests are cancelled when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
    }

    @OnClick({R.id.iv_page_back, R.id.btn_consultant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.btn_consultant:
                requestConsultation();
                break;
        }
    }
}
