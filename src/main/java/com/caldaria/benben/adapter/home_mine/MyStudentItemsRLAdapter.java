/*
 * Shows a list of student beans in a RecyclerView, each row inflated from item_my_student and
 * filled by ViewHolder.bind with avatar, nickname, ID string and a VIP badge. The list is held by
 * reference and swapped whole by updateItems, which asks for every row to be redrawn. A row tap
 * goes to the single listener with the row's position as it was at bind time. The list field and
 * ViewHolder are open to a subclass in this package, which rebinds rows with its own click
 * handling.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.MyStudentItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

/**
 * 我的学生列表: avatar, nickname, ID and VIP mark of each student; a tap on a row is reported.
 */
public class MyStudentItemsRLAdapter extends RecyclerView.Adapter<MyStudentItemsRLAdapter.ViewHolder> {
    /**
     * Protected so a subclass can read rows by position; it may be null, which getItemCount treats
     * as an empty list.
     */
    protected List<MyStudentItemBean> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MyStudentItemsRLAdapter(List<MyStudentItemBean> items) {
        this.items = items;
    }

    /**
     * Keeps the given reference rather than a copy, then requests a full rebind so every row reads
     * the new list.
     */
    public void updateItems(List<MyStudentItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_student, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(items.get(position));
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, taps are dropped.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * iv_selected_state is looked up but never touched by bind, so here it keeps whatever the
         * layout gives it.
         */
        ImageView iv_selected_state, iv_head, iv_vip_logo;
        TextView tv_user_name, tv_user_id;

        ViewHolder(View view) {
            super(view);
            iv_selected_state = view.findViewById(R.id.iv_selected_state);
            iv_head = view.findViewById(R.id.iv_head);
            iv_vip_logo = view.findViewById(R.id.iv_vip_logo);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_user_id = view.findViewById(R.id.tv_user_id);
        }

        void bind(MyStudentItemBean bean) {
            GlideImageLoader.loadAvatar(itemView.getContext(), bean.getHead_img(), iv_head);
            tv_user_name.setText(bean.getUser_nickname() == null ? "" : bean.getUser_nickname());
            tv_user_id.setText(bean.getID_str() == null ? "" : bean.getID_str());
            // Only a vip value of exactly 1 shows the VIP badge; null or any other number shows
            // the plain one.
            iv_vip_logo.setBackgroundResource(bean.getVip() != null && bean.getVip() == 1 ? R.drawable.vip_logo : R.drawable.vip_logo_no);
        }
    }
}
