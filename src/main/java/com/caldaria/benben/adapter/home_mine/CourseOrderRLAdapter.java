/*
 * Shows a list of course orders, one row per OrderItemBean, and reports taps on a row or on its
 * video or live button to a single listener. onCreateViewHolder inflates the row and stores the
 * parent's Context, which onBindViewHolder later passes to the image loader. onBindViewHolder
 * fills the row from the item at that position and attaches click handlers that carry the
 * position. updateData swaps the whole list and redraws everything.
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
import com.caldaria.benben.bean.order_pay.OrderItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

/**
 * 类描述：订单列表RecycleView的adapter
 */

public class CourseOrderRLAdapter extends RecyclerView.Adapter<CourseOrderRLAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is not reached.
     */
    private List<OrderItemBean> items;
    /**
     * Scratch slot reused by every bind; the click handlers do not read it and capture only the
     * position.
     */
    private OrderItemBean currentItem;
    private Context context;

    public CourseOrderRLAdapter(List<OrderItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.tv_order_num.setText("订单编号："+currentItem.getOrder_sn());
        GlideImageLoader.loadWithPlaceholder(context,currentItem.getImage(),holder.iv_order_course);
        // Both buttons are hidden first, so a rebound row, for example after updateData, never
        // keeps the button shown for its previous item.
        holder.tv_order_course_video.setVisibility(View.GONE);
        holder.tv_order_course_live.setVisibility(View.GONE);
        // Type 1 shows the video icon and button; type 2 and every other value, such as 0 or 3,
        // fall to the live icon and button.
        if (currentItem.getType()== 1) {
            holder.iv_course_type.setBackgroundResource(R.drawable.video_type);
            holder.tv_order_course_video.setVisibility(View.VISIBLE);
        } else if (currentItem.getType()== 2) {
            holder.iv_course_type.setBackgroundResource(R.drawable.live_type);
            holder.tv_order_course_live.setVisibility(View.VISIBLE);
        } else {
            holder.iv_course_type.setBackgroundResource(R.drawable.live_type);
            holder.tv_order_course_live.setVisibility(View.VISIBLE);
        }
        // A null name or total price becomes an empty string, so the text view is cleared rather
        // than left with old text.
        holder.tv_order_course_name.setText(currentItem.getName() == null ? "" : currentItem.getName());
        holder.tv_order_money.setText(currentItem.getTot_price() == null ? "" : currentItem.getTot_price());
        // Each handler captures the bound position and checks the listener at click time, so a
        // listener set after binding still receives clicks.
        holder.ll_order_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        holder.tv_order_course_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onVideoClick(view, position);
                }
            }
        });
        holder.tv_order_course_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLiveClick(view, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which RecyclerView runs only on holders created here, so the
        // field is set before it is used.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_course_order, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws all rows; passing null empties the list.
     */
    public void updateData(List<OrderItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_order_item)
        LinearLayout ll_order_item;
        @BindView(R.id.iv_course_type)
        ImageView iv_course_type;
        @BindView(R.id.tv_order_course_video)
        TextView tv_order_course_video;
        @BindView(R.id.tv_order_course_live)
        TextView tv_order_course_live;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tv_order_course_name)
        TextView tv_order_course_name;
        @BindView(R.id.iv_order_course)
        CustomRoundAngleImageView iv_order_course;
        @BindView(R.id.tv_order_num)
        TextView tv_order_num;
        @BindView(R.id.ll_order_num)
        LinearLayout ll_order_num;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Callbacks receive the tapped view and the adapter position of its row.
     */
    public interface OnOrderItemActionListener {
        //点击事件
        void onItemClick(View view, int pos);
        void onVideoClick(View view, int pos);
        void onLiveClick(View view, int pos);
    }

    private OnOrderItemActionListener listener;

    //设置adapter状态改变的监听器
    public void setOnAdapterStateListener(OnOrderItemActionListener listener) {
        this.listener = listener;
    }

}
