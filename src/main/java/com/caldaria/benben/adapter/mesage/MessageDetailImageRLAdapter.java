/*
 * Shows a list of image URLs in item_message_detail_image rows and loads each one with a
 * placeholder. Tapping an image opens ShowReceiptImgActivity with the whole URL list and the
 * tapped index. The Context captured in onCreateViewHolder is used both to load the images and to
 * start that activity. setUrls replaces the list and redraws all rows.
 */
package com.caldaria.benben.adapter.mesage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.common.image.ShowReceiptImgActivity;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailImageRLAdapter extends RecyclerView.Adapter<MessageDetailImageRLAdapter.ViewHolder> {

    private Context context;
    private List<String> urls;
    private String currentUrl;
    private OnImageActionListener listener;

    public MessageDetailImageRLAdapter(List<String> urls) {
        this.urls = urls;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       // urls.get throws if the list has shrunk below position without a setUrls call.
       currentUrl=urls.get(position);
        GlideImageLoader.loadWithPlaceholder(context,currentUrl, holder.iv_image);
        holder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//查看大图
                Intent intent=new Intent(context,ShowReceiptImgActivity.class);
                // The cast requires urls to be an ArrayList when the tap happens, and any other
                // List type throws ClassCastException; the whole list is sent, not just the tapped
                // URL.
                intent.putExtra("photoUrls",(ArrayList) urls);
                // "tab" carries the bound index, so tapping the third image sends 2.
                intent.putExtra("tab",position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_detail_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return urls == null ? 0:urls.size();
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
        // The new list is shown at once because every row is rebound.
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnImageActionListener listeners) {
        this.listener = listeners;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same position.
        return position;
    }

    /**
     * 定义事件回调接口
     */
    public interface OnImageActionListener {
        /**
         * 点击事件
         * @param view
         * @param position 索引
         */
        void onItemClick(View view, int position);
        void onItemRemove(View view, int position);
        void onItemSelect(View view, int position);
    }
}
