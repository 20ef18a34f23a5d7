/*
 * Shows a seven-column month calendar and a paged list of courses for the chosen day. Startup and
 * each month change fill year, month, daysInMonth, firstWeekday and prevMonthDays, rebuild
 * calendarDays through buildCalendarGrid, then request that month's course dates. Network
 * callbacks only post handler messages, and handleMessage does the view work. When the course
 * dates arrive, bindCalendarAdapter marks matching cells, selects today's cell if it is shown, and
 * requests page 1 of that day's courses into allCourses. refreshCourseList then renders
 * allCourses, or the blank page when it is empty; pull-to-refresh reloads page 1 and load-more
 * asks for the next page.
 */
package com.caldaria.benben.ui.home_mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_mine.CalendarAdapter;
import com.caldaria.benben.adapter.home_mine.CalendarCourseRLAdapter;
import com.caldaria.benben.bean.home_mine.CalendarBean;
import com.caldaria.benben.bean.home_mine.CalendarCourseItemBean;
import com.caldaria.benben.bean.home_mine.CalendarCourserBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.ui.dialog.TwoChoiceCopyDialog;
import com.caldaria.benben.common.log.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.util.CalendarUtils;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassScheduleCardActivity extends BaseThemeActivity {

    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_bar_right)
    TextView tv_bar_right;

    @BindView(R.id.ll_last_mouth)
    LinearLayout llLastMouth;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.ll_next_mouth)
    LinearLayout llNextMouth;

    @BindView(R.id.rv_month_calender)
    RecyclerView rvMonthCalender;
    /**
     * Day count of the month before the shown one, used to number the leading grid cells.
     */
    private int prevMonthDays;
    /**
     * Calendar.DAY_OF_WEEK of the 1st of the shown month (Sunday 1 to Saturday 7);
     * buildCalendarGrid converts it into a cell offset before any cell is made.
     */
    private int firstWeekday;
    private int daysInMonth;
    private int year;
    /**
     * Shown month, 1-based; onViewClicked briefly turns it into a 0-based Calendar index before
     * refreshMonth reads it back.
     */
    private int month;
    /**
     * Grid cells of the shown month; created once, then cleared and refilled in place, and the
     * same list is handed to CalendarAdapter and changed by its click listener.
     */
    private ArrayList<CalendarBean> calendarDays;
    private CalendarAdapter calendarAdapter;
    private int currentMonth;
    private int currentYear;
    /**
     * Date strings returned by the month request; a cell is marked only when its getYmdStr()
     * equals one of them exactly.
     */
    private List<String> courseDays = new ArrayList<String>();
    private Intent intent;
    /**
     * Handler message codes; the network callbacks post these and handleMessage does the UI work
     * for each one.
     */
    private final int msgCalendarError = 100;
    private final int msgCalendarReady = 104;
    /**
     * Cell whose date feeds the course list request; loadCourses reads it, so it must be set
     * before any course load.
     */
    private CalendarBean selectedDay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CalendarCourseRLAdapter courseAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private final int msgCourseReady = 105;
    private final int msgCourseError = 106;
    /**
     * Last page number requested; loadCourses sets it before sending and onLoadMore compares it
     * with totalCount.
     */
    private int currentPage;
    private int totalCount;
    /**
     * Today's date text, taken once when the activity is created; it must share the cell text
     * format for today's cell to be found.
     */
    private String todayYmd = DateUtils.normalizeDate(DateUtils.getCurrentTime(DateUtils.formatDate));

    @BindView(R.id.ll_blank_page)
    LinearLayout ll_blank_page;
    /**
     * Items of the latest page only; allCourses holds every loaded page and is the list the
     * adapter and button clicks index into.
     */
    private List<CalendarCourseItemBean> courseItems = new ArrayList<>();
    private List<CalendarCourseItemBean> allCourses = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_schedule_card;
    }

    @Override
    protected void initData() {
        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so one is added to keep month 1-based for the rest of the
        // class.
        month = instance.get(Calendar.MONTH) + 1;
        // 当前日期
        int currentDay = instance.get(Calendar.DAY_OF_MONTH);
        //当月天数
        daysInMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);
        Logger.logInfo(year + "" + month + "" + currentDay + "" + daysInMonth);
        // 设置 TextView（顶部显示）
        tvMouth.setText(year + "" + month + "");
        // 计算当月第一天是星期几（默认安卓中，周日是 1，周一是 2，...，周六是 7）
        instance.set(Calendar.DAY_OF_MONTH, 1);
        firstWeekday = instance.get(Calendar.DAY_OF_WEEK);
        //上月日期
        prevMonthDays = getPrevMonthDays(year, month);

        Logger.logInfo(prevMonthDays+" 当月第一天是： "+CalendarUtils.getWeekdayName(firstWeekday));

        //构建月份格子
        buildCalendarGrid();
        //加载课程列表
        loadCourseDays();

    }

    @Override
    protected void initListener() {
        // Refresh always restarts at page 1 without a loading dialog; it relies on selectedDay
        // already being set.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                loadCourses(1, false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                Logger.logInfo("" + allCourses.size() + "" + totalCount);
                // More pages are fetched while the current page number is below totalCount from
                // the last response; otherwise only the footer is closed.
                if (currentPage < totalCount) {
                    currentPage++;
                    loadCourses(currentPage, false);
                } else {
                    finishRefresh();
                    logMessage("");
                }
            }
        });
    }

    @Override
    protected void initView() {
        tv_page_name.setText("");
        // Seven columns, one per day of the week, so cell i lands in column i % 7.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
        rvMonthCalender.setLayoutManager(gridLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        Calendar instance = Calendar.getInstance();
        // Year and month at screen start, kept as the fixed reference for the previous/next button
        // checks in buildCalendarGrid.
        currentMonth = instance.get(Calendar.MONTH) + 1;
        currentYear = instance.get(Calendar.YEAR);


    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The error case still binds the calendar, so the grid appears without course marks; an
        // empty message text is not shown.
        switch (msg.what) {
            case msgCalendarError:
                dismissLoading();
                if (!TextUtils.isEmpty((String) msg.obj)){
                    logMessage((String) msg.obj);
                }
                bindCalendarAdapter();
                break;
            case msgCalendarReady:
                dismissLoading();
                bindCalendarAdapter();
                break;
            case msgCourseReady:
                dismissLoading();
                // The course list is redrawn before the refresh or load-more indicator is closed.
                refreshCourseList();
                finishRefresh();
                break;
            case msgCourseError:
                dismissLoading();
                if (!TextUtils.isEmpty((String) msg.obj)){
                    logMessage((String) msg.obj);
                }
                finishRefresh();
                break;
        }
    }


    /**
     * 获取上个月总天数
     */
    private int getPrevMonthDays(int year, int month) {
        Calendar instance = Calendar.getInstance();
        // 先定位到1号，避免月份切换时日期溢出到下个月
        instance.set(Calendar.DAY_OF_MONTH, 1);
        // prevIndex is the previous month 1-based, and prevIndex - 1 is its Calendar index: month
        // 5 gives prevIndex 4 and MONTH 3, whose actual maximum is returned. For month 1 the else
        // branch sets MONTH -1, which the lenient Calendar rolls back to December of the year
        // before.
        int prevIndex = month - 1;
        if (prevIndex == 1) {
            instance.set(Calendar.YEAR, year - 1);
            instance.set(Calendar.MONTH, 11);
        } else {
            instance.set(Calendar.YEAR, year);
            instance.set(Calendar.MONTH, prevIndex - 1);
        }
        return instance.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取每一个日期
     *
     * @param firstWeekday 当月第一天星期
     * @param i            格子序号
     */
    private void addCalendarCell(int firstWeekday, int i) {
        // Day number, the CalendarUtils.getHolidayName text and the type (-1 previous, 0 shown, 1
        // next month) are all derived from the same offset and cell index.
        int day = getCellDayNumber(firstWeekday, i);
        String cellYmd = getCellYmd(year, month, day, firstWeekday, i);
        int cellType = getDayMonthType(firstWeekday, i);
        // Column within the seven-wide row; the last two columns, 5 and 6, are flagged as weekend.
        int columns = (i % 7);
        boolean isWeekend = columns == 5 || columns == 6;
        // cellType doubles as the month offset for formatYmd, so leading cells carry the previous
        // month's date text and trailing cells the next month's.
        CalendarBean calendarBean =new CalendarBean(day + "", formatYmd(day, cellType), cellYmd, null, false, cellType, isWeekend);
        calendarDays.add(calendarBean);
    }

    /**
     * 上个月、下个月处理
     */
    private void refreshMonth() {
        // Here month is a 0-based index coming from onViewClicked; -1 and 12 are wrapped with a
        // year change, e.g. 12 becomes 0 of the next year.
        if (month < 0) {
            month = 11;
            year--;
        } else if (month > 11) {
            month = 0;
            year++;
        }
        Logger.logInfo(year + "" + month + "" + daysInMonth);

        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        // Day 1 is set so that a day number past the end of the target month cannot push the date
        // into the following month.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.MONTH, month);

        Logger.logInfo(instance.get(Calendar.YEAR) + "" + instance.get(Calendar.MONTH) + "" + instance.getActualMaximum(Calendar.DAY_OF_MONTH));

        // Reading the fields back gives the normalised year and the 1-based month that the rest of
        // the class expects.
        year = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH) + 1;
        daysInMonth = instance.getActualMaximum(Calendar.DAY_OF_MONTH);

        Logger.logInfo(year + "" + month + "" + daysInMonth);
        tvMouth.setText(year + "" + month + "");

        instance.set(Calendar.DAY_OF_MONTH, 1);
        firstWeekday = instance.get(Calendar.DAY_OF_WEEK);

        // Same tail as initData: recompute the previous month length, rebuild the grid and request
        // course dates for the new month.
        prevMonthDays = getPrevMonthDays(year, month);
        buildCalendarGrid();
        loadCourseDays();
    }

    private void buildCalendarGrid() {
        // The previous and next buttons are shown or hidden by DateUtils comparisons of the shown
        // year-month with currentYear/currentMonth; INVISIBLE keeps their space, so the title does
        // not shift.
        boolean isMouthAfter = DateUtils.isYearMonthAfter(new int[]{year, month},
                new int[]{currentYear, currentMonth}, 0);
        boolean isMouthBefore = DateUtils.isYearMonthBefore(new int[]{year, month},
                new int[]{currentYear, currentMonth}, 3);
        if (isMouthAfter) {
            llLastMouth.setVisibility(View.VISIBLE);
        } else {
            llLastMouth.setVisibility(View.INVISIBLE);
        }
        if (isMouthBefore) {
            llNextMouth.setVisibility(View.VISIBLE);
        } else {
            llNextMouth.setVisibility(View.INVISIBLE);
        }

        if (null == calendarDays) {
            //新建日期表格集合
            calendarDays = new ArrayList<>();
        } else {
            calendarDays.clear();
        }
        // CalendarUtils converts the Sunday-based firstWeekday into the count of leading cells
        // before day 1, and every cell calculation below uses that count.
        int mFirstWeekday = CalendarUtils.toMondayBasedIndex(firstWeekday);
        // Six rows are needed only when leading cells plus month days pass five rows: offset 5
        // with 31 days gives 36 > 35, so 42 cells; offset 2 with 30 days gives 32, so 35 cells.
        if ((mFirstWeekday + daysInMonth) > 35) {
            //42个日期单元格
            for (int i = 0; i < 42; i++) {
                addCalendarCell(mFirstWeekday, i);
            }
        } else {
            //35个日期单元格
            for (int i = 0; i < 35; i++) {
                addCalendarCell(mFirstWeekday, i);
            }
        }
    }

    /**
     * Picks the year and month of the cell's section and returns CalendarUtils.getHolidayName for
     * that day; the section bounds are the same as in getDayMonthType.
     */
    private String getCellYmd(int year, int month, int dayNumber, int firstWeekday, int i) {
        // 分类判断（区间划分）
        if (i < firstWeekday) {
            // 情况1：上个月（格子前部空白）
            int prevMonth = month - 1;
            int prevYear = year;
            if (prevMonth < 0) {
                prevYear = year - 1;
                prevMonth = 11;
            } else if (prevMonth > 11) {
                prevYear = year + 1;
                prevMonth = 0;
            }
            return CalendarUtils.getHolidayName(prevYear, prevMonth, dayNumber);
        } else if (i < (daysInMonth + firstWeekday)) {
            return CalendarUtils.getHolidayName(year, month, dayNumber);
        } else {
            int nextMonth = month + 1;
            int nextYear = year;
            if (nextMonth < 0) {
                nextYear = year - 1;
                nextMonth = 11;
            } else if (nextMonth > 11) {
                nextYear = year + 1;
                nextMonth = 0;
            }
            return CalendarUtils.getHolidayName(nextYear, nextMonth, dayNumber);
        }
    }

    /**
     * Day 1 is set so the lenient Calendar only rolls the month: month 12 with offset 1 gives
     * index 12, read back as month 1 of the next year. The result is year, month and day joined by
     * hyphens with no zero padding, so day 5 prints as 5.
     */
    private String formatYmd(int day, int monthOffset) {
        Calendar cellMonth = Calendar.getInstance();
        cellMonth.set(year, month - 1 + monthOffset, 1);
        return cellMonth.get(Calendar.YEAR) + "-" + (cellMonth.get(Calendar.MONTH) + 1) + "-" + day;
    }

    /**
     * Example: offset 3 and 30 days give cells 0 to 2 as -1, cells 3 to 32 as 0, and cell 33
     * onward as 1.
     */
    private int getDayMonthType(int firstWeekday, int i) {
        if (i < firstWeekday) {
            // 情况1：上个月（格子前部空白）
            return -1;
        } else if ((daysInMonth + firstWeekday) > i) {
            // 情况2：当月（有效日期） (firstWeekday + currentMonthDays) > i,小序号，当前日历
            return 0;
        } else {
            //情况3：下个月（格子后部空白）
            return 1;
        }
    }

    /**
     * Every cell is compared against every course date, and a matching cell gets that date as its
     * course mark, so both text formats must match exactly.
     */
    private void bindCalendarAdapter() {
        //与已经请求到的课程信息日志标注对比
        //课程日志与月份日历匹配，赋值
        for (int i = 0; i < calendarDays.size(); i++) {
            String s = calendarDays.get(i).getYmdStr();

            for (int j = 0; j < courseDays.size(); j++) {
                String courseDay = courseDays.get(j);
                if (s.equals(courseDay)) {
                    calendarDays.get(i).setDayCourseStr(courseDay);
                }
            }
        }
        // The previous day's courses are cleared and the blank page shown before today's courses
        // are requested.
        allCourses.clear();
        refreshCourseList();

        //初始进入默认是当天
        for (int i = 0; i < calendarDays.size(); i++) {
            if (todayYmd.equals(calendarDays.get(i).getYmdStr())) {
                selectedDay = calendarDays.get(i);
                loadCourses(1, true);
                break;
            }
        }

        // A new adapter is built on every bind, wrapping the shared calendarDays list.
        calendarAdapter = new CalendarAdapter(calendarDays);
        rvMonthCalender.setAdapter(calendarAdapter);

        calendarAdapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Only one cell stays clicked: all flags are cleared before the tapped cell is
                // set, then the list is handed back to the adapter and page 1 for that day is
                // loaded with a loading dialog.
                for (int i = 0; i < calendarDays.size(); i++) {
                    calendarDays.get(i).setClicked(false);
                }
                calendarDays.get(pos).setClicked(true);
                selectedDay = calendarDays.get(pos);
                calendarAdapter.replaceData(calendarDays);
                loadCourses(1, true);
            }
        });
    }

    /**
     * The list is shown only when allCourses has items; otherwise the blank page replaces it.
     */
    private void refreshCourseList() {
        //allCourses.size()>0渲染列表 否则,显示空白布局
        if (!((allCourses == null
                ) | (allCourses.size() > 0 ? false : true))) {
            ll_blank_page.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            ll_blank_page.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        // The adapter is made once and later fed through replaceData; the click listener is set
        // again on each call.
        if (null == courseAdapter) {
            courseAdapter = new CalendarCourseRLAdapter(allCourses);
            recyclerView.setAdapter(courseAdapter);
        } else {
            courseAdapter.replaceData(allCourses);
        }
        courseAdapter.setOnAdapterStateListener(new CalendarCourseRLAdapter.OnCourseClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

            }

            @Override
            public void onButtonClick(View view, int pos) {
                // pos indexes allCourses, the list the adapter was given.
                showCopyLinkDialog(allCourses.get(pos));
            }
        });
    }

    /**
     * The dialog shows the course URL; agreeing copies that URL to the system clipboard as plain
     * text and reports it through logMessage.
     */
    private void showCopyLinkDialog(CalendarCourseItemBean calendarCourseItemBean) {
        TwoChoiceCopyDialog dia = new TwoChoiceCopyDialog(context, "", calendarCourseItemBean.getUrl(), "", "");
        dia.setOnClickListener(new TwoChoiceCopyDialog.CopyChoiceListener() {
            @Override
            public void onAgree() {
                ClipboardManager cmb = (ClipboardManager) ClassScheduleCardActivity.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", calendarCourseItemBean.getUrl()));

                logMessage("已复制到粘贴板");
            }

            @Override
            public void onCancel() {

            }
        });
        dia.show();
    }

    /**
     * refreshLayout is null after unbind, so a late handler message cannot touch it; the refresh
     * header and the load-more footer are both closed with a 300 ms delay.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(300);
            refreshLayout.finishLoadMore(300);
        }
    }

    /**
     * 课程信息，按月查询
     */
    private void loadCourseDays() {
        // The query key is the year and the 1-based month joined by a hyphen, without padding;
        // month 3 is sent as 3.
        showLoading("");

        Map<String, String> params = new HashMap<>();
        params.put("day", year + "-" + month);
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.MONTH_COURSE_DAYS,
                params, new ResultCallback() {
                    @Override
                    public void onSuccess(String result, String... params) {
                        // courseDays is cleared only on a successful reply, and on onError the
                        // previous dates stay in it. A null array posts the error message with no
                        // text, which binds the grid without marks.
                        courseDays.clear();
                        // Each array element is stored as its String.valueOf text.
                        JSONArray objects = JSON.parseArray(result);
                        Logger.logInfo("" + result);
                        if (objects != null) {
                            for (int i = 0; i < objects.size(); i++) {
                                courseDays.add(String.valueOf(objects.get(i)));
                            }
                            handler.sendEmptyMessage(msgCalendarReady);
                        } else {
                            handler.sendMsg(msgCalendarError, "");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        handler.sendMsg(msgCalendarError, msg);
                        Logger.logInfo("" + code + "" + msg);
                    }
                });
    }

    /**
     * Requests one page of ten courses for selectedDay, which must be non-null. currentPage is set
     * before the request is sent, whether or not the request succeeds.
     */
    private void loadCourses(int pageNum, boolean isShowLoading) {
        currentPage = pageNum;
        if (isShowLoading){
            showLoading("");
        }
        final int page = pageNum;

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(10));
        params.put("day", selectedDay.getYmdStr());
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.DAY_COURSE_LIST,
                params, new ResultCallback() {
                    @Override
                    public void onSuccess(String result, String... params) {
                        Logger.logInfo("" + result);
                        CalendarCourserBean calendarCourserBean = JSON.parseObject(result, CalendarCourserBean.class);
                        if (calendarCourserBean != null) {
                            courseItems = calendarCourserBean.getData();
                            totalCount = calendarCourserBean.getTotal();
                            // Page 1 replaces the collected courses, and later pages are appended
                            // to them.
                            if (page == 1) {
                                allCourses.clear();
                            }
                            allCourses.addAll(courseItems);
                            handler.sendEmptyMessage(msgCourseReady);
                        } else {
                            handler.sendMsg(msgCourseError, "");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Logger.logInfo("" + code + "   " + msg);
                        handler.sendMsg(msgCourseError, msg);
                    }
                });
    }


    /**
     * Example: with prevMonthDays 30 and offset 3, cells 0, 1 and 2 are days 28, 29 and 30, and
     * cell 3 is day 1. With 31 days, cell 34 is day 1 of the next month.
     */
    private int getCellDayNumber(int firstWeekday, int i) {
        if (i < firstWeekday) {
            // 情况1：上个月（格子前部空白）
            return prevMonthDays - firstWeekday + i + 1;
        } else if ((daysInMonth + firstWeekday) > i) {
            // 情况2：当月（有效日期） (firstWeekday + currentMonthDays) > i,小序号，当前日历
            return i - firstWeekday + 1;
        } else {
            //情况3：下个月（格子后部空白）
            return i - (daysInMonth + firstWeekday) + 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tagged HttpCacheClient requests are cancelled after the base class teardown.
        HttpCacheClient.cancelByTag("");
    }

    /**
     * Previous subtracts 2 and next leaves month unchanged, because as a 0-based index month - 2
     * is the month before and month itself is the month after: month 5 becomes 3 (April) or stays
     * 5 (June). Each button is disabled only while the synchronous refreshMonth runs; the network
     * reply arrives later.
     */
    @OnClick({R.id.iv_page_back, R.id.ll_last_mouth, R.id.ll_next_mouth})
    public void onViewClicked(View view) {
        // month 为 1 起的月份，refreshMonth() 按 0 起的 Calendar 月份索引处理
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;
            case R.id.ll_last_mouth:
                llLastMouth.setClickable(false);
                month -= 2;
                refreshMonth();
                llLastMouth.setClickable(true);
                break;
            case R.id.ll_next_mouth:
                llNextMouth.setClickable(false);
                refreshMonth();
                llNextMouth.setClickable(true);

                break;
        }
    }


}
