/*
 * Shows DialogListBean names as a single-choice list in which the row whose name equals
 * selectedName gets the selected icon. The selection is one string kept by the adapter rather than
 * a flag on each bean, so at most rows sharing that name are marked. setSelectedName changes it
 * and redraws every row, and row clicks only report the position to the listener.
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
import com.caldaria.benben.bean.dialog.DialogListBean;

import java.util.List;

public class DialogRLAdapter extends RecyclerView.Adapter<DialogRLAdapter.ViewHolder> {
    private List<DialogListBean> items;
    private DialogListBean currentItem;
    private Context context;
    /**
     * Must not be null, since onBindViewHolder calls equals on it; a null item name simply never
     * matches.
     */
    private String selectedName;
    private OnAdapterStateListener listener;

    public DialogRLAdapter(List<DialogListBean> items, String selectedName) {
        this.items = items;
        this.selectedName = selectedName;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never shared between positions,
        // while onCreateViewHolder still uses one layout for all of them.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRLAdapter.ViewHolder holder, final int position) {
        currentItem = items.get(position);
        if (currentItem.getName() != null) {
            holder.tvNative.setText(currentItem.getName());
        } else {
            holder.tvNative.setText("");
        }
        // Matching is by exact, case-sensitive name equality. With selectedName "Math", only rows
        // named "Math" get rb_selected, and every other row is reset to rb_normal.
        if (selectedName.equals(currentItem.getName())){
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_selected);
        }else{
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_normal);
        }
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
    public DialogRLAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_type, parent, false);
        return new DialogRLAdapter.ViewHolder(view);
    }

    /**
     * Redraws all rows, because the previously selected row and the new one both need to be bound
     * again.
     */
    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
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
