/*
 * Turns a list of items into rows inflated from one layout id, leaving the filling of each row to
 * subclasses through bindItem, and passes row clicks to an optional listener. onBindViewHolder
 * stores the row's position as the row view's tag. onCreateViewHolder makes the adapter itself the
 * click listener of every inflated row, and onClick reads that tag back to report which position
 * was clicked.
 */
package com.unicom.libviews.RecyclerView.SlideRecyclerView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SlideRecyclerAdapter<T> extends RecyclerView.Adapter<SlideViewHolder> implements View.OnClickListener {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, View view, int position);
    }

    private Context context;
    private List<T> items;
    private OnItemClickListener itemClickListener;
    private int layoutId;

    SlideRecyclerAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        // The tag is rewritten on every bind because a recycled row view moves between positions,
        // and onClick casts it back to Integer to get the position.
        holder.itemView.setTag(position);
        T t = items.get(position);
        bindItem(holder, t, position);
    }


    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        view.setOnClickListener(this);
        return new SlideViewHolder(view);
    }
    /**
     * Called from onBindViewHolder after the tag is set, with the item already fetched from the
     * list for that position.
     */
    protected abstract void bindItem(SlideViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Reports the position of the last bind rather than a live adapter position, so it
            // matches the list as it was when the row was bound.
            itemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
