/*
 * Shows a list of teacher course entries, one row per DataBean, in a RecyclerView.
 * onCreateViewHolder inflates a row and captures the parent's context. onBindViewHolder then fills
 * the row's title, time, view count and duration, and loads its picture through that context. Taps
 * on a row are passed to an optional TeacherCourseItemListener with the row position. setData
 * replaces the list and redraws everything.
 */
package com.caldaria.benben.adapter.home_classroom;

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
import com.caldaria.benben.bean.home_classroom.TeacherCourseListBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

public class TeacherCourseListRLAdapter extends RecyclerView.Adapter<TeacherCourseListRLAdapter.ViewHolder> {

    private Context context;
    /**
     * Scratch field overwritten on each bind; it holds only the most recently bound entry, not a
     * user selection.
     */
    private TeacherCourseListBean.DataBean selectedBean;
    private List<TeacherCourseListBean.DataBean> dataList;
    private TeacherCourseItemListener listener;

    public TeacherCourseListRLAdapter(List<TeacherCourseListBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_live_class)
        CustomRoundAngleImageView iv_live_class;
        @BindView(R.id.ll_live_class)
        LinearLayout ll_live_class;
        @BindView(R.id.tv_live_class_name)
        TextView tv_live_class_name;
        @BindView(R.id.iv_play_logo)
        ImageView iv_play_logo;
        @BindView(R.id.iv_look_num)
        ImageView iv_look_num;
        @BindView(R.id.tv_look_num)
        TextView tv_look_num;
        @BindView(R.id.tv_live_time)
        TextView tv_live_time;
        @BindView(R.id.tv_video_time)
        TextView tv_video_time;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // dataList cannot be null here, because getItemCount reports 0 for a null list and no row
        // is then bound.
        selectedBean = dataList.get(position);
        // Null title, create time and video time show as empty text, so a recycled row never keeps
        // a stale value.
        holder.tv_live_class_name.setText(selectedBean.getTitle()==null?"":selectedBean.getTitle());
        holder.tv_live_time.setText(selectedBean.getCreate_time()==null?"":selectedBean.getCreate_time());
        holder.tv_look_num.setText(String.valueOf(selectedBean.getBrowse_num()));
        holder.tv_video_time.setText(selectedBean.getVideo_time()!=null?selectedBean.getVideo_time():"");
        // context is set in onCreateViewHolder, which RecyclerView runs before any bind that uses
        // the holder.
        GlideImageLoader.loadWithPlaceholder(context, selectedBean.getPic_text(), holder.iv_live_class);
        // A new listener is set on each bind and captures this bind's position. If the list
        // changes without a rebind, the reported index can be out of date.
        holder.ll_live_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for. onCreateViewHolder ignores the type and always inflates the
        // same layout.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_teacher_course, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    public void setData(List<TeacherCourseListBean.DataBean> dataList) {
        this.dataList = dataList;
        // Redraws every row, because no finer change events are sent.
        notifyDataSetChanged();
    }

    /**
     * Passing null turns clicks into no-ops, since the click handler checks for a listener first.
     */
    public void setOnAdapterStateListener(TeacherCourseItemListener listener) {
        this.listener = listener;
    }

    public interface TeacherCourseItemListener {
        void onItemClick(View view, int position);
    }
}
