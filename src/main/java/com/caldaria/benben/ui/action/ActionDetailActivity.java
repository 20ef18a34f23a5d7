/*
 * Shows one activity's detail and lets the user bind a course consultant or open a poster for it.
 * Each of the three network requests stores its parsed reply in a field (actionDetail,
 * bindCourseBean, posterBean) and then sends a message code to handler. handleMessage switches on
 * that code to update views, dismiss the loading indicator and start the next screen. initView
 * sets which buttons start out visible, and initData starts the detail request. The bottom bar
 * stays hidden until the detail arrives, and both actions check actionDetail before sending
 * anything. Pending requests are cancelled by their tags once the activity is finishing.
 */
package com.caldaria.benben.ui.action;

import android.content.Intent;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.ActionBindCourseBean;
import com.caldaria.benben.bean.home_index.ActionDetailBean;
import com.caldaria.benben.bean.home_index.ActionPosterBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.Map;

public class ActionDetailActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_push)
    ImageView iv_push;
    @BindView(R.id.tv_push_name)
    TextView tv_push_name;
    @BindView(R.id.tv_push_time)
    TextView tv_push_time;
    @BindView(R.id.tv_content)
    TextView tv_content;


    @BindView(R.id.tv_binding_course_consultant)
    TextView tv_binding_course_consultant;
    @BindView(R.id.tv_generate_poster)
    TextView tv_generate_poster;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Filled by the request callbacks just before their success message is sent, and read by
     * handleMessage. actionDetail stays null until the detail reply is parsed, and that is what
     * the guards in the two click actions check.
     */
    private ActionDetailBean actionDetail;
    private ActionPosterBean posterBean;
    private ActionBindCourseBean bindCourseBean;

    /**
     * Read from the "canShow" extra, which defaults to false; it decides only whether the poster
     * button is visible.
     */
    private boolean canShowPoster;


    /**
     * Message codes in success/failure pairs, one pair per request: 104/105 for the detail,
     * 106/107 for the poster, 108/109 for binding. They must stay distinct, because handleMessage
     * tells the replies apart only by this value.
     */
    private final int msgDetailLoaded = 104;
    private final int msgDetailFailed = 105;
    private final int msgPosterReady = 106;
    private final int msgPosterFailed = 107;
    private final int msgBindSuccess = 108;
    private final int msgBindFailed = 109;


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every case first dismisses the loading indicator shown by the method that started the
        // matching request.
        switch (msg.what) {
            case msgDetailLoaded:
                dismissLoading();
                ll_bottom.setVisibility(View.VISIBLE);
                // Null text fields are shown as empty strings rather than passed to setText.
                tv_title.setText(actionDetail.getTitle() == null ? "" : actionDetail.getTitle());
                tv_push_name.setText(actionDetail.getName() == null ? "" : actionDetail.getName());
                tv_push_time.setText(actionDetail.getUpdate_time() == null ? "" : actionDetail.getUpdate_time());
                GlideImageLoader.loadAvatar(this, actionDetail.getAvatar_text(), iv_push);

                if (actionDetail != null && !TextUtils.isEmpty(actionDetail.getContent())) {
                    // The content is HTML: GlideImageGetter supplies the images for its img tags
                    // into tv_content, and MessageLinkMovement is given handler and
                    // ImageSpan.class so taps on those spans in the text are handled.
                    tv_content.setText(Html.fromHtml(actionDetail.getContent(), new GlideImageGetter(tv_content, ActionDetailActivity.this), null));
                    tv_content.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));
                }
                break;
            case msgDetailFailed:
                dismissLoading();
                // The failure cases carry the error text from onError as msg.obj, and it is shown
                // only when present.
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            case msgPosterReady:
                dismissLoading();
                if (posterBean != null) {
                    // The parsed poster goes to GeneratePosterActivity under the "posterBean" key,
                    // which that screen reads back with getSerializableExtra, so ActionPosterBean
                    // has to stay Serializable.
                    posterIntent = new Intent(context, GeneratePosterActivity.class);
                    posterIntent.putExtra("posterBean", posterBean);
                    startActivity(posterIntent);
                }
                break;
            case msgPosterFailed:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;

            case msgBindSuccess:
                dismissLoading();

                // On a successful bind, the cached user gets the returned customer_user_id and
                // is_adviser 1, and is saved back as JSON. Because is_adviser is no longer 0,
                // initView hides the consultant button the next time this screen opens.
                UserInfoBean userInfo = LoginCache.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.setCustomer_user_id(bindCourseBean.getCustomer_user_id());
                    userInfo.setIs_adviser(1);
                    LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(userInfo));
                }

                //跳转聊天窗口
                ChatInfo chatInfo = new ChatInfo();
                // The chat is opened with the same customer_user_id that came back in the bind
                // reply.
                chatInfo.setType(1);
                chatInfo.setId(bindCourseBean.getCustomer_user_id());
                ChatActivity.startChat(chatInfo);
                break;
            case msgBindFailed:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_detail;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("详情");

        // Hidden until the detail reply arrives; the msgDetailLoaded case makes it visible.
        ll_bottom.setVisibility(View.GONE);

        // The consultant button shows when no user is cached, or when user_type is 1 and
        // is_adviser is 0. For example, user_type 1 with is_adviser 1 hides it, and so does any
        // other user_type.
        UserInfoBean userInfo = LoginCache.getInstance().getUserInfo();
        if (userInfo != null) {
            if (userInfo.getUser_type() == 1 && userInfo.getIs_adviser() == 0) {
                tv_binding_course_consultant.setVisibility(View.VISIBLE);
            } else {
                tv_binding_course_consultant.setVisibility(View.GONE);
            }
        } else {
            tv_binding_course_consultant.setVisibility(View.VISIBLE);
        }


        //是否显示海报
        canShowPoster = getIntent().getBooleanExtra("canShow", false);
        if (canShowPoster) {
            tv_generate_poster.setVisibility(View.VISIBLE);
        } else {
            tv_generate_poster.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        loadActionDetail();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Requests are cancelled only when the activity is really finishing, so a pause caused by
        // opening the chat or poster screen leaves them running. Each tag here must match exactly
        // the first argument given to its request.
        if (isFinishing()) {
            HttpCacheClient.cancelByTag("绑定顾问---生成海报");
            HttpCacheClient.cancelByTag("获取活动详情");
            HttpCacheClient.cancelByTag("绑定课程顾问");
        }
    }

    private Intent posterIntent;

    @OnClick({R.id.iv_page_back, R.id.tv_binding_course_consultant, R.id.tv_generate_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_binding_course_consultant:
                bindCourseConsultant();
                break;
            case R.id.tv_generate_poster:
                generatePoster();
                break;
        }
    }

    //绑定课程顾问
    private void bindCourseConsultant() {
        // Without a loaded detail, or with an empty aid, nothing is sent and no loading indicator
        // is shown.
        if (actionDetail == null || TextUtils.isEmpty(actionDetail.getAid())) {
            return;
        }

        showLoading("正在绑定");
        Map<String, String> map = new HashMap<>();
        // The request body is the aid plus a fixed type of "1"; generatePoster sends the same two
        // keys.
        map.put("aid", String.valueOf(actionDetail.getAid()));
        map.put("type", "1");
        // This request goes through requestWithUserToken, while the poster and detail requests use
        // requestWithParams.
        RequestHelper.getInstance().requestWithUserToken("绑定课程顾问", ApiUrls.BIND_COURSE_CONSULTANT, map, new ResultCallback() {
            @Override
            public void onSuccess(String res, String... msg) {
                Logger.logInfo("绑定课程顾问：" + res);
                // The field is set before the message is sent, because the success case reads it
                // for the chat target and the cached user.
                bindCourseBean = JSON.parseObject(res, ActionBindCourseBean.class);
                //跳转聊天窗口
                handler.sendMsg(msgBindSuccess);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("绑定课程顾问：" + code + "    " + msg);
                handler.sendMsg(msgBindFailed, msg);
            }
        });
    }

    //生成海报
    private void generatePoster() {
        if (actionDetail == null || TextUtils.isEmpty(actionDetail.getAid())) {
            return;
        }

        showLoading("正在生成");
        Map<String, String> map = new HashMap<>();
        map.put("aid", String.valueOf(actionDetail.getAid()));
        map.put("type", "1");
        RequestHelper.getInstance().requestWithParams("绑定顾问---生成海报", ApiUrls.GENERATE_POSTER, map, new ResultCallback() {
            @Override
            public void onSuccess(String res, String... msg) {
                Logger.logInfo("绑定顾问---生成海报：" + res);
                posterBean = JSON.parseObject(res, ActionPosterBean.class);

                handler.sendMsg(msgPosterReady);
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("绑定顾问---生成海报：" + code + "    " + msg);
                handler.sendMsg(msgPosterFailed, msg);
            }
        });
    }


    //获取活动详情
    private void loadActionDetail() {
        showLoading("正在加载");
        // The aid extra is sent only when type is "0". For example, type "0" with aid "12" sends
        // {aid: "12", type: "0"}, while type "1" sends just {type: "1"}.
        String type = getIntent().getStringExtra("type");

        Map<String, String> map = new HashMap<>();
        if ("0".equals(type)) {
            map.put("aid", getIntent().getStringExtra("aid"));
        }
        map.put("type", type);
        RequestHelper.getInstance().requestWithParams("获取活动详情", ApiUrls.ACTION_DETAIL, map, new ResultCallback() {
            @Override
            public void onSuccess(String res, String... msg) {
                Logger.logInfo("获取活动详情：" + res);
                // actionDetail is assigned before msgDetailLoaded is sent, because that case reads
                // its fields straight away.
                actionDetail = JSON.parseObject(res, ActionDetailBean.class);

                handler.sendMsg(msgDetailLoaded);

            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo("数据：" + code + "    " + msg);
                handler.sendMsg(msgDetailFailed, msg);
            }
        });
    }
}
