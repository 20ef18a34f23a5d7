package com.caldaria.benben.ui.message;

import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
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

public class MessageSystemDetailActivity extends BaseThemeActivity {

    private String msgId;
    private SystemMsgDetailBean detailBean;
    private final int successWhat=108;
    private final int failWhat=109;

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_msg_time)
    TextView tv_msg_time;
    @BindView(R.id.tv_msg_content)
    TextView tv_msg_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_system_detail;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");

    }

    @Override
    protected void initData() {
        msgId=getIntent().getStringExtra("");
        Logger.logInfo(""+msgId);

        loadDetail();
    }

    @Override
    protected void initListener() {

    }

    private void loadDetail(){
        Map<String,String> map=new HashMap<>();
        map.put("",msgId);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.SYSTEM_MESSAGE_DETAIL,map, new ResultCallback() {
            @Override
            public void onSuccess(String data, String... arg) {
                Logger.logInfo(""+arg[0]);
                detailBean=JSON.parseObject(data,SystemMsgDetailBean.class);
                if (detailBean!=null){
                    handler.sendMsg(successWhat);
                }else{
                    handler.sendMsg(failWhat,"");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Logger.logInfo(""+code+"    "+msg);
                handler.sendMsg(failWhat,msg);
            }
        });
    }

    private void showDetail(){
        if (detailBean!=null){
            tv_title.setText(detailBean.getTitle()==null?"":detailBean.getTitle());
            tv_msg_time.setText(detailBean.getCreate_time()!=null?detailBean.getCreate_time():"");
            Html.ImageGetter imgGetter = new GlideImageGetter(tv_msg_content, MessageSystemDetailActivity.this);
            Spanned fromHtml = Html.fromHtml(detailBean.getContent()==null?"":detailBean.getContent(),imgGetter,null);
            /**
             * 处理点击事件
             */
            tv_msg_content.setText(fromHtml);
            tv_msg_content.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));

        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what){
            case successWhat:
                dismissLoading();
                showDetail();
                break;
            case failWhat:
                dismissLoading();
                if (msg.obj!=null){
                    logMessage( (String) msg.obj);
                }
                break;
        }

    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
        }
    }



}
