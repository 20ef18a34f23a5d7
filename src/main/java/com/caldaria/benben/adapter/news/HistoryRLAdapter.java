/*
 * Shows a list of saved search-history entries, one row per entry with its key name and a delete
 * icon. onCreateViewHolder inflates a row and captures the parent's context. onBindViewHolder
 * fills the row and wires its two click targets to the registered ItemActionListener. updateItems
 * swaps the backing list and redraws every row. The listener is optional: clicks are dropped while
 * none is set.
 */
package com.caldaria.benben.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.data.room.SearchHistoryBean;

import java.util.List;

public class HistoryRLAdapter extends RecyclerView.Adapter<HistoryRLAdapter.ViewHolder> {
    private Context context;
    private List<SearchHistoryBean> items;
    /**
     * Overwritten on every bind, so it only holds the entry most recently bound, not the one a
     * later click refers to.
     */
    private SearchHistoryBean currentItem;
    private ItemActionListener listener;

    public HistoryRLAdapter(List<SearchHistoryBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        currentItem = items.get(position);
        // Concatenating with an empty string turns a null key name into the text "null" instead of
        // failing.
        holder.tv_item_name.setText(currentItem.getKeyName() + "");
        holder.tv_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The position passed is the one captured when this row was bound.
                    listener.onItemClick(v,position);
                }
            }
        });
        holder.iv_delete_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemDelete(v,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        return new HistoryRLAdapter.ViewHolder(view);
    }

    public void updateItems(List<SearchHistoryBean> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tv_item_name;
        @BindView(R.id.iv_delete_history)
        ImageView iv_delete_history;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnAdapterStateListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onItemClick(View view, int position);

        void onItemDelete(View view, int position);
    }
}
