/*
 * Shows the signed-in user's profile screen. It reads the cached user from LoginCache, fills the
 * header, chooses which menu rows are visible by user type, and routes each row tap to a screen.
 * Fresh data comes from the network in two ways: an EventBus event with id 111 triggers
 * fetchUserInfo, and rendering a type 2 user triggers fetchTeacherStatus. Each callback stores the
 * parsed result in a field and then posts a message code, and handleMessage reads that field back
 * to dismiss loading and redraw, so the field must be written before the message is sent.
 * teacherStatus then decides whether the golden list row may open.
 */
package com.caldaria.benben.ui;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_mine.TeacherStatusBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.ui.home_mine.ClassScheduleCardActivity;
import com.caldaria.benben.ui.home_mine.GoldenListActivity;
import com.caldaria.benben.ui.home_mine.IntegralManagerActivity;
import com.caldaria.benben.ui.home_mine.SettingActivity;
import com.caldaria.benben.ui.home_mine.ShareAppActivity;
import com.caldaria.benben.ui.home_mine.StudentBaseDetailActivity;
import com.caldaria.benben.ui.home_mine.TeacherAdviserBaseDetailActivity;
import com.caldaria.benben.ui.home_mine.TeacherIdentificationActivity;
import com.caldaria.benben.ui.home_mine.contact_service.ContactServiceActivity;
import com.caldaria.benben.ui.home_mine.coupon.CouponActivity;
import com.caldaria.benben.ui.home_mine.member.MemberActivity;
import com.caldaria.benben.ui.home_mine.mytask.MyTaskActivity;
import com.caldaria.benben.ui.home_mine.student.MyStudentActivity;
import com.caldaria.benben.ui.message.MessageWhitTUIActivity;
import com.caldaria.benben.ui.order.CourseOrderActivity;

