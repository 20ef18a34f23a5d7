/*
 * Renders the replies under one comment, each row showing avatar, nickname, creation time and
 * text. onCreateViewHolder records the parent's context and inflates the reply row;
 * onBindViewHolder later passes that context to the avatar loader. onBindViewHolder fills the row
 * and forwards a tap anywhere on the row container to the ReplyActionListener with the row's
 * position. updateItems swaps the backing list and redraws every row.
 */
package com.caldaria.benben.adapter.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_news.CommentReplyBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

public class NewsReplyCommentRLAdapter extends RecyclerView.Adapter<NewsReplyCommentRLAdapter.ViewHolder> {
    private Context context;
    private List<CommentReplyBean.SonBean> items;
    /**
     * Rewritten by each bind call, so it holds only the most recently bound reply.
     */
    private CommentReplyBean.SonBean currentBean;
    private ReplyActionListener listener;

    public NewsReplyCommentRLAdapter(List<CommentReplyBean.SonBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        currentBean = items.get(position);
        // Uses the context stored by onCreateViewHolder, which runs for a holder before that
        // holder is bound.
        GlideImageLoader.loadAvatarNoPlaceholder(context, currentBean.getAvatar(), holder.iv_comment_icon);
        // A missing nickname, time or content is shown as empty text.
        holder.tv_comment_name.setText(currentBean.getUser_nickname() == null ? "" : currentBean.getUser_nickname());
        holder.tv_comment_date.setText(currentBean.getText_create_time() == null ? "" : currentBean.getText_create_time());
        holder.tv_comment_detail.setText(currentBean.getContent() == null ? "" : currentBean.getContent());
        // The click target is the whole row container, not just the text; taps do nothing while no
        // listener is registered.
        holder.ll_reply_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply_comment, parent, false);
        return new NewsReplyCommentRLAdapter.ViewHolder(view);
    }

    public void updateItems(List<CommentReplyBean.SonBean> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_reply_comment)
        LinearLayout ll_reply_comment;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_date)
        TextView tv_comment_date;
        @BindView(R.id.tv_comment_detail)
        TextView tv_comment_detail;
        @BindView(R.id.iv_comment_icon)
        ImageView iv_comment_icon;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setOnAdapterStateListener(ReplyActionListener listener) {
        // Replacing the listener also affects rows already bound, since each click handler reads
        // this field at click time.
        this.listener = listener;
    }

    public interface ReplyActionListener {
        void onItemClick(View view, int position);

    }
}
