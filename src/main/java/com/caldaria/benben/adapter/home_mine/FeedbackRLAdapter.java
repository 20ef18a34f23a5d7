/*
 * Shows feedback categories as selectable labels and styles each one by the selected flag of its
 * FeedbackCaseBean. Taps are forwarded to a listener together with the row position. Selection
 * state is read from the beans on each bind, so changes appear only after updateData or another
 * notify call.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.FeedbackCaseBean;
import com.unicom.libcommon.util.ColorUtils;

import java.util.List;

public class FeedbackRLAdapter extends RecyclerView.Adapter<FeedbackRLAdapter.ViewHolder> {
    private List<FeedbackCaseBean> items;
    private FeedbackCaseBean currentItem;
    private Context context;

    public FeedbackRLAdapter(List<FeedbackCaseBean> items) {
        this.items = items;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentItem = items.get(position);
        // Both branches set the background and the text colour, so a row rebound with a new
        // selected flag drops its old style.
        if (currentItem.isSelected()) {
            holder.tv_type_name.setBackgroundResource(R.drawable.btn_bg_ok);
            holder.tv_type_name.setTextColor(ColorUtils.getColor(R.color.white));
        } else {
            holder.tv_type_name.setBackgroundResource(R.drawable.shape_daojiao_4_secondary_bg);
            holder.tv_type_name.setTextColor(ColorUtils.getColor(R.color.tran2_white));
        }
        // String concatenation turns the title into text; a null title would show as the word
        // null.
        holder.tv_type_name.setText(currentItem.getTitle() + "");
        // The handler keeps the bound position and looks up the listener only when clicked.
        holder.tv_type_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback_type, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Swaps in the new list reference and rebinds every row, which refreshes each selected style.
     */
    public void updateData(List<FeedbackCaseBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_name)
        TextView tv_type_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * One view type per position, so holders are not shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnFeedbackItemClickListener {
        //点击事件
        void onItemClick(View view, int position);
    }

    private FeedbackRLAdapter.OnFeedbackItemClickListener listener;

    //设置adapter状态改变的监听器
    public void setOnAdapterStateListener(FeedbackRLAdapter.OnFeedbackItemClickListener listener) {
        this.listener = listener;
    }

}