import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMineFragment extends LazyVisibleFragment {

    @BindView(R.id.iv_status)
    View iv_status;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.ll_chat_room)
    LinearLayout ll_chat_room;

    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.iv_user_type)
    ImageView iv_user_type;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.ll_student_order)
    LinearLayout ll_student_order;
    @BindView(R.id.ll_activate_now)
    LinearLayout ll_activate_now;
    @BindView(R.id.iv_vip_logo)
    ImageView iv_vip_logo;
    @BindView(R.id.ll_member)
    LinearLayout ll_member;
    @BindView(R.id.view_ll_member)
    View view_ll_member;
    @BindView(R.id.ll_my_student)
    LinearLayout ll_my_student;
    @BindView(R.id.view_ll_my_student)
    View view_ll_my_student;
    @BindView(R.id.ll_golden_list)
    LinearLayout ll_golden_list;
    @BindView(R.id.view_golden_list)
    View view_golden_list;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.view_ll_task)
    View view_ll_task;
    @BindView(R.id.ll_authentication)
    LinearLayout ll_authentication;
    @BindView(R.id.view_ll_authentication)
    View view_ll_authentication;
    @BindView(R.id.tv_authentication_state)
    TextView tv_authentication_state;
    /**
     * Latest user data. It starts as the LoginCache copy, is replaced whole by each successful
     * fetchUserInfo response, and is passed as an extra to several screens.
     */
    private UserInfoBean userInfo;
    /**
     * Reused by every case in onViewClicked; each case overwrites it before starting the activity,
     * so nothing carries over between taps.
     */
    private Intent intent;
    /**
     * Null until fetchTeacherStatus succeeds. That fetch runs only for user type 2, so other users
     * keep it null and their golden list tap is refused.
     */
    private TeacherStatusBean teacherStatus;
    /**
     * Message codes dispatched in handleMessage; they only need to differ from each other so the
     * switch can tell the three outcomes apart.
     */
    private final int userInfoMsg = 117;
    private final int teacherStatusMsg = 118;
    private final int errorMsg = 119;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    protected void setupViews() {
        // Seeding from the cache lets the header render immediately, without waiting for a network
        // round trip.
        userInfo = LoginCache.getInstance().getUserInfo();
        updateUserInfoView();
    }

    /**
     * Refreshes the user from the server. It falls back to the cache for the id and returns
     * without a request when no user is cached at all.
     */
    public void fetchUserInfo(){
        if (userInfo == null) {
            userInfo = LoginCache.getInstance().getUserInfo();
        }
        if (userInfo == null) {
            return;
        }
        // The current user's id is the only request parameter.
        final Map<String, String> param = new HashMap<>();
        param.put("userId",userInfo.getId());
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.userInfoUrl, param, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... tag) {
                Logger.logInfo("" + response);
                // Replaces userInfo wholesale; the userInfoMsg branch of handleMessage then merges
                // it into the cache through updateUserInfoView.
                userInfo = JSON.parseObject(response,UserInfoBean.class);
                handler.sendMsg(userInfoMsg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logInfo("" + errorCode + "   " + msg);
                // The server message travels as msg.obj so the errorMsg branch can show it.
                handler.sendMsg(errorMsg, msg);
            }
        });
    }
    /**
     * Loads the teacher status; called only from the type 2 branch of updateUserInfoView. The
     * loading indicator shown here is dismissed by whichever handleMessage branch the response
     * reaches, success or error.
     */
    private void fetchTeacherStatus(){
        showLoading("");
        final Map<String, String> param = new HashMap<>();
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.teacherStatusUrl, param, new ResultCallback() {
            @Override
            public void onSuccess(String response, String... tag) {
                Logger.logInfo("" + response);
                // Written before posting teacherStatusMsg because updateAuthStatusText reads this
                // field when the message is handled.
                teacherStatus = JSON.parseObject(response,TeacherStatusBean.class);
                handler.sendMsg(teacherStatusMsg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logInfo("" + errorCode + "   " + msg);
                handler.sendMsg(errorMsg, msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each handled code dismisses loading first, so a failed request does not leave the
        // indicator showing.
        switch (msg.what){
            case userInfoMsg:
                dismissLoading();
                updateUserInfoView();
                break;
            case teacherStatusMsg:
                dismissLoading();
                updateAuthStatusText();
                break;
            case errorMsg:
                dismissLoading();
                // The error text can be null, so it is only shown when one was passed.
                if(msg.obj != null){
                    showLog((String) msg.obj);
                }
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Binds EventBus registration to this fragment's lifecycle through EventBusObserver, which
        // is how onEvent receives posted events.
        getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
        // Sizes the top spacer to the height stored in SecuredPrefs under StatusBarHeight, so the
        // content starts below the status bar.
        ViewGroup.LayoutParams layoutParams = iv_status.getLayoutParams();
        layoutParams.height = SecuredPrefs.getInstance().getIntValue("StatusBarHeight");
        iv_status.setLayoutParams(layoutParams);
        iv_status.setBackgroundResource(R.color.interval_color);
        // INVISIBLE rather than GONE hides the title text while keeping its space in the bar, so
        // the bar layout does not shift.
        tv_title_name.setVisibility(View.INVISIBLE);
        ll_title.setBackgroundResource(R.color.theme_secondary_bg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag string that both requests pass as their first argument, so requests
        // still pending under it are dropped when the fragment is destroyed.
        HttpCacheClient.cancelByTag("");
    }

    /**
     * POSTING runs the handler on the thread that posted the event; the request it starts reports
     * back through the fragment's handler either way.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EventBusBean msg) {
        // Only id 111 is acted on; any other id falls through the switch and is ignored.
        switch (msg.getId()){
            //刷新用户信息
            case 111:
                fetchUserInfo();
                break;
        }
    }
    /**
     * Merges the server copy into the cached login bean, persists it, then redraws the header and
     * rows. Only the 17 fields listed below are copied, so any other values in the cache, such as
     * the user type, keep their cached values.
     */
    private void updateUserInfoView(){
        if (userInfo != null) {
            UserInfoBean bean = LoginCache.getInstance().getUserInfo();
            bean.setBirthday(userInfo.getBirthday());
            bean.setUser_email(userInfo.getUser_email());
            bean.setVip_last_time(userInfo.getVip_last_time());
            bean.setVip(userInfo.getVip());
            bean.setVip_start_time(userInfo.getVip_start_time());
            bean.setHead_img(userInfo.getHead_img());
            bean.setSex(userInfo.getSex());
            bean.setMobile(userInfo.getMobile());
            bean.setIs_overseas(userInfo.getIs_overseas());
            bean.setIs_read(userInfo.getIs_read());
            bean.setID_str(userInfo.getID_str());
            bean.setScore(userInfo.getScore());
            bean.setUser_level(userInfo.getUser_level());
            bean.setUser_nickname(userInfo.getUser_nickname());
            bean.setHobby(userInfo.getHobby());
            bean.setStatus(userInfo.getStatus());
            bean.setInvicode(userInfo.getInvicode());
            // Persisting here lets later LoginCache.getUserInfo calls, including the next
            // setupViews, see the refreshed data.
            LoginCache.getInstance().saveLoginInfo(JSON.toJSONString(bean));
            GlideImageLoader.loadAvatar(context, userInfo.getHead_img(),iv_user_head);
            // A null nickname or ID_str is replaced before display so setText never receives null.
            tv_user_name.setText(userInfo.getUser_nickname()==null?"":userInfo.getUser_nickname());
            tv_user_id.setText((""+(userInfo.getID_str()==null?"":userInfo.getID_str())));
            // The null check guards the unboxing. Null or any value other than 1 counts as not
            // VIP: for example, vip 0 shows the activate row and the vip_logo_no badge.
            if (userInfo.getVip() != null && userInfo.getVip() == 1){
                ll_activate_now.setVisibility(View.GONE);
                iv_vip_logo.setBackgroundResource(R.drawable.vip_logo);
            }else {
                ll_activate_now.setVisibility(View.VISIBLE);
                iv_vip_logo.setBackgroundResource(R.drawable.vip_logo_no);
            }
            // Type 1 hides every row below together with its paired view, and hides the type
            // badge.
            if (userInfo.getUser_type() == 1){//学生
                view_ll_authentication.setVisibility(View.GONE);
                view_ll_my_student.setVisibility(View.GONE);
                view_golden_list.setVisibility(View.GONE);
                view_ll_task.setVisibility(View.GONE);
                ll_authentication.setVisibility(View.GONE);
                ll_my_student.setVisibility(View.GONE);
                ll_golden_list.setVisibility(View.GONE);
                ll_task.setVisibility(View.GONE);
                iv_user_type.setVisibility(View.GONE);
            }else if (userInfo.getUser_type() == 2){
                iv_user_type.setVisibility(View.VISIBLE);
                iv_user_type.setBackgroundResource(R.drawable.user_type);
                // Levels 0, 1 and 2 each set the authentication text; a null or any other level
                // leaves it unchanged.
                if (userInfo.getUser_level() != null){
                    if (userInfo.getUser_level()  == 0 ){
                        tv_authentication_state.setText("");
                    }else if (userInfo.getUser_level()  == 1 ){
                        tv_authentication_state.setText("");
                    }else if (userInfo.getUser_level()  == 2 ){
                        tv_authentication_state.setText("");
                    }
                }
                // Each redraw for a type 2 user starts a new status request and shows loading
                // again.
                fetchTeacherStatus();
            }else if (userInfo.getUser_type() == 3){
                iv_user_type.setVisibility(View.VISIBLE);
                iv_user_type.setBackgroundResource(R.drawable.user_type_adviser);
                view_ll_authentication.setVisibility(View.GONE);
                view_ll_my_student.setVisibility(View.VISIBLE);
                view_golden_list.setVisibility(View.GONE);
                view_ll_task.setVisibility(View.GONE);
                ll_authentication.setVisibility(View.GONE);
                ll_my_student.setVisibility(View.VISIBLE);
                ll_golden_list.setVisibility(View.GONE);
                ll_task.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 更新认证状态
     */
    private void updateAuthStatusText() {
        // Status 2 shows the server's reason, with null shown as empty text; status 0 resets the
        // text; any other status, including 1, leaves what updateUserInfoView set.
        if (teacherStatus.getStatus() == 0) {
            tv_authentication_state.setText("");
        } else if (teacherStatus.getStatus() == 2) {
            tv_authentication_state.setText(teacherStatus.getReason() == null ? "" : teacherStatus.getReason());
        }
    }

    @OnClick({R.id.ll_chat_room, R.id.ll_activate_now, R.id.ll_member, R.id.ll_my_student, R.id.ll_golden_list, R.id.ll_task
            , R.id.ll_authentication,R.id.rl_base_msg,R.id.ll_coupon,R.id.ll_points,R.id.ll_course_order,R.id.ll_class_schedule
            ,R.id.ll_share_app,R.id.ll_customer_service, R.id.ll_setting})
    public void onViewClicked(View view) {
        // Rows are told apart by view id; an id not matched here reaches the empty default and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_chat_room:
                //聊天室
                intent = new Intent(context, MessageWhitTUIActivity.class);
                startActivity(intent);
                break;
            // ll_activate_now and ll_member both open MemberActivity.
            case R.id.ll_activate_now:
                //立即开通
                intent = new Intent(context, MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_member:
                //会员
                intent = new Intent(context, MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_student:
                //我的学员
                intent = new Intent(context, MyStudentActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_golden_list:
                //金榜
                if (teacherStatus != null && teacherStatus.getStatus() == 1) {
                    intent = new Intent(context, GoldenListActivity.class);
                    startActivity(intent);
                }else {
                    showLog("未认证不能接赏金任务");
                }

                break;
            case R.id.ll_task:
                //我的任务
                intent = new Intent(context, MyTaskActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_authentication:
                //认证
                intent = new Intent(context, TeacherIdentificationActivity.class);
                // Passed under the key userInfoBean, while the detail and points screens receive
                // the user under the key userInfo.
                intent.putExtra("userInfoBean",userInfo);
                startActivity(intent);
                break;
            case R.id.rl_base_msg:
                // Type 1 goes to StudentBaseDetailActivity; every other type, including 2 and 3,
                // goes to TeacherAdviserBaseDetailActivity.
                if (userInfo.getUser_type() == 1) {
                    intent = new Intent(context, StudentBaseDetailActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }else {
                    intent = new Intent(context, TeacherAdviserBaseDetailActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    startActivity(intent);
                }
                break;
            case R.id.ll_coupon:
                intent = new Intent(context, CouponActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_points:
                //积分管理
                intent = new Intent(context, IntegralManagerActivity.class);
                // The points screen receives the current userInfo as it stands at tap time.
                intent.putExtra("userInfo",userInfo);
                startActivity(intent);
                break;
            case R.id.ll_course_order:
                //课程订单
                intent = new Intent(context, CourseOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_class_schedule:
                //课表卡片
                intent = new Intent(context, ClassScheduleCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_share_app:
                //分享应用
                intent = new Intent(context, ShareAppActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_customer_service:
                //联系客服
                intent = new Intent(context, ContactServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:
                //设置
                intent = new Intent(context, SettingActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }
}
