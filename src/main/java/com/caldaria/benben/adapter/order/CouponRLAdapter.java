/*
 * Shows a list of CouponItemBean rows whose look depends on a single coupon state fixed at
 * construction. onCreateViewHolder inflates the item_coupon row, and the ViewHolder binds its
 * views through ButterKnife. onBindViewHolder then picks the action button and money background
 * from couponState, fills in the money, description and end time, and wires two click handlers.
 * Clicks go to the listener set through setOnAdapterStateListener, if there is one. setItems swaps
 * the whole list and redraws every row.
 */
package com.caldaria.benben.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.coupon.CouponItemBean;
import com.unicom.libcommon.util.ColorUtils;

import java.util.List;

/**
RecyclerView的adapter*/
public class CouponRLAdapter extends RecyclerView.Adapter<CouponRLAdapter.ViewHolder> {
    private List<CouponItemBean> items;
    private Context context;
    /**
     * Holds only the item from the most recent bind; every onBindViewHolder call overwrites it.
     */
    private CouponItemBean currentItem;
    /**
     * Chooses the row style in onBindViewHolder. Values 0 to 4 are handled, and the value cannot
     * change after construction.
     */
    private int couponState;
    /**
     * May stay null; both click handlers check it before calling.
     */
    private OnCouponClickListener listener;

    public interface OnCouponClickListener {
        void onUseClick(View view, int position);// 点击使用

        void onItemClick(View view, int position);// 点击item
    }

    public CouponRLAdapter(List<CouponItemBean> items, int couponState) {
        this.items = items;
        this.couponState = couponState;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent here, so it is set only once the first row has been
        // created.
        context = parent.getContext();
        // Passing false for attachToRoot lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentItem = items.get(position);
        // 根据优惠劵状态显示不同UI
        switch (couponState){
            case 0:
                holder.tv_use.setVisibility(View.GONE);
                holder.ll_coupon_money.setBackgroundResource(R.drawable.coupon_able);
                break;
            case 1:
                holder.tv_use.setVisibility(View.VISIBLE);
                holder.tv_use.setBackgroundResource(R.drawable.shape_daojiao_4_code_side);
                holder.tv_use.setText("领取");
                holder.tv_use.setTextColor(ColorUtils.getColor(R.color.code_tip));
                holder.ll_coupon_money.setBackgroundResource(R.drawable.coupon_able);

                break;
            case 2:
                holder.tv_use.setVisibility(View.GONE);
                holder.ll_coupon_money.setBackgroundResource(R.drawable.coupon_able);
                break;
            case 3:
                holder.tv_use.setVisibility(View.VISIBLE);
                holder.tv_use.setBackgroundResource(R.drawable.shape_daojiao_4_gray_side);
                holder.tv_use.setText("已使用");
                holder.tv_use.setTextColor(ColorUtils.getColor(R.color.middle_tip));
                holder.ll_coupon_money.setBackgroundResource(R.drawable.couponn_enable);
                break;
            case 4:
                holder.tv_use.setVisibility(View.VISIBLE);
                holder.tv_use.setBackgroundResource(R.drawable.shape_daojiao_4_gray_side);
                holder.tv_use.setText("已过期");
                holder.tv_use.setTextColor(ColorUtils.getColor(R.color.middle_tip));
                holder.ll_coupon_money.setBackgroundResource(R.drawable.couponn_enable);
                break;
        }
        // 设置数据
        holder.tv_money.setText(currentItem.getMoney() == null ? "" : currentItem.getMoney());
        holder.tv_coupon_condition.setText(currentItem.getContent() == null ? "" : currentItem.getContent());// 描述数据
        holder.tv_coupon_time.setText(currentItem.getEnd_time() == null ? "" : "有效期至："+ currentItem.getEnd_time());
        /** 点击使用 */
        holder.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // The position passed on is the one captured when the row was bound, not one
                    // read at click time.
                    listener.onUseClick(view, position);
                }
            }
        });
        /** 点击item */
        holder.ll_coupon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for a row
        // at that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_coupon_item)
        LinearLayout ll_coupon_item;
        @BindView(R.id.ll_coupon_money)
        LinearLayout ll_coupon_money;
        @BindView(R.id.tv_money_unit)
        TextView tv_money_unit;// 价格单位
        @BindView(R.id.tv_money)
        TextView tv_money;// 价格
        @BindView(R.id.tv_coupon_condition)
        TextView tv_coupon_condition;// 优惠描述
        @BindView(R.id.tv_coupon_time)
        TextView tv_coupon_time;// 优惠时间
        @BindView(R.id.tv_use)
        TextView tv_use;// 优惠状态

        public ViewHolder(View itemView) {
            super(itemView);
            // This runs the generated ViewBinding constructor, which fills every @BindView field
            // before the holder is returned.
            ButterKnife.bind(this, itemView);
        }
    }

    /** 设置数据 */
    public void setItems(List<CouponItemBean> items){
        // The new list replaces the old reference, and notifyDataSetChanged makes every visible
        // row rebind. A null list shows no rows.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnCouponClickListener listener){
        // Replaces any earlier listener; passing null stops click callbacks.
        this.listener = listener;
    }

}
