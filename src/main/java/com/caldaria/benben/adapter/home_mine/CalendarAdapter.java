/*
 * Backs a calendar grid in which each CalendarBean becomes one cell showing its day number. Days
 * outside the shown month are hidden, today is marked by a drawable, days with course text get a
 * spot, and clicked days are recolored. Each cell reports taps to an OnItemClickListener with its
 * position.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.CalendarBean;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 日历
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {

    private List<CalendarBean> dataList;
    private OnItemClickListener itemClickListener;

    /**
     * Holds only the bean of the most recent bind; each onBindViewHolder call overwrites it.
     */
    private CalendarBean currentBean;
    private Context context;
    /**
     * Computed once at construction, so the today marker follows the date on which the adapter was
     * created.
     */
    private String todayStr;

    public CalendarAdapter(ArrayList<CalendarBean> dateStrList) {
        dataList = dateStrList;
        todayStr = DateUtils.normalizeDate(DateUtils.getCurrentTime(DateUtils.formatDate));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_spot)
        View viewSpot;
        @BindView(R.id.tv_calendar_day)
        TextView tvCalendarDay;
        @BindView(R.id.ll_calendar)
        LinearLayout llCalendar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        currentBean = dataList.get(position);
        // A bean without a day number gets a single space as its text.
        if(currentBean.getDayNum() != null){
            holder.tvCalendarDay.setText(currentBean.getDayNum());
        } else holder.tvCalendarDay.setText(" ");
        // Reset first because a rebound holder may still show the spot from its last bind.
        holder.viewSpot.setVisibility(View.GONE);
        // Any value other than 0 is treated as a day of the previous or next month, and its text
        // is hidden.
        if(currentBean.getCurrent() == 0){ //当前月
            holder.tvCalendarDay.setVisibility(View.VISIBLE);
            if (currentBean.isClicked()){
                holder.tvCalendarDay.setTextColor(ColorUtils.getColor(R.color.code_tip));
            } else {
                holder.tvCalendarDay.setTextColor(ColorUtils.getColor(R.color.white));
            }
            // Today's cell replaces its number with the course_play drawable. The text set above
            // is cleared here, so this step must come after it.
            if(todayStr.equals(currentBean.getYmdStr())){
                holder.tvCalendarDay.setBackgroundResource(R.drawable.course_play);
                holder.tvCalendarDay.setText("");
            } else holder.tvCalendarDay.setBackgroundResource(R.color.transparent);

            // The spot appears when the bean has non-empty course text for that day.
            if (TextUtils.isEmpty(currentBean.getDayCourseStr())) holder.viewSpot.setVisibility(View.GONE);
            else holder.viewSpot.setVisibility(View.VISIBLE);
        } else { //上下月
            holder.tvCalendarDay.setVisibility(View.GONE);
            holder.tvCalendarDay.setBackgroundResource(R.color.transparent);
            holder.tvCalendarDay.setTextColor(ColorUtils.getColor(R.color.unified_auxiliary_text));
        }

        holder.llCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given to this bind.
                if(itemClickListener != null) itemClickListener.onItemClick(v,position);
            }
        });
    }

    /**
     * Keeps the caller's list itself, not a copy, then redraws all cells.
     */
    public void replaceData(List<CalendarBean> dates) {
        dataList = dates;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 定义一个设置点击监听的方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int pos) {
        // Each position is its own view type, so RecyclerView only rebinds a holder at the
        // position it was created for.
        return pos;
    }

    public interface OnItemClickListener { // 定义接口
        void onItemClick(View v, int pos);//监听点击事件
    }

}
