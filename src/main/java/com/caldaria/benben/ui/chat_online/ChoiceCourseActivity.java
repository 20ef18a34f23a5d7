/*
 * Shows a paged list of courses of the type given in the launching intent, lets the user pick one
 * and enter a price, and returns the chosen course to the caller as the activity result.
 * loadCourses requests one page from the course list endpoint and merges it into items in the
 * network callback, then posts a message code to the handler. handleMessage dismisses the loading
 * indicator, rebinds the adapter on success and ends any refresh or load-more animation.
 * Pull-to-refresh reloads page 1, which replaces the accumulated list, and load-more asks for the
 * next page. Requests are tagged with the course type so onDestroy can cancel those still pending.
 */
package com.caldaria.benben.ui.chat_online;

import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.chat.CourseRLAdapter;
import com.caldaria.benben.bean.chat.ChoiceCourseBean;
import com.caldaria.benben.bean.chat.CourseItemBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.EditText.ClearEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择课程
 */
public class ChoiceCourseActivity extends BaseThemeActivity {
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.cet_course_price)
    ClearEditText cet_course_price;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    /**
     * pageItems holds only the most recent page received, while items accumulates every page and
     * is the list handed to the adapter.
     */
    private List<CourseItemBean> pageItems = new ArrayList<>();
    private List<CourseItemBean> items = new ArrayList<>();
    /**
     * Message codes that carry the outcome of loadCourses from the network callback to
     * handleMessage.
     */
    private final int loadSuccessWhat = 106;
    private final int loadErrorWhat = 107;
    private CourseRLAdapter adapter;
    /**
     * Last page requested; loadCourses sets it before the response arrives, and onLoadMore also
     * increments it before calling loadCourses.
     */
    private int currentPage;
    /**
     * Total reported by the server in the last parsed response; onLoadMore compares currentPage
     * against it to decide whether to request more.
     */
    private int totalCount;
    private String courseType;
    /**
     * Item last tapped in the list; it stays null until a tap, and the confirm button refuses to
     * finish while it is null.
     */
    private CourseItemBean selectedCourse;

    private void loadCourses(int page, boolean showHud) {
        // The type is read from the intent again on every call, and the same value is sent as the
        // type parameter and used as the request tag.
        courseType = getIntent().getStringExtra("type");
        currentPage = page;
        if (showHud) {
            showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        params.put("type", courseType);

        // The first argument is the request tag; string concatenation turns a null type into
        // "null", which matches the tag onDestroy builds the same way.
        RequestHelper.getInstance().requestWithUserToken(courseType + "", ApiUrls.COURSE_LIST, params, new ResultCallback() {
            @Override
            public void onSuccess(String string, String... strings) {
                Logger.logInfo(string + "");
                ChoiceCourseBean bean = JSON.parseObject(string, ChoiceCourseBean.class);
                if (bean != null) {
                    pageItems = bean.getData();
                    totalCount = bean.getTotal();
                    // Page 1 replaces the list and later pages append, so a refresh does not
                    // duplicate rows. For example, after pages 1 and 2 of 10 items each, items
                    // holds 20, and a refresh brings it back to 10.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(pageItems);
                    // No views are touched here; the success code defers adapter and refresh work
                    // to handleMessage.
                    handler.sendMsg(loadSuccessWhat);
                } else {
                    // A response that parses to null is reported as an error with empty text,
                    // which still passes the null check in handleMessage and is shown.
                    handler.sendMsg(loadErrorWhat, "");
                }
            }

            @Override
            public void onError(int i, String s) {
                Logger.logInfo(i + "   " + s);
                handler.sendMsg(loadErrorWhat, s);
            }
        });
    }

    private void updateAdapter() {
        // The first successful load creates the adapter and attaches it; later loads hand the same
        // items list to the existing adapter.
        if (adapter == null) {
            adapter = new CourseRLAdapter(context, items, courseType);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(items);
        }

        // The click listener is registered again on every call, including the one made from inside
        // this listener.
        adapter.setOnAdapterStateListener(new CourseRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every flag is cleared before the tapped item is marked, and
                // updateAdapter then redraws the rows.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }

                items.get(position).setSelected(true);
                updateAdapter();

                selectedCourse = items.get(position);
            }
        });
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            // Both animations are ended because this one path serves refresh and load-more alike;
            // 300 is the delay passed to each finish call.
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case loadSuccessWhat:
                dismissLoading();
                updateAdapter();
                break;
            case loadErrorWhat:
                dismissLoading();
                if (msg.obj != null) {
                    logMessage((String) msg.obj);
                }
                break;
            default:
                break;
        }
        // Reached for every message code, including unknown ones, so the refresh layout never
        // stays in its loading state after a response.
        finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choice_course;
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider inset is 16 dp converted to pixels, with a line thickness of 1.
        recyclerView.addItemDecoration(new com.unicom.libviews.RecyclerView.DividerDecoration(this, ColorUtils.dpToPx(16), 0,
                R.color.tran2_line_color, 1));

        recyclerView.setBackgroundResource(R.drawable.shape_daojiao_4_secondary_bg);

        InputFilter[] filters = {new com.unicom.libviews.EditText.PriceInputFilter()};
        cet_course_price.setFilters(filters);
    }

    @Override
    protected void initData() {
        loadCourses(1, true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.logInfo(items.size() + "" + totalCount);
                // More pages are requested only while currentPage is below totalCount; otherwise
                // the animation is stopped and a message is shown instead.
                if (currentPage < totalCount) {
                    currentPage += 1;
                    loadCourses(currentPage, false);
                } else {
                    finishRefresh();
                    logMessage("");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests using the same tag string built in loadCourses.
        HttpCacheClient.cancelByTag(courseType + "");
    }

    @OnClick({R.id.iv_page_back, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
            case R.id.tv_cancel:
                finish();
                break;

            case R.id.tv_sure:
                // Confirming needs both a selected course and non-empty price text; either missing
                // shows a message and keeps the screen open.
                if (selectedCourse == null) {
                    logMessage("");
                    return;
                }
                String priceTxt = cet_course_price.getText().toString();
                if (TextUtils.isEmpty(priceTxt)) {
                    logMessage("");
                    return;
                }
                // The entered price is written onto the selected bean itself, which is then
                // returned under the "courseItemBean" extra with RESULT_OK.
                selectedCourse.setPrice(priceTxt);

                Intent intent = new Intent();
                intent.putExtra("courseItemBean", selectedCourse);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
