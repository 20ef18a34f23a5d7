/*
 * Shows membership price options as selectable cards, one row per MemberPriceItemBean.
 * onBindViewHolder picks the card background and text colours from the bean's isSelected flag and
 * writes the price and description. A click on the card only reports its position to the listener
 * from setOnAdapterStateListener. The highlight changes only when the beans' selected flags change
 * and the list is rebound, for example through setItems.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.unicom.libcommon.util.ColorUtils;

import java.util.List;

public class MemberGroupsRLAdapter extends RecyclerView.Adapter<MemberGroupsRLAdapter.ViewHolder> {

    private List<MemberPriceItemBean> items;
    /**
     * Holds the last bound bean; it is overwritten on each bind.
     */
    private MemberPriceItemBean currentItem;
    private Context context;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MemberGroupsRLAdapter(List<MemberPriceItemBean> items){
        this.items=items;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the same position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_member_groups,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentItem=items.get(position);
        // Selected cards get the member_selected background with white text in all three price
        // labels; the rest get the shape_daojiao_4_gray background with code_tip text.
        // tv_time_limit keeps its colour in both cases.
        if (currentItem.isSelected()){
            holder.ll_member_price.setBackgroundResource(R.drawable.member_selected);
            holder.tv_money_unit.setTextColor(ColorUtils.getColor(R.color.white));
            holder.tv_money_unit2.setTextColor(ColorUtils.getColor(R.color.white));
            holder.tv_money.setTextColor(ColorUtils.getColor(R.color.white));
        }else{
            holder.ll_member_price.setBackgroundResource(R.drawable.shape_daojiao_4_gray);
            holder.tv_money_unit.setTextColor(ColorUtils.getColor(R.color.code_tip));
            holder.tv_money_unit2.setTextColor(ColorUtils.getColor(R.color.code_tip));
            holder.tv_money.setTextColor(ColorUtils.getColor(R.color.code_tip));
        }
        // The price is followed by a slash, so a price of 30 shows as 30/.
        holder.tv_money.setText(currentItem.getPrice()+"/");
        holder.tv_time_limit.setText(currentItem.getDesc()==null?"":currentItem.getDesc());
        holder.ll_member_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No listener means clicks are dropped; the position passed is the one captured
                // when the row was bound.
                if (listener != null) {
                    listener.onItemClick(view, position); // 传递点击事件和位置给监听器
                }
            }
        });
    }

    public void setItems(List<MemberPriceItemBean> items) {
        this.items = items; // 更新数据集合
        notifyDataSetChanged(); // 通知适配器数据集已更改
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setOnAdapterStateListener(OnItemClickListener listener){
        this.listener=listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time_limit)
        TextView tv_time_limit;
        @BindView(R.id.tv_money_unit)
        TextView tv_money_unit;
        @BindView(R.id.tv_money_unit2)
        TextView tv_money_unit2;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.ll_member_price)
        LinearLayout ll_member_price;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
