/*
 * Shows picked image URLs followed by one extra add tile in item_message_image rows. getItemCount
 * reports one more row than there are URLs, and onBindViewHolder treats that last position as the
 * add tile. The add tile shows the add_image drawable, hides the delete badge, and hides its whole
 * container once 9 or more URLs are present. Every other position loads its URL and shows the
 * delete badge. Taps go to onAddClick, onItemClick or onDeleteClick on OnPhotoActionListener with
 * the bound position, and the list only changes through setUrls.
 */
package com.caldaria.benben.adapter.mesage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

public class MessageImageRLAdapter extends RecyclerView.Adapter<MessageImageRLAdapter.ViewHolder> {

    private Context context;
    private List<String> urls;
    private String currentUrl;
    private OnPhotoActionListener listener;

    public MessageImageRLAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With 3 URLs the count is 4, so positions 0 to 2 are images and position 3 is the add
        // tile; with a null list the single position 0 is the add tile.
        if (urls == null || position == urls.size()) {//最后一张
            holder.iv_add_image.setImageResource(R.drawable.add_image);
            holder.iv_deleted.setVisibility(View.GONE);
            // At 9 or more URLs the add tile still takes the last position, but its container is
            // GONE, so it cannot be tapped.
            if (urls != null && urls.size() >= 9) {
                holder.rl_image.setVisibility(View.GONE);
            } else {
                holder.rl_image.setVisibility(View.VISIBLE);
            }
            holder.iv_add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored until a listener is set.
                    if (listener != null) {
                        listener.onAddClick(view, position);
                    }
                }
            });
        } else {
            currentUrl=urls.get(position);
            // The badge is shown again here because, after setUrls grows the list, a holder at
            // this position may last have been bound as the add tile, which hid it.
            holder.iv_deleted.setVisibility(View.VISIBLE);
            // The URL loads into the same view that shows the add drawable on the add tile.
            GlideImageLoader.loadWithPlaceholder(context,currentUrl, holder.iv_add_image);
            holder.iv_add_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, position);
                    }
                }
            });
            holder.iv_deleted.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete taps send the bound index; the adapter itself never edits urls.
                    if (listener != null) {//删除
                        listener.onDeleteClick(view, position);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add tile, so a null list still shows one row.
        return urls == null ? 1:urls.size()+1;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        // All rows are rebound, so the add tile moves to the new end of the list.
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnPhotoActionListener listeners) {
        this.listener = listeners;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_add_image)
        ImageView iv_add_image;
        @BindView(R.id.iv_deleted)
        ImageView iv_deleted;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is only reused at the same position.
        return position;
    }

    /**
     * 定义事件回调接口
     */
    public interface OnPhotoActionListener {
        /**
         * 点击事件
         * @param view
         * @param position 索引
         */
        void onAddClick(View view, int position);

        void onDeleteClick(View view, int position);


        void onItemClick(View view, int position);
    }
}
