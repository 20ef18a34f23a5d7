/*
 * Shows SubjectBean titles as a multiple-choice list using the same row layout as the multiple
 * dialog list, restyled with 16dp side padding and white text. Each bean's isSelected flag picks
 * the icon, so several subjects can show as selected. Callers change the flags and refresh through
 * setData or a notify call, and row clicks just report the position to the listener.
 */
package com.caldaria.benben.adapter.dialog;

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
import com.caldaria.benben.bean.login.SubjectBean;
import com.unicom.libcommon.util.ColorUtils;

import java.util.List;

public class SubjectsMultipleRLAdapter extends RecyclerView.Adapter<SubjectsMultipleRLAdapter.ViewHolder> {
    private List<SubjectBean> items;
    private SubjectBean currentItem;
    private Context context;
    private OnAdapterStateListener listener;

    public SubjectsMultipleRLAdapter(List<SubjectBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectsMultipleRLAdapter.ViewHolder holder, final int position) {
        currentItem = items.get(position);
        // Padding is reapplied on each bind: left and right become 16dp converted to pixels, and
        // top and bottom are set to 0.
        holder.llNative.setPadding(ColorUtils.dpToPx(16), 0, ColorUtils.dpToPx(16), 0);
        // The text color is set in code rather than taken from the shared layout, so these rows
        // show white text while the multiple dialog list keeps its own color.
        holder.tvNative.setTextColor(ColorUtils.getColor(R.color.white));
        // A null title shows as empty text, so no earlier label remains.
        if (currentItem.getTitle() != null) {
            holder.tvNative.setText(currentItem.getTitle());
        } else {
            holder.tvNative.setText("");
        }
        // Both branches set the icon, so a holder bound again always reflects the current flag.
        if (currentItem.isSelected()){
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_selected);
        }else{
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_normal);
        }
        // The click reports the position captured at bind time, and does nothing while no listener
        // is set.
        holder.llNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public SubjectsMultipleRLAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflates the same layout that DialogMultipleRLAdapter uses, so the ids bound by
        // ViewHolder must stay in that shared layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_multiple_type, parent, false);
        return new SubjectsMultipleRLAdapter.ViewHolder(view);
    }

    public void setData(List<SubjectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_native)
        TextView tvNative;
        @BindView(R.id.iv_selected_state)
        ImageView ivSelectedState;
        @BindView(R.id.ll_native)
        LinearLayout llNative;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAdapterStateListener {
        void onItemClick(View v, int position);
    }

    public void setOnAdapterStateListener(OnAdapterStateListener listener) {
        this.listener = listener;
    }
}
