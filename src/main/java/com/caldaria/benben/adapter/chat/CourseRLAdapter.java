/*
 * Shows course items in a RecyclerView as either video rows or live rows, chosen once for the
 * whole list by the viewType string passed to the constructor. getItemViewType maps that string to
 * VIEW_TYPE_VIDEO or VIEW_TYPE_LIVE, onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder fills the holder according to its class. A click on a row's outer layout
 * reports the bound position to the listener set through setOnAdapterStateListener, and setData
 * swaps the list and redraws every row.
 */
package com.caldaria.benben.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.chat.CourseItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

public class CourseRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<CourseItemBean> items;
    /**
     * Overwritten by every onBindViewHolder call, so these fields only ever refer to the last row
     * bound.
     */
    private CourseItemBean item;
    private OnAdapterStateListener listener;
    public static final int VIEW_TYPE_VIDEO = 0;
    public static final int VIEW_TYPE_LIVE = 1;
    private String viewType;
    private CourseLiveHolder liveHolder;
    private CourseVideoHolder videoHolder;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up in
     * getItemCount and binding; the caller must still notify the adapter unless it goes through
     * setData.
     */
    public CourseRLAdapter(Context context, List<CourseItemBean> items, String viewType) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // All items share one view type: "1" shows videos, "2" shows live courses
    @Override
    public int getItemViewType(int position) {
        if (viewType.equals("1"))
            return VIEW_TYPE_VIDEO;
        if (viewType.equals("2"))
            return VIEW_TYPE_LIVE;
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatch depends on the holder's class, not the view type, and both branches read the
        // same list. A video holder sets image, name and selection, while a live holder also sets
        // time, teacher name and teacher avatar.
        if (holder instanceof CourseVideoHolder) {
            item = items.get(position);
            videoHolder = (CourseVideoHolder) holder;
            GlideImageLoader.loadWithPlaceholder(context, item.getImage_text(),
                    videoHolder.iv_course);
            // A null name is shown as empty text, which also clears text left over from the
            // holder's previous row.
            videoHolder.tv_course_name.setText(item.getName() == null ? "" : item.getName());
            if (item.isSelected()) {
                videoHolder.iv_selected_state.setBackgroundResource(R.drawable.rb_selected);
            } else {
                videoHolder.iv_selected_state.setBackgroundResource(R.drawable.rb_normal);
            }
            // The listener is read at click time, so one set after binding still gets clicks. The
            // position is the one captured at bind time: a row bound at 3 reports 3 until it is
            // bound again.
            videoHolder.ll_course_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        } else if (holder instanceof CourseLiveHolder) {
            item = items.get(position);
            liveHolder = (CourseLiveHolder) holder;
            GlideImageLoader.loadWithPlaceholder(context, item.getImage_text(),
                    liveHolder.iv_course);
            liveHolder.tv_course_name.setText(item.getName() == null ? "" : item.getName());
            // DateUtils merges start and end time into one string, and a null result is shown as
            // empty text.
            String time = DateUtils.mergeDateRange(item.getStart_time(), item.getEnd_time());
            liveHolder.tv_course_time.setText(time == null ? "" : time);
            liveHolder.tv_teacher_name.setText(item.getTeacher_name() == null ? "" : item.getTeacher_name());
            GlideImageLoader.loadAvatar(context, item.getAvatar_text(), liveHolder.iv_course_teacher);

            if (item.isSelected()) {
                liveHolder.iv_selected_state.setBackgroundResource(R.drawable.rb_selected);
            } else {
                liveHolder.iv_selected_state.setBackgroundResource(R.drawable.rb_normal);
            }
            liveHolder.ll_course_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the parent's layout params,
        // but leaves attaching the row to RecyclerView.
        inflater = LayoutInflater.from(context);
        if (viewType == VIEW_TYPE_VIDEO) {
            return new CourseVideoHolder(inflater.inflate(R.layout.item_course_video, parent, false));
        } else if (viewType == VIEW_TYPE_LIVE) {
            return new CourseLiveHolder(inflater.inflate(R.layout.item_course_live, parent, false));
        } else {
            return null;
        }
    }

    /**
     * Replaces the list reference and redraws all rows; no item-level change is reported.
     */
    public void setData(List<CourseItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class CourseVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_course_video)
        LinearLayout ll_course_video;
        @BindView(R.id.iv_course)
        CustomRoundAngleImageView iv_course;
        @BindView(R.id.iv_course_type)
        ImageView iv_course_type;
        @BindView(R.id.iv_selected_state)
        ImageView iv_selected_state;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;

        public CourseVideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CourseLiveHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_course_live)
        LinearLayout ll_course_live;
        @BindView(R.id.iv_course)
        CustomRoundAngleImageView iv_course;
        @BindView(R.id.iv_course_type)
        ImageView iv_course_type;
        @BindView(R.id.iv_selected_state)
        ImageView iv_selected_state;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_course_time)
        TextView tv_course_time;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.iv_course_teacher)
        ImageView iv_course_teacher;

        public CourseLiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row clicks. It receives the clicked outer layout and the position captured when
     * the row was bound.
     */
    public interface OnAdapterStateListener {
        void onItemClick(View v, int position);
    }

    public void setOnAdapterStateListener(OnAdapterStateListener listener) {
        this.listener = listener;
    }
}
