/*
 * Shows one news article, identified by its aid intent extra, together with its paged comments,
 * and lets a logged-in user post a comment or reply and toggle a like. Each network call is
 * asynchronous: its callback stores results in fields and sends a message code to the handler, and
 * handleMessage then updates the views. loadComments fetches the article and a 15-item comment
 * page in one request, so every page load also re-renders the article through showNewsDetail. The
 * replyTo field ties together the adapter's reply click, the input hint and sendComment, and it is
 * reset whenever the input loses focus or the keyboard closes.
 */
package com.caldaria.benben.ui.news;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.news.NewsCommentRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_news.CommentReplyBean;
import com.caldaria.benben.bean.home_news.NewsCommentBean;
import com.caldaria.benben.bean.home_news.NewsDetailBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.util.KeyboardUtils;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.widget.SoftKeyboardWatcher;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends BaseThemeActivity {

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_release_date)
    TextView tv_release_date;
    @BindView(R.id.tv_news_contact)
    TextView tv_news_contact;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.cet_comment)
    ClearEditText cet_comment;
    @BindView(R.id.iv_thumb_up)
    ImageView iv_thumb_up;
    @BindView(R.id.iv_go_comment)
    ImageView iv_go_comment;
    @BindView(R.id.tv_thumbs_up_num)
    TextView tv_thumbs_up_num;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_thumbs_up)
    LinearLayout ll_thumbs_up;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    /**
     * The article and comment block from the latest detail response; both are replaced on every
     * page load, not only the first.
     */
    private NewsDetailBean.InfoBean newsInfo;
    private NewsCommentBean commentBean;
    /**
     * Holds the comments of the page just fetched, while commentList accumulates all pages and
     * backs the adapter.
     */
    private List<CommentReplyBean> replies = new ArrayList<>();
    private int page;
    /**
     * The total comment count reported by the server; load-more stops once commentList holds this
     * many.
     */
    private int commentTotal;
    private NewsCommentRLAdapter commentAdapter;
    private List<CommentReplyBean> commentList = new ArrayList<>();
    /**
     * The comment being replied to, or null for a top-level comment; sendComment reads it to fill
     * pid.
     */
    private CommentReplyBean replyTo;
    /**
     * Message codes that network callbacks send to the handler; handleMessage dispatches on them.
     */
    private final int MSG_DATA_LOADED = 106;
    private final int MSG_COMMENT_POSTED = 108;
    private final int MSG_PRAISED = 110;
    private final int MSG_ERROR = 107;
    private SoftKeyboardWatcher keyboardHelper;
    /**
     * The like state from the server, where 1 means liked, plus the like count; after a successful
     * like request both are flipped locally rather than fetched again.
     */
    private int praiseStatus;
    private Integer praiseNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(this, 0, 0, R.color.tran2_line_color, 1));
        // Pull-to-refresh is off, so the layout is used only to load further comment pages.
        refreshLayout.setEnableRefresh(false);
        ll_share.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        loadComments(1,true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                if (commentList.size() < commentTotal) {
                    // Reached only while fewer comments are held than the total. With 40 comments
                    // and 15 per page, pages 1, 2 and 3 bring the list to 15, 30 and 40, and the
                    // next pull finds 40 < 40 false and stops.
                    page ++;
                    loadComments(page, false);
                } else {
                    // No request is made in this branch, so no message reaches handleMessage, and
                    // the load-more animation is stopped here instead.
                    finishRefresh();
                    logMessage("");
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });

        keyboardHelper = new SoftKeyboardWatcher(cet_comment);
        keyboardHelper.addListener(keyboardListener);
        //输入框焦点变换监听，如果没有登陆则跳去登陆
        cet_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Without a login, the field gives up focus before the login screen opens, so
                // nothing can be typed. With a login and a reply target, the hint names the person
                // being replied to.
                if (hasFocus) {
                    if (isLoggedIn()) {
                        if (replyTo != null) {
                            cet_comment.setHint("" + replyTo.getUser_nickname());
                        }
                    } else {
                        cet_comment.clearFocus();
                        promptLogin();
                    }
                } else {
                    // Losing focus always ends a reply, so the next comment is top-level unless a
                    // reply is chosen again.
                    replyTo = null;
                    cet_comment.setHint("留下你的评论吧~");
                }
            }
        });
    }

    /**
     * 加载评论
     * @param page 页数
     */
    private void loadComments(int page, boolean isLoading) {
        // page is stored before the request, so the load-more listener counts on from the page
        // last asked for.
        this.page = page;
        if (isLoading){
            showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("", getIntent().getStringExtra("aid"));
        params.put("limit", String.valueOf(15));
        params.put("page", String.valueOf(page));

        RequestHelper.getInstance().requestWithUserToken("",ApiUrls.NEWS_DETAIL, params, new ResultCallback() {
            @Override
            public void onSuccess(String json, String... extraData) {
                Logger.logInfo(""+json);
                NewsDetailBean newsDetailBean = JSON.parseObject(json, NewsDetailBean.class);
                if (newsDetailBean != null) {
                    newsInfo = newsDetailBean.getInfo();
                    commentBean = newsDetailBean.getComment();
                    commentTotal = commentBean.getTotal();
                    replies = commentBean.getData();
                    // Page 1 replaces the list, which covers both the first load and the reload
                    // after posting; later pages append to it.
                    if (page == 1) commentList.clear();
                    if (replies != null)
                        commentList.addAll(replies);
                    // Views change only in handleMessage, after this message arrives.
                    handler.sendMsg(MSG_DATA_LOADED);
                } else {
                    handler.sendMsg(MSG_ERROR, "");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logInfo(errorCode+"   "+msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        // The input is trimmed, so whitespace-only text counts as empty and nothing is sent.
        String comment = cet_comment.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            logMessage("");
            return;
        }
        showLoading("");
        Map<String, String> params = new HashMap<>();
        params.put("title_id", getIntent().getStringExtra("aid"));
        params.put("content",comment);
        // When replyTo is set, pid carries the aid of the comment being answered, which makes the
        // post a reply.
        params.put("pid", replyTo == null ? "" : String.valueOf(replyTo.getAid()));

        RequestHelper.getInstance().requestWithUserToken("",ApiUrls.NEWS_COMMENT, params, new ResultCallback() {
            @Override
            public void onSuccess(String json, String... extraData) {
                Logger.logInfo(""+extraData[0]);
                handler.sendMsg(MSG_COMMENT_POSTED, extraData[1]);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logInfo(errorCode+"   "+msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    /**
     * 没有登陆就提示登陆
     */
    private void promptLogin() {
        Intent startLoginActivity = new Intent(context, LoginActivity.class);
        LongCenterToaster.getInstance().showToast("您还没有的登录，请先登录");
        startActivity(startLoginActivity);
    }

    /**
     * 判断是否登陆
     */
    private boolean isLoggedIn() {
        // Both cached user info and a non-empty user-token are required; either one alone counts
        // as logged out.
        UserInfoBean userInfo = LoginCache.getInstance().getUserInfo();
        String userToken = LoginCache.getInstance().getLoginValue("user-token");
        if (userInfo != null && !TextUtils.isEmpty(userToken)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_DATA_LOADED:
                dismissLoading();
                showNewsDetail();
                break;
            case MSG_COMMENT_POSTED:
                dismissLoading();
                if (msg.obj != null)
                    logMessage((String)msg.obj);
                // After a post, the input is cleared and page 1 is reloaded, so the new comment
                // appears and paging restarts.
                cet_comment.setText("");
                loadComments(1, true);
                break;
            case MSG_ERROR:
                dismissLoading();
                if (msg.obj != null)
                    logMessage((String)msg.obj);
                break;
            case MSG_PRAISED:
                // The like request toggles, so the local state is flipped to match. With 5 likes
                // and status 0, the count becomes 6 and the status 1; a second success brings them
                // back to 5 and 0.
                if (praiseStatus == 1){
                    praiseStatus = 0;
                    --praiseNum;
                }else {
                    praiseNum++;
                    praiseStatus = 1;
                }
                // After the count and icon are redrawn, an EventBusBean with code 121 is posted to
                // EventBus subscribers.
                updateThumbsUp();
                //广播通知
                EventBus.getDefault().post(new EventBusBean("", 121));
                break;
            default:
                break;
        }
        // Every message, including errors and likes, ends any running refresh or load-more
        // animation.
        finishRefresh();
    }

    /**
     * Only the close event is handled; it clears the reply target and restores the default hint,
     * as losing focus does.
     */
    private SoftKeyboardWatcher.KeyboardListener keyboardListener = new SoftKeyboardWatcher.KeyboardListener() {

        @Override
        public void onSoftKeyboardOpened(int i) {

        }

        @Override
        public void onSoftKeyboardClosed() {
            replyTo = null;
            cet_comment.setHint("留下你的评论吧~");
        }
    };

    private void finishRefresh() {
        if (refreshLayout != null) {
            // Both animations are finished after a 300 ms delay.
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    /**
     * 显示动态详情
     */
    private void showNewsDetail() {
        if (newsInfo != null) {
            // The article HTML is rendered with images loaded through GlideImageGetter, and
            // MessageLinkMovement is built with the handler and the ImageSpan class to handle
            // movement in that text.
            tv_news_contact.setText(Html.fromHtml(newsInfo.getContent(),new GlideImageGetter(tv_news_contact,this),null));
            tv_news_contact.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));
            tv_news_title.setText(newsInfo.getTitle() == null ? "" : newsInfo.getTitle());
            tv_release_date.setText(newsInfo.getCreate_time() != null ? newsInfo.getCreate_time() : "");
            tv_look_num.setText(String.valueOf(newsInfo.getBrowse_num()));
            // The like count and state are taken from the server on every load, which overwrites
            // any local toggles.
            praiseNum = newsInfo.getPraise_num();
            praiseStatus =  newsInfo.getIs_praise();
            updateThumbsUp();
        }
        if (commentBean != null) {
            tv_comment_num.setText(String.format("", commentBean.getTotal()));

            // The adapter is created once around commentList; later loads pass the grown list to
            // updateItems.
            if (commentAdapter == null) {
                commentAdapter = new NewsCommentRLAdapter(commentList);
                recyclerView.setAdapter(commentAdapter);
            } else {
                commentAdapter.updateItems(commentList);
            }

            // The listener is set again on every load; position indexes commentList, the list the
            // adapter was built with.
            commentAdapter.setOnAdapterStateListener(new NewsCommentRLAdapter.CommentActionListener() {
                @Override
                public void onReplyClick(View item, int position) {
                    // replyTo is set before the keyboard opens, so when focus arrives the focus
                    // listener finds it and keeps the nickname hint.
                    replyTo = commentList.get(position);
                    cet_comment.setHint("" + replyTo.getUser_nickname());
                    //弹出键盘
                    KeyboardUtils.showKeyboardDelayed(context, cet_comment);
                }

                @Override
                public void onItemClick(View item, int position) {

                }
            });
        }
    }

    private void sendPraise() {
        // No like can be sent before the article has loaded, because its aid is needed.
        if (newsInfo == null) return;
        Map<String, String> params = new HashMap<>();
        params.put("title_id", String.valueOf(newsInfo.getAid()));
        RequestHelper.getInstance().requestWithUserToken("",ApiUrls.NEWS_PRAISE, params, new ResultCallback() {
            @Override
            public void onSuccess(String json, String... extraData) {
                Logger.logInfo(""+extraData[0]);
                // Only the message code matters here, because the MSG_PRAISED case ignores the
                // object sent with it.
                handler.sendMsg(MSG_PRAISED, extraData[1]);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logInfo(errorCode+"   "+msg);
                handler.sendMsg(MSG_ERROR, msg);
            }
        });
    }

    private void updateThumbsUp() {
        // The icon shows as liked only for status 1; any other value draws the normal icon.
        tv_thumbs_up_num.setText(String.valueOf(praiseNum));
        if (praiseStatus == 1) {
            iv_thumb_up.setImageResource(R.drawable.thumbs_up_had);
        } else {
            iv_thumb_up.setImageResource(R.drawable.thumbs_up_normal);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpCacheClient.cancelByTag("");
        HttpCacheClient.cancelByTag("");
    }

    /**
     * Every bound click lands here. The back icon finishes the activity, the comment icon sends
     * the input, and the like row sends a like request; any other id does nothing.
     */
    @OnClick({2131362341, 2131362475, 2131362483, 2131362321})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back://返回
                finish();
                break;
            case R.id.iv_go_comment:
                sendComment();
                break;
            case R.id.ll_thumbs_up://点赞
                sendPraise();
                break;
        }
    }
}
