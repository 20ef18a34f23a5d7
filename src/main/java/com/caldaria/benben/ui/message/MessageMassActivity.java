/*
 * Shows one message's detail: title, time, HTML content with inline images, and a three-column
 * grid of attached images. initData reads the message id from the "aid" extra, and loadDetail
 * requests the detail with it. The callback parses the response into detail and posts successWhat
 * or errorWhat. handleMessage then fills the views through showDetail or shows the error. There is
 * no paging, and only the back button reacts to clicks.
 */
package com.caldaria.benben.ui.message;

import android.os.Message;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.mesage.MessageDetailImageRLAdapter;
import com.caldaria.benben.bean.message.SystemMsgDetailBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libnet.callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MessageMassActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_msg_time)
    TextView tv_msg_time;
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MessageDetailImageRLAdapter mAdapter;
    /**
     * Written by the request callback and read by showDetail; it stays null if parsing fails.
     */
    private SystemMsgDetailBean detail;
    /**
     * Taken from the intent; getStringExtra gives null when the extra is absent.
     */
    private String messageId;
    private final int successWhat = 0x6c;//消息中心消息详情
    private final int errorWhat = 0x6d;//消息中心消息详情

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_mass;
    }

    @Override
    protected void initView() {
        // Three columns for the attached images.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Only the back button is wired here; tv_bar_right is bound but has no click action.
     */
    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch(view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Must be set before loadDetail, which reads this field to build the request body.
        messageId = getIntent().getStringExtra("aid");
        Logger.logInfo(""+messageId);
        loadDetail();
    }

    @Override
    protected void initListener() {

    }

    /**
     * 请求消息中心消息详情
     */
    private void loadDetail() {
        Map<String, String> body = new HashMap();
        // The single request parameter carries the message id taken from the intent.
        body.put("", messageId);

        RequestHelper.getInstance().requestWithParams("", ApiUrls.SYSTEM_MSG_DETAIL, body, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... url) {
                Logger.logInfo(""+url[0]);
                // A null parse result is sent as an error, so showDetail never runs without data.
                detail = JSON.parseObject(response, SystemMsgDetailBean.class);
                if (detail != null) {
                    handler.sendMsg(successWhat);
                } else {
                    handler.sendMsg(errorWhat, "");
                }
            }

            @Override
            public void onError(int code, String message) {
                Logger.logInfo(""+code+"    "+ message);
                handler.sendMsg(errorWhat,  message);
            }
        });
    }

    /**
     * 展示数据
     */
    private void showDetail(){
        if (detail != null){
            // Null fields are shown as empty text instead of passing null to setText.
            tv_title.setText(detail.getTitle()==null?"":detail.getTitle());
            tv_msg_time.setText(detail.getCreate_time()!=null?detail.getCreate_time():"");
            // Html.fromHtml turns the content into styled text and asks the GlideImageGetter for
            // each image tag. A null tag handler means unrecognised tags are ignored.
            tv_msg_content.setText(Html.fromHtml(detail.getContent()==null?"":detail.getContent(), new GlideImageGetter(tv_msg_content,this), null));
            // A TextView's spans only react to touches once a movement method is set; this one is
            // built with the handler and the ImageSpan type.
            tv_msg_content.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));
            // The grid gets an adapter only when there are images; otherwise it stays empty.
            if (detail.getImage() != null && detail.getImage().size() > 0) {
                mAdapter = new MessageDetailImageRLAdapter(detail.getImage());
                recyclerView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case successWhat://消息中心消息详情
                dismissLoading();
                showDetail();
                break;
            case errorWhat:
                dismissLoading();
                if (msg.obj != null) {
                    // An error toast is shown only when message text was supplied.
                    logMessage((String) msg.obj);
                }
                break;
        }
    }
}
