/*
 * Lists the CourseItemBeans of one course as rows, each with a title and an icon. It serves as the
 * inner list inside each course row of HomeCourseRLAdapter. That outer adapter swaps its list
 * through setData and sets a CourseItemListener, which receives the tapped row's index within this
 * list.
 */
package com.caldaria.benben.adapter.home_course;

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
import com.caldaria.benben.bean.home_course.CourseItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

public class CourseItemsRLAdapter extends RecyclerView.Adapter<CourseItemsRLAdapter.ViewHolder> {

    private Context context;
    /**
     * Overwritten on every bind; only the last bound item is kept.
     */
    private CourseItemBean selectedItem;
    private List<CourseItemBean> dataList;
    private CourseItemListener listener;

    public CourseItemsRLAdapter(List<CourseItemBean> dataList) {
        this.dataList = dataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.ll_course)
        LinearLayout ll_course;
        @BindView(R.id.iv_course_type)
        ImageView iv_course_type;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        selectedItem = dataList.get(position);
        // A null title becomes empty text, so a reused row does not show the previous title.
        holder.tv_course_name.setText(selectedItem.getTitle() == null ? "" : selectedItem.getTitle());
        // Uses the context captured in onCreateViewHolder to load the icon into the row.
        GlideImageLoader.loadWithPlaceholder(context, selectedItem.getIcon_text(), holder.iv_course_type);
        // The click listener is replaced on each bind and reports the position from that bind.
        // With no listener set, taps do nothing.
        holder.ll_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!= null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a separate view type, so holders are not shared
        // between positions.
        return position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_course_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so onBindViewHolder never reads it.
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<CourseItemBean> dataList) {
        this.dataList = dataList;
        // Redraws all rows of this inner list after the list is swapped.
        notifyDataSetChanged();
    }
    /**
     * Each call replaces the previous listener; only one is kept.
     */
    public void setOnAdapterStateListener(CourseItemListener listener){
        this.listener = listener;
    }

    public interface CourseItemListener{
        void onItemClick(View view,int position);
    }
}
