/*
 * Shows a row of avatar slots from a list of image URLs and fills empty slots with a placeholder
 * image. When a MemberPriceItemBean is given, its type fixes the slot count instead of the list,
 * so onBindViewHolder must cope with positions past the end of the list. Without one, there is one
 * slot per URL.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

public class GroupingPersonRLAdapter extends RecyclerView.Adapter<GroupingPersonRLAdapter.ViewHolder> {
    private List<String> items;
    /**
     * Decides the slot count in getItemCount; null means the count follows the list.
     */
    private MemberPriceItemBean priceItem;
    private String currentUrl;
    private Context context;

    public GroupingPersonRLAdapter(List<String> items, MemberPriceItemBean priceItem) {
        this.items = items;
        this.priceItem = priceItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions beyond the list get the placeholder, for example position 2 when type 2 fixes
        // three slots and the list holds two URLs. Clearing the drawable first stops a previous
        // avatar from covering the placeholder background.
        if (items.size() <= position) {
            holder.iv_person.setImageDrawable(null);
            holder.iv_person.setBackgroundResource(R.drawable.join_user);
        } else {
            currentUrl = items.get(position);
            // Null or empty URLs also fall back to the placeholder.
            if (!TextUtils.isEmpty(currentUrl))
                GlideImageLoader.loadAvatar(context, currentUrl, holder.iv_person);
            else {
                holder.iv_person.setImageDrawable(null);
                holder.iv_person.setBackgroundResource(R.drawable.join_user);
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_grouping_person, parent, false);
        return new ViewHolder(view);
    }

    public void updateData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Type 2 gives 3 slots and any other type gives 5, whatever the list length.
     */
    @Override
    public int getItemCount() {
        if (priceItem != null) {
            if (priceItem.getType() == 2)
                return 3;
            else
                return 5;
        } else {
            // Without a price item, the count follows the list and is zero when the list is null.
            return items == null ? 0 : items.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_person)
        ImageView iv_person;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnPersonClickListener {
        //点击事件
        void onItemClick(View view, int position);
    }

    private OnPersonClickListener listener;

    //设置adapter状态改变的监听器
    public void setOnAdapterStateListener(OnPersonClickListener listener) {
        this.listener = listener;
    }

}
