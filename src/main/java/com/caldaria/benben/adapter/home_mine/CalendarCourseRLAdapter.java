/*
 * Lists calendar course items, each row showing a name, a start time, an image and a status button
 * whose text and style depend on whether the course has ended. Row taps go to onItemClick and
 * button taps go to onButtonClick, both with the row position. Button taps on ended courses are
 * dropped. onCreateViewHolder records the Context that onBindViewHolder uses for image loading,
 * and replaceData swaps the list and redraws everything.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.CalendarCourseItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

/**
 * description: 日历课程列表
 */
public class CalendarCourseRLAdapter extends RecyclerView.Adapter<CalendarCourseRLAdapter.ViewHolder> {
    private List<CalendarCourseItemBean> dataList;
    private OnCourseClickListener listener;
    /**
     * Every bind overwrites this field, so it only refers to the most recently bound item; click
     * handlers use a per-bind copy instead.
     */
    private CalendarCourseItemBean courseItem;
    /**
     * Set in onCreateViewHolder and used by the image loader during binding.
     */
    private Context context;
    public CalendarCourseRLAdapter(List<CalendarCourseItemBean> masterItemBeans) {
        dataList = masterItemBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_course)
        TextView tv_order_course;
        @BindView(R.id.tv_start_time)
        TextView tv_start_time;
        @BindView(R.id.tv_order_course_name)
        TextView tv_order_course_name;
        @BindView(R.id.iv_course_type)
        ImageView iv_course_type;
        @BindView(R.id.iv_order_course)
        CustomRoundAngleImageView iv_order_course;
        @BindView(R.id.ll_order_item)
        LinearLayout ll_order_item;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取RecyclerView的Context，可以从Context里面获取到LayoutInflater
        context = parent.getContext();
        // 获取LayoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // 通过LayoutInflater实例化布局
        View view = layoutInflater.inflate(R.layout.item_calendar_course,
                parent, false);
        // 实例化ViewHolder对象
        ViewHolder viewHolder = new ViewHolder(view);
        // 返回ViewHolder对象
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        courseItem = dataList.get(position);
        // 按钮点击时判断的是本行的课程，而不是最后绑定的课程
        final CalendarCourseItemBean boundItem = courseItem;
        // Every row gets the same live_type icon, whatever its data.
        holder.iv_course_type.setBackgroundResource(R.drawable.live_type);
        // A null name or start time is shown as empty text.
        holder.tv_order_course_name.setText(courseItem.getName() == null ? "" : courseItem.getName());
        holder.tv_start_time.setText((courseItem.getStart_time() != null) ? courseItem.getStart_time() : "");
        GlideImageLoader.loadWithPlaceholder(context, courseItem.getImage(), holder.iv_order_course);
        holder.ll_order_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps are reported whether or not the course has ended.
                if (listener != null){
                    listener.onItemClick(v, position);
                }
            }
        });
        // A getIs_end() value of 1 marks an ended course; any other value, including 0, shows the
        // live link button.
        if (courseItem.getIs_end() == 1){
            holder.tv_order_course.setText("已结束");
            holder.tv_order_course.setBackgroundResource(R.drawable.shape_daojiao_4_middle_tip);
        }
        else {
            holder.tv_order_course.setText("获取直播链接");
            holder.tv_order_course.setBackgroundResource(R.drawable.shape_daojiao_4_code);
        }
        holder.tv_order_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: an item with is_end 1 at position 3 shows the ended label and this tap
                // does nothing, while a tap on the row still calls onItemClick(v, 3).
                if (boundItem.getIs_end() != 1 && listener != null){
                    listener.onButtonClick(v, position);
                }
            }
        });
    }
    /**
     * Stores the given list itself, not a copy; a null list gives an empty view through
     * getItemCount.
     */
    public void replaceData(List<CalendarCourseItemBean> masterItemBeans) {
        dataList = masterItemBeans;
        notifyDataSetChanged();
    }
    /**
     * 函数功能：获取列表数据项目个数
     */
    @Override
    public int getItemCount() {
        /*
         * 只有当数据项不为null时才可调用其size方法
         */
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 定义一个设置点击监听的方法
     */
    public void setOnAdapterStateListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never shared between positions.
        return position;
    }
    public interface OnCourseClickListener { // 定义接口
        void onItemClick(View v, int position);//监听点击事件
        void onButtonClick(View v, int position);
    }
}
