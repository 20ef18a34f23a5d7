/*
 * Drives a mixed list of heading rows and course rows. The view type comes from each model's
 * class, and onCreateViewHolder inflates the matching layout. A heading row forwards taps to the
 * outer CourseClickListener. A course row hosts a vertical inner list through
 * CourseItemsRLAdapter, and a tap on an inner item opens CourseDetailActivity with that item's
 * title and aid. For example, with items [CourseHeadBean, CourseBean, CourseBean], the types are
 * 0, 1, 1, and tapping inner item 1 at position 2 sends the title and aid of the second
 * CourseBean's item at index 1.
 */
package com.caldaria.benben.adapter.home_course;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_course.CourseBean;
import com.caldaria.benben.bean.home_course.CourseHeadBean;
import com.caldaria.benben.bean.home_course.CourseItemBean;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.ui.home_course.CourseDetailActivity;

import java.util.List;

public class HomeCourseRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int TYPE_HEAD = 0;
    public static final int TYPE_COURSE = 1;

    private Context context;
    private LayoutInflater inflater;

    /**
     * 数据集合的内容是CourseHeadBean和CourseBean的实例
     */
    private List<BaseModel> items;

    private CourseClickListener listener;
    private CourseHeadHolder headHolder;
    private CourseHolder courseHolder;
    /**
     * These fields are scratch values, overwritten on every bind. The inner listener copies
     * courseBean into a local so that it does not read a later overwrite.
     */
    private CourseHeadBean headBean;
    private CourseBean courseBean;
    private CourseItemBean itemBean;
    private CourseItemsRLAdapter itemsAdapter;

    public HomeCourseRLAdapter(Context context, List<BaseModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must be non-null, because its size is read directly.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any model other than these two classes maps to -1, and onCreateViewHolder returns null
        // for that type.
        if (items.get(position) instanceof CourseHeadBean) {
            return TYPE_HEAD;
        } else if (items.get(position) instanceof CourseBean) {
            return TYPE_COURSE;
        } else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CourseHeadHolder) {
            // The cast is valid because a CourseHeadHolder is created only for positions whose
            // model is a CourseHeadBean.
            headBean = (CourseHeadBean) items.get(position);
            headHolder = (CourseHeadHolder) holder;
            // The heading shows fixed text instead of a value from headBean.
            headHolder.tv_title_name.setText("课程");
            headHolder.ll_chat_room.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // Reports the heading's adapter position to the outer listener; nothing
                        // happens when no listener is set.
                        listener.onItemClick(v,position);
                    }
                }
            });
        } else if (holder instanceof CourseHolder) {
            courseBean = (CourseBean) items.get(position);
            courseHolder = (CourseHolder) holder;
            // Each course holder gets its own inner adapter on its first bind, reused afterwards.
            // Later binds only swap in the new CourseItem list.
            itemsAdapter = (CourseItemsRLAdapter) courseHolder.recyclerView.getAdapter();
            if (itemsAdapter == null) {
                itemsAdapter = new CourseItemsRLAdapter(courseBean.getCourseItem());
                courseHolder.recyclerView.setAdapter(itemsAdapter);
            } else {
                itemsAdapter.setData(courseBean.getCourseItem());
            }
            // The inner listener is replaced on every bind. It reads the course row bound to this
            // holder, and pos indexes that row's CourseItem list.
            final CourseBean boundBean = courseBean;
            itemsAdapter.setOnAdapterStateListener(new CourseItemsRLAdapter.CourseItemListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Starts the activity with the context passed to the constructor. pos indexes
                    // the bound course's item list.
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("name",boundBean.getCourseItem().get(pos).getTitle());
                    // aid is sent as a String, so the receiving screen must read a String extra.
                    intent.putExtra("aid",String.valueOf(boundBean.getCourseItem().get(pos).getAid()));
                    context.startActivity(intent);
                }
            });

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor context instead of the parent's, and creates a new
        // inflater on each call.
        inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD)
            return new CourseHeadHolder(inflater.inflate(R.layout.home_title, parent, false));
        else if (viewType == TYPE_COURSE)
            return new CourseHolder(inflater.inflate(R.layout.item_course, parent, false));
        // Reached only for type -1, that is, a model that is neither a heading nor a course.
        return null;
    }

    public void setData(List<BaseModel> items) {
        this.items = items;
        // Rebinds every row, which also pushes fresh item lists into existing inner adapters.
        notifyDataSetChanged();
    }

    class CourseHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.ll_chat_room)
        LinearLayout ll_chat_room;

        public CourseHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public CourseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The inner list needs a layout manager before it can show rows; this one uses the
            // outer adapter's constructor context.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }
    /**
     * Only heading taps reach this listener; taps on inner course items open the detail screen
     * directly.
     */
    public void setOnAdapterStateListener(CourseClickListener listener){
        this.listener = listener;
    }

    public interface CourseClickListener{
        void onItemClick(View view,int position);
    }
}
