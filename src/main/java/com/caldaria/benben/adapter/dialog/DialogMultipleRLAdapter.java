/*
 * Shows a list of DialogListBean entries as rows with a name and a selection icon, so several
 * entries can appear selected at once. Each bean's own isSelected flag decides its icon, so the
 * caller toggles flags and then calls setData or notifies the adapter. Row clicks only report the
 * position to the listener; this adapter never changes the selection itself.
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

public class DialogMultipleRLAdapter extends RecyclerView.Adapter<DialogMultipleRLAdapter.ViewHolder> {
    private List<DialogListBean> items;
    /**
     * Holds the item of the most recent bind and is replaced on every onBindViewHolder call.
     */
    private DialogListBean currentItem;
    private Context context;
    private OnAdapterStateListener listener;

    public DialogMultipleRLAdapter(List<DialogListBean> items) {
        this.items = items;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses one
     * position's holder for another; onCreateViewHolder ignores the value and always inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogMultipleRLAdapter.ViewHolder holder, final int position) {
        currentItem = items.get(position);
        // A null name becomes empty text, so a holder never keeps an older label.
        if (currentItem.getName() != null) {
            holder.tvNative.setText(currentItem.getName());
        } else {
            holder.tvNative.setText("");
        }
        // The icon is set in both branches, because a holder bound again must drop its previous
        // selection look.
        if (currentItem.isSelected()){
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_selected);
        }else{
            holder.ivSelectedState.setBackgroundResource(R.drawable.rb_normal);
        }
        // The position captured here is sent to the listener, which is read at click time and
        // skipped when null.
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
    public DialogMultipleRLAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent on each call, so a context only exists after the first holder has
        // been created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_multiple_type, parent, false);
        return new DialogMultipleRLAdapter.ViewHolder(view);
    }

    public void setData(List<DialogListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setData(null) empties the view without failing.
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
