/*
 * Runs the membership center screen, which loads regular member prices (type "1"), then group-buy
 * prices (type "2"), then up to five open groups for whichever group price the user taps. Network
 * callbacks only store parsed lists in fields and post a message code, and handleMessage renders
 * on the handler's thread and starts the next request, so the loads run strictly in that order.
 * The selected price beans and the pay type are passed to the payment screen. A login-state
 * listener refreshes the header and reloads the groups, and onDestroy cancels requests by tag,
 * clears adapter timers and removes that listener.
 */
package com.caldaria.benben.ui.home_mine.member;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.MemberGroupingRLAdapter;
import com.caldaria.benben.adapter.home_mine.MemberGroupsRLAdapter;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_mine.GroupWorkingBean;
import com.caldaria.benben.bean.home_mine.MemberGroupingBean;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.dialog.GroupBuyDialog;
import com.caldaria.benben.ui.login.PrivacyPolicyActivity;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.StatusBarUtil;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberActivity extends BaseThemeActivity {

    //msg
    private final int msgPriceLoaded = 110;
    /**
     * Codes posted by the request callbacks and dispatched by the switch in handleMessage, so each
     * value must stay distinct from the others.
     */
    private final int msgGroupPricesLoaded = 111;
    private final int msgGroupsLoaded = 112;
    private final int msgLoadFailed = 109;

    /**
     * Sent as the "payType" extra: 1 for buying a membership outright, 2 (groupPayType) for every
     * group-buy path, including starting or joining a group.
     */
    private int activatePayType = 1;
    private int groupPayType = 2;


    /**
     * Reused for every screen this activity launches, including the agreement pages, so it only
     * ever holds the most recently built intent.
     */
    private Intent paymentIntent = null;

    /**
     * 会员价格
     */
    private List<MemberPriceItemBean> memberPrices;

    /**
     * 拼团会员价格
     */
    private List<MemberPriceItemBean> groupPrices;

    /**
     * 会员拼团
     */
    private List<GroupWorkingBean> groupWorkingList;

    /**
     * Stays null until a price tile is tapped, and startPayment refuses to continue while it is
     * null.
     */
    private MemberPriceItemBean selectedMemberPrice;
    /**
     * Null until a group-price tile is tapped; loadMemberGroups reads its aid, so every caller
     * must check it or run only after a tap has set it.
     */
    private MemberPriceItemBean selectedGroupPrice;
    /**
     * 正在拼团
     */
    private MemberGroupingRLAdapter groupingAdapter;
    /**
     * Replaced on each group-list load, and its timer is cleared before the replacement and again
     * in onDestroy.
     */
    private MemberGroupingRLAdapter workingAdapter;
    private MemberGroupsRLAdapter groupsAdapter;
    private UserInfoBean userInfo;
    /**
     * Created anew on each "look more" tap; onDestroy resets and dismisses whichever one is
     * current.
     */
    private GroupBuyDialog groupDialog;

    @BindView(R.id.iv_status)
    View iv_status;

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;

    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.iv_student_head)
    ImageView iv_student_head;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.iv_vip_logo)
    ImageView iv_vip_logo;

    @BindView(R.id.rv_member_price)
    RecyclerView rv_member_price;
    @BindView(R.id.rv_group_working)
    RecyclerView rv_group_working;
    @BindView(R.id.ll_tuan_grouping)
    LinearLayout ll_tuan_grouping;

    @BindView(R.id.rv_group_member)
    RecyclerView rv_group_member;


    @BindView(R.id.tv_vip_time_section)
    TextView tv_vip_time_section;

    @BindView(R.id.tv_group_type)
    TextView tv_group_type;

    @Override
    protected int getLayoutId() {
        // The status bar is made transparent here, and initView then sizes the iv_status spacer to
        // the stored status bar height so the action bar sits below it.
        StatusBarUtil.applyTransparentStatusBar(this);
        return R.layout.activity_member;
    }

    @Override
    protected void initListener() {
        // Registered under the class name, which is the same key onDestroy passes to
        // removeListener. On a login change the header is refreshed, and an open dialog is reset
        // to pay type 1. The groups are reloaded in both branches only when a group price is
        // already selected, because loadMemberGroups needs its aid.
        LoginCache.getInstance().registerListener(getLocalClassName(), new LoginCache.LoginStateListener() {
            @Override
            public void onLoginStateChanged(boolean isLoggedIn) {
                refreshUserInfo();
                if (groupDialog != null && groupDialog.isShowing()) {
                    groupDialog.setPayType(1, false);
                    if (selectedGroupPrice != null) loadMemberGroups();
                } else if (selectedGroupPrice != null) {
                    loadMemberGroups();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the load chain; the group prices are requested only after the member prices
        // succeed, from the msgPriceLoaded case.
        loadMemberPrices();
    }

    @Override
    protected void initView() {
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        // The spacer height comes from the value cached under "StatusBarHeight" rather than from a
        // measurement taken here.
        layoutParams.height = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        iv_status.setLayoutParams(layoutParams);
        iv_status.setBackgroundResource(R.color.interval_color);
        rl_common_action_bar.setBackgroundResource(R.color.interval_color);

        tv_page_name.setText("会员中心");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        // Only the open-group list gets its layout manager here; its adapter is attached later in
        // setupGroupWorkingList, and the two price grids build their own grid managers.
        rv_group_working.setLayoutManager(linearLayoutManager);
        refreshUserInfo();
    }


    /**
     * One handler serves eight views. Each agreement pair and each price-explanation pair opens
     * the same policy page, told apart only by the "type" extra, "3" or "4".
     */
    @OnClick({R.id.tv_member_agreement2, R.id.btn_start_group, R.id.tv_look_more, R.id.tv_price_explain2, R.id.tv_member_agreement, R.id.tv_price_explain, R.id.iv_page_back, R.id.btn_activate_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.tv_member_agreement2:
            case R.id.tv_member_agreement:
                paymentIntent = new Intent(this, PrivacyPolicyActivity.class);
                paymentIntent.putExtra("pageName", "会员协议");
                paymentIntent.putExtra("type", "3");
                startActivity(paymentIntent);
                break;
            case R.id.tv_price_explain2:
            case R.id.tv_price_explain:
                paymentIntent = new Intent(this, PrivacyPolicyActivity.class);
                paymentIntent.putExtra("pageName", "价格说明");
                paymentIntent.putExtra("type", "4");
                startActivity(paymentIntent);
                break;
            case R.id.btn_activate_now:
                // Both purchase buttons go through startPayment, which prompts the user instead of
                // opening the payment screen when no price is selected.
                startPayment(selectedMemberPrice, activatePayType);
                break;
            case R.id.btn_start_group:
                startPayment(selectedGroupPrice, groupPayType);
                break;
            case R.id.tv_look_more:
                showGroupDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Adapter timers are cleared before the screen goes away so that they no longer touch this
        // activity's views.
        if (groupingAdapter != null) groupingAdapter.clearTimer();
        if (workingAdapter != null) workingAdapter.clearTimer();
        if (groupDialog != null) {
            groupDialog.reset();
            groupDialog.dismiss();
            groupDialog = null;
        }
        // Both price requests share the first tag, so one cancel covers them; the group list uses
        // the second tag.
        HttpCacheClient.cancelByTag("开通会员价格列表");
        HttpCacheClient.cancelByTag("正在拼团");
        LoginCache.getInstance().removeListener(getLocalClassName());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void handleMessage(Message msg) {
        // Every case dismisses the loading indicator. A failure shows msg.obj as the error text
        // and starts no further request, so the chain stops at the first failed step.
        super.handleMessage(msg);
        switch (msg.what) {
            case msgPriceLoaded:
                dismissLoading();
                setupMemberPrices();
                // Chaining here, rather than firing both requests in initData, keeps the
                // group-price load from starting before the member prices have been handled.
                loadGroupPrices();
                break;
            case msgGroupPricesLoaded:
                dismissLoading();
                setupGroupTypes();
                break;
            case msgLoadFailed:
                dismissLoading();
                if (msg.obj != null) logMessage((String) msg.obj);
                break;
            case msgGroupsLoaded:
                dismissLoading();
                setupGroupWorkingList();
                break;
        }
    }

    /**
     * A null bean only shows a prompt. Otherwise the price goes under "vipBean", whereas the
     * join-a-group paths use the "tuanVipBean" and "groupingBean" keys.
     */
    private void startPayment(MemberPriceItemBean bean, int payType) {
        if (bean == null) {
            logMessage("请选择会员类型");
            return;
        }
        paymentIntent = new Intent(this, PaymentTypeActivity.class);
        paymentIntent.putExtra("payType", payType);
        paymentIntent.putExtra("vipBean", bean);
        startActivity(paymentIntent);
    }

    private void setupMemberPrices() {
        // an empty list would give the grid a span count of 0
        if (memberPrices == null || memberPrices.size() <= 0) return;
        // The column count is the number of prices capped at 3: two prices give 2 columns, while
        // five give 3 columns wrapping onto two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, memberPrices.size() < 3 ? memberPrices.size() : 3);
        rv_member_price.setLayoutManager(gridLayoutManager);
        MemberGroupsRLAdapter communityItemAdapter = new MemberGroupsRLAdapter(memberPrices);
        rv_member_price.setAdapter(communityItemAdapter);
        // A tap clears every selected flag, marks the tapped price, stores it, and then rebuilds
        // the whole grid (new manager and adapter) by calling this method again so that the
        // highlight redraws. The recursion happens only on taps, so it cannot loop.
        communityItemAdapter.setOnAdapterStateListener(new MemberGroupsRLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                for (int i = 0; i < memberPrices.size(); i++) {
                    memberPrices.get(i).setSelected(false);
                }
                memberPrices.get(pos).setSelected(true);
                selectedMemberPrice = memberPrices.get(pos);
                setupMemberPrices();
            }
        });
    }

    private void setupGroupTypes() {
        if (groupsAdapter == null) {
            // Unlike the member grid, this adapter is built once and then updated with setItems,
            // so the column count is fixed at the first call. Math.max keeps it at least 1, so an
            // empty list gives 1 column instead of 0. The list is non-null here because a null
            // parse posts the failure code instead.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, groupPrices.size() < 3 ? Math.max(1, groupPrices.size()) : 3);
            rv_group_member.setLayoutManager(gridLayoutManager);
            groupsAdapter = new MemberGroupsRLAdapter(groupPrices);
            rv_group_member.setAdapter(groupsAdapter);
        } else {
            groupsAdapter.setItems(groupPrices);
        }
        // The listener is set again on each call. A tap selects the price, shows its description,
        // refreshes the grid and fetches the open groups for that price's aid.
        groupsAdapter.setOnAdapterStateListener(new MemberGroupsRLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                for (int i = 0; i < groupPrices.size(); i++) {
                    groupPrices.get(i).setSelected(false);
                }
                groupPrices.get(pos).setSelected(true);
                selectedGroupPrice = groupPrices.get(pos);
                tv_group_type.setText(selectedGroupPrice.getDesc());
                setupGroupTypes();
                loadMemberGroups();
            }
        });
    }

    private void setupGroupWorkingList() {
        // The section is shown only for a non-empty list. When the list is null, the method
        // returns after stopping the old adapter's timer, leaving that old adapter attached to the
        // list.
        if (groupWorkingList != null && groupWorkingList.size() > 0) {
            ll_tuan_grouping.setVisibility(View.VISIBLE);
        }else {
            ll_tuan_grouping.setVisibility(View.GONE);
        }
        if (workingAdapter != null) workingAdapter.clearTimer();
        if (groupWorkingList == null) return;
        Logger.logInfo("列表大小：" + groupWorkingList.size());
        // The selected group price is handed to the adapter along with the groups.
        workingAdapter = new MemberGroupingRLAdapter(groupWorkingList, selectedGroupPrice);
        rv_group_working.setAdapter(workingAdapter);
        workingAdapter.setOnAdapterStateListener(new MemberGroupingRLAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Joining an existing group sends that group, the selected group price and pay
                // type 2.
                paymentIntent = new Intent(context, PaymentTypeActivity.class);
                paymentIntent.putExtra("groupingBean", groupWorkingList.get(pos));
                paymentIntent.putExtra("tuanVipBean", selectedGroupPrice);
                paymentIntent.putExtra("payType", groupPayType);
                startActivity(paymentIntent);
            }
        });
    }


    private void loadMemberPrices() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        // Type "1" asks the price-list endpoint for regular membership prices, using the user's
        // token.
        RequestHelper.getInstance().requestWithUserToken("开通会员价格列表", ApiUrls.memberPriceList, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... extras) {
                Logger.logInfo("开通会员价格列表：" + result);
                memberPrices = JSON.parseArray(result, MemberPriceItemBean.class);
                // A null parse result is reported as a data error, so memberPrices is null only
                // when the failure path has run.
                if (memberPrices == null) {
                    handler.sendMsg(msgLoadFailed, "数据异常");
                    return;
                }
                handler.sendMsg(msgPriceLoaded);
            }

            @Override
            public void onError(int statusCode, String msg) {
                Logger.logInfo("开通会员价格列表：" + statusCode + "   " + msg);
                handler.sendMsg(msgLoadFailed, msg);
            }
        });
    }

    private void loadGroupPrices() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        // Same endpoint and tag as loadMemberPrices; only type "2" differs, and it selects the
        // group-buy prices.
        RequestHelper.getInstance().requestWithUserToken("开通会员价格列表", ApiUrls.memberPriceList, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... extras) {
                Logger.logInfo("开通会员价格列表：" + result);
                groupPrices = JSON.parseArray(result, MemberPriceItemBean.class);
                if (groupPrices == null) {
                    handler.sendMsg(msgLoadFailed, "数据异常");
                    return;
                }
                handler.sendMsg(msgGroupPricesLoaded);
            }

            @Override
            public void onError(int statusCode, String msg) {
                Logger.logInfo("开通会员价格列表：" + statusCode + "   " + msg);
                handler.sendMsg(msgLoadFailed, msg);
            }
        });
    }

    private void loadMemberGroups() {
        showLoading("正在加载");
        Map<String, String> map = new HashMap<>();
        // Fetches page 1 with a limit of 5, so at most five open groups are shown for the price
        // identified by aid.
        map.put("page", "1");
        map.put("limit", "5");
        map.put("aid", String.valueOf(selectedGroupPrice.getAid()));
        RequestHelper.getInstance().requestWithUserToken("正在拼团", ApiUrls.groupingList, map, new ResultCallback() {
            @Override
            public void onSuccess(String result, String... extras) {
                Logger.logInfo("正在拼团：" + result);
                MemberGroupingBean vipBean = JSON.parseObject(result, MemberGroupingBean.class);
                if (vipBean == null) {
                    handler.sendMsg(msgLoadFailed, "数据异常");
                    return;
                }
                // getData may be null, and setupGroupWorkingList then hides the section.
                groupWorkingList = vipBean.getData();
                handler.sendMsg(msgGroupsLoaded);
            }

            @Override
            public void onError(int statusCode, String msg) {
                Logger.logInfo("正在拼团：" + statusCode + "   " + msg);
                handler.sendMsg(msgLoadFailed, msg);
            }
        });
    }

    private void refreshUserInfo() {
        userInfo = LoginCache.getInstance().getUserInfo();
        // With no cached user, the header keeps whatever it showed before.
        if (userInfo != null) {
            // A vip value of 1 shows the validity range with the hyphens in both dates turned into
            // dots and hides the user id; any other value shows the id and the non-member logo.
            if (userInfo.getVip() == 1) {
                tv_vip_time_section.setVisibility(View.VISIBLE);
                tv_vip_time_section.setText("会员有效期至：" + userInfo.getVip_start_time().replace("-", ".") + "-" + userInfo.getVip_last_time().replace("-", "."));
                iv_vip_logo.setBackgroundResource(R.drawable.vip_logo);
                tv_user_id.setVisibility(View.GONE);
            } else {
                tv_user_id.setVisibility(View.VISIBLE);
                tv_vip_time_section.setVisibility(View.GONE);
                iv_vip_logo.setBackgroundResource(R.drawable.vip_logo_no);
            }
            tv_user_name.setText(userInfo.getUser_nickname());

            GlideImageLoader.loadAvatar(context, userInfo.getHead_img(), iv_student_head);
        }
    }

    private void showGroupDialog() {
        // The dialog receives the current selectedGroupPrice, which is still null if no group
        // price has been tapped.
        groupDialog = new GroupBuyDialog(context, selectedGroupPrice);
        groupDialog.setOnBottomClickListener(new GroupBuyDialog.OnBottomClickListener() {
            @Override
            public void onBottomClick(GroupWorkingBean groupingBean) {
                // The dialog's bottom button launches payment with the same extras as tapping a
                // row in the open-group list.
                paymentIntent = new Intent(context, PaymentTypeActivity.class);
                paymentIntent.putExtra("groupingBean", groupingBean);
                paymentIntent.putExtra("tuanVipBean", selectedGroupPrice);
                paymentIntent.putExtra("payType", groupPayType);
                startActivity(paymentIntent);
            }

            @Override
            public void onCancel() {

            }
        });
        groupDialog.show();
    }

}
