/*
 * Reuses the student row layout and binding of MyStudentItemsRLAdapter, and also shows the tick
 * image drawn from each bean's selected flag. Tick taps and row taps go to separate methods of one
 * listener. Selection state lives in the beans, so a caller that changes a flag must notify the
 * adapter before the tick is redrawn.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;

import androidx.annotation.NonNull;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.MyStudentItemBean;

import java.util.List;

/**
 * Student rows with a tick (multiple choice): a tap on the tick and a tap on the row are reported apart.
 */
public class SelectedStudentItemsRLAdapter extends MyStudentItemsRLAdapter {
    private OnItemActionListener actionListener;

    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onSelectStateClick(View view, int position);
    }

    public SelectedStudentItemsRLAdapter(List<MyStudentItemBean> items) {
        super(items);
    }

    /**
     * Overloads rather than overrides the parent setter. The parent's listener is never called
     * here, because this onBindViewHolder installs its own row click handler.
     */
    public void setOnAdapterStateListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bind(items.get(position));
        // The parent bind leaves the tick untouched, so it is made visible here on every bind.
        holder.iv_selected_state.setVisibility(View.VISIBLE);
        holder.iv_selected_state.setBackgroundResource(items.get(position).isSelected() ? R.drawable.rb_selected : R.drawable.rb_normal);
        holder.iv_selected_state.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onSelectStateClick(v, position);
        });
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onItemClick(v, position);
        });
    }
}
