/*
 * Renders top-level comments, each with avatar, nickname, creation time, text and, when the
 * comment has replies, a nested vertical list of those replies. onCreateViewHolder stores the
 * parent's context before building the holder, because the holder's layout manager and the avatar
 * loading both read that field. onBindViewHolder fills the row and builds a fresh
 * NewsReplyCommentRLAdapter for the reply list. It also sends taps on the comment text to the
 * CommentActionListener as reply requests. updateItems replaces the list and redraws all rows.
 */
package com.caldaria.benben.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_news.CommentReplyBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

public class NewsCommentRLAdapter extends RecyclerView.Adapter<NewsCommentRLAdapter.ViewHolder> {
    private Context context;
    private List<CommentReplyBean> items;
    private CommentReplyBean currentBean;
    private CommentActionListener listener;

    public NewsCommentRLAdapter(List<CommentReplyBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A shared field, overwritten on each bind, so it reflects only the last bound comment.
        currentBean = items.get(position);
        GlideImageLoader.loadAvatarNoPlaceholder(context, currentBean.getAvatar(), holder.iv_comment_icon);
        // A null nickname, time or content becomes an empty string.
        holder.tv_comment_name.setText(currentBean.getUser_nickname() == null ? "" : currentBean.getUser_nickname());
        holder.tv_comment_date.setText(currentBean.getText_create_time() == null ? "" : currentBean.getText_create_time());
        holder.tv_comment_detail.setText(currentBean.getContent() == null ? "" : currentBean.getContent());
        // A null or empty reply list hides the nested RecyclerView with GONE so it takes no space.
        // Comments that have replies get a new adapter on each bind, since a recycled holder may
        // still carry the previous comment's adapter.
        if ((currentBean.getSon() != null) && (currentBean.getSon().size() > 0)) {
            holder.rv_comment_reply.setVisibility(View.VISIBLE);
            NewsReplyCommentRLAdapter replyCommentRLAdapter = new NewsReplyCommentRLAdapter(currentBean.getSon());
            holder.rv_comment_reply.setAdapter(replyCommentRLAdapter);
        } else {
            holder.rv_comment_reply.setVisibility(View.GONE);
        }
        holder.tv_comment_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed is the one captured when this row was bound.
                    listener.onReplyClick(v, position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must happen before the ViewHolder is constructed, because its constructor passes
        // this context to the LinearLayoutManager.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_comment, parent, false);
        return new NewsCommentRLAdapter.ViewHolder(view);
    }

    public void updateItems(List<CommentReplyBean> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_date)
        TextView tv_comment_date;
        @BindView(R.id.tv_comment_detail)
        TextView tv_comment_detail;
        @BindView(R.id.iv_comment_icon)
        ImageView iv_comment_icon;
        @BindView(R.id.rv_comment_reply)
        RecyclerView rv_comment_reply;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rv_comment_reply.setLayoutManager(linearLayoutManager);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnAdapterStateListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public interface CommentActionListener {
        void onItemClick(View view, int position);

        void onReplyClick(View view, int position);
    }
}
